/*
 * Shows type names as selectable rows and marks those present in selectedItems.
 * SelectTypeClickListener changes that package-private list, updates the tapped row's icon and
 * reports the result to OnTypeSelectedListener. Binding only reads the list, so recycled rows
 * redraw with the right icon.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectAdapter extends RecyclerView.Adapter {

    private List<String> items = null;
    /**
     * Holds the selected names in tap order, starting empty. That order decides the order of the
     * joined string sent to the listener.
     */
    ArrayList<String> selectedItems = new ArrayList<>();
    private Context context;
    OnTypeSelectedListener listener;
    public TypeSelectAdapter(Context mContext, ArrayList<String> items,OnTypeSelectedListener listener) {
        this.context = mContext;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        TypeViewHolder holder = (TypeViewHolder) holder1;
        holder.titleText.setText(items.get(position));
        // Matching uses equals, so duplicate names in items share one selection state.
        if (selectedItems.contains(items.get(position))){
            holder.selectIcon.setBackgroundResource(R.drawable.select_ico);
        }else {
            holder.selectIcon.setBackgroundResource(R.drawable.not_select_ico);
        }
        // Attached to the row's ll_root view, so taps elsewhere in the item are not handled here.
        holder.rootView.setOnClickListener(new SelectTypeClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.earnest_item_layout, parent, false);
        return new TypeViewHolder(view);
    }
    /**
     * An abstract class rather than an interface, so callers supply it as a subclass.
     */
    public abstract static class OnTypeSelectedListener{
        public abstract void onTypeSelected(String type);
    }

    class TypeViewHolder extends AdapterViewHolder {
        private View rootView;
        TextView titleText;
        ImageView selectIcon;

        public TypeViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.ll_root);
            titleText = view.findViewById(R.id.tv_item);
            selectIcon =  view.findViewById(R.id.iv_select);

        }
    }
}
