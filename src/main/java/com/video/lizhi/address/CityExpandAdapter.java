/*
 * Feeds an expandable list of city groups, where groups holds the headings and children holds the
 * CityBean rows for the heading at the same index. Each bound child row gets a new
 * CityClickListener carrying its positions. On a tap, that listener writes selectedGroup and
 * selectedChild here and sends the city change. ModifyCityCallback then reads those two fields to
 * keep the city name, and reads hostContext to close the screen on success.
 */
package com.video.lizhi.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.CityBean;

import java.util.ArrayList;

public class CityExpandAdapter extends BaseExpandableListAdapter {


    private Context context;
    /**
     * groups and children must stay parallel: children.get(i) holds the rows under groups.get(i).
     * The constructor replaces these initial empty lists with the caller's own list objects.
     */
    public ArrayList<String> groups = new ArrayList<>();
    public ArrayList<ArrayList<CityBean>> children = new ArrayList<>();

    public CityExpandAdapter(ArrayList<String> groups, ArrayList<ArrayList<CityBean>> children, Context hostContext) {
        this.groups = groups;
        this.children = children;

        // ModifyCityCallback casts hostContext to Activity so it can finish it after a successful
        // change, so the value passed here must be an Activity.
        this.hostContext = hostContext;

    }

    Context hostContext;
    /**
     * Index pair of the last tapped city, both starting at 0. CityClickListener writes them before
     * the request goes out, and ModifyCityCallback's constructor reads them.
     */
    int selectedGroup = 0, selectedChild = 0;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the position inside its group, so children of different groups
        // share ids such as 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        CityChildHolder childHolder;
        // Rows are recycled. A row is inflated and its holder stored as the view tag only when
        // convertView is null; otherwise the stored holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.activity_usersetting_item, parent, false);
            childHolder = new CityChildHolder();
            childHolder.cityText = convertView.findViewById(R.id.city);
            childHolder.rootView = convertView.findViewById(R.id.ll_root);
            convertView.setTag(childHolder);
        } else {
            childHolder = (CityChildHolder) convertView.getTag();
        }

        childHolder.cityText.setText(children.get(groupPosition).get(childPosition).getCityName());


        // A fresh listener is attached on every bind, so a reused view reports its current
        // positions. For example, a view first bound to (0, 2) and later rebound to (1, 0) reports
        // (1, 0).
        childHolder.rootView.setOnClickListener(new CityClickListener(this,groupPosition,childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When groups is longer than children, a heading with no matching child list reports 0
        // rows instead of throwing.
        if (children.size() > groupPosition)
            return children.get(groupPosition).size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        CityGroupHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_address, parent, false);
            childHolder = new CityGroupHolder();
            childHolder.cityText = convertView.findViewById(R.id.city);
            childHolder.rootView = convertView.findViewById(R.id.ll_root);
            convertView.setTag(childHolder);
        } else {
            childHolder = (CityGroupHolder) convertView.getTag();
        }

        childHolder.cityText.setText(this.groups.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class CityGroupHolder {
        TextView cityText;
        View rootView;
    }

    static class CityChildHolder {
        TextView cityText;
        View rootView;
    }
}
