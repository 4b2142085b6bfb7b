/*
 * Feeds an expandable list of industry groups, where groups holds the headings and children holds
 * the IndastryItem rows for the heading at the same index. Binding a child row attaches a
 * ChildClickListener with that row's positions. When tapped, the listener reads the item back from
 * children and hands its id and name to callback, the SelectIndustryPopup.IndustryCallBack given
 * to the constructor. Rows are inflated from the same two layouts that CityExpandAdapter uses.
 */
package com.video.lizhi.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.IndustryInfo;
import com.video.lizhi.utils.views.popup.SelectIndustryPopup;

import java.util.ArrayList;

public class IndustryExpandAdapter extends BaseExpandableListAdapter {


    private Context context;
    public ArrayList<String> groups = new ArrayList<>();
    /**
     * Must stay parallel to groups: children.get(i) holds the items shown under groups.get(i). The
     * constructor swaps in the caller's lists.
     */
    public ArrayList<ArrayList<IndustryInfo.IndastryItem>> children = new ArrayList<>();

    public IndustryExpandAdapter(ArrayList<String> groups, ArrayList<ArrayList<IndustryInfo.IndastryItem>> children, Context hostContext, SelectIndustryPopup.IndustryCallBack dd) {
        this.groups = groups;
        this.children = children;

        this.hostContext = hostContext;
        // ChildClickListener reads callback, so the object passed here receives the id and name of
        // every tapped child. A null value would throw when a row is tapped.
        this.callback = dd;

    }


    private Context hostContext;
    SelectIndustryPopup.IndustryCallBack callback;
    private int selectedGroup = 0, selectedChild = 0;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the position inside its group, so rows in different groups can share the
        // same id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        IndustryChildHolder childHolder;
        // A row view is inflated and given an IndustryChildHolder tag only when convertView is
        // null. A recycled view reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.activity_usersetting_item, parent, false);
            childHolder = new IndustryChildHolder();
            childHolder.nameText = convertView.findViewById(R.id.city);
            childHolder.rootView = convertView.findViewById(R.id.ll_root);
            convertView.setTag(childHolder);
        } else {
            childHolder = (IndustryChildHolder) convertView.getTag();
        }

        // Only the item's name is shown. Its id stays in children and is read again by
        // ChildClickListener when the row is tapped.
        childHolder.nameText.setText(children.get(groupPosition).get(childPosition).getName());


        // The listener is replaced on every bind, so a recycled view always reports the positions
        // it currently shows, not the ones it was first created for.
        childHolder.rootView.setOnClickListener(new ChildClickListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group index beyond the end of children reports 0 rows, so a heading without a child
        // list expands empty instead of throwing.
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
        // Group ids equal their positions, for example 0 for the first heading.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        IndustryGroupHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_address, parent, false);
            childHolder = new IndustryGroupHolder();
            childHolder.nameText = convertView.findViewById(R.id.city);
            childHolder.rootView = convertView.findViewById(R.id.ll_root);
            convertView.setTag(childHolder);
        } else {
            childHolder = (IndustryGroupHolder) convertView.getTag();
        }

        childHolder.nameText.setText(this.groups.get(groupPosition));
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

    static class IndustryGroupHolder {
        TextView nameText;
        View rootView;
    }

    static class IndustryChildHolder {
        TextView nameText;
        View rootView;
    }

}
