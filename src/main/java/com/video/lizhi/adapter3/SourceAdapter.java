/*
 * Shows a RecyclerView list of play sources, one row per TVPlaylinkBean with the site name and
 * logo. The row whose position equals selectedIndex gets the red background and every other row
 * gets the white one. Each bind gives the row's itemView a TabClickListener2 built from this
 * adapter, the position and the holder. setSelectedIndex moves the highlight and rebinds all rows.
 * An OnSourceSelectListener is kept from the constructor.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.TVPlaylinkBean;
import com.video.lizhi.utils.BitmapLoader;

import java.util.List;

public class SourceAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private List<TVPlaylinkBean> items;
    private Context mContext;
    OnSourceSelectListener selectListener;
    /**
     * Starts at 0, so the first source is highlighted until setSelectedIndex is called.
     */
    int selectedIndex = 0;
    public SourceAdapter(Context c, List<TVPlaylinkBean> items, OnSourceSelectListener selectListener){
        this.items = items;
        mContext = c;
        this.selectListener = selectListener;
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
        sourceViewHolder.nameView.setText(items.get(position).getSite_name());
        // A null or empty logo URL shows the bundled logo resource instead of loading an image.
        if(TextUtils.isEmpty(items.get(position).getSite_logo())){
            sourceViewHolder.logoView.setImageResource(R.mipmap.logo);
        }else{
            BitmapLoader.ins().loadImage(mContext, items.get(position).getSite_logo(),sourceViewHolder.logoView);
        }
        sourceViewHolder.itemView.setOnClickListener(new TabClickListener2(this,position,sourceViewHolder));
        // Both branches set a background because holders are recycled; without the else, a reused
        // row could keep the red highlight of an earlier position.
        if(selectedIndex == position){
            sourceViewHolder.backgroundView.setBackgroundResource(R.drawable.sources_item_bg_red);
        }else{
            sourceViewHolder.backgroundView.setBackgroundResource(R.drawable.sources_item_bg_white);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.sources_item_layout, parent, false);
        return new SourceViewHolder(itemView);
    }

    class SourceViewHolder extends AdapterViewHolder {
        private ImageView logoView;
        private TextView nameView;
        View backgroundView;
        /**
         * Holds the same view passed to super, and is used as the click target in
         * onBindViewHolder.
         */
        private View itemView;

        public SourceViewHolder(View view){
            super(view);
            this.itemView = view;
            logoView = view.findViewById(R.id.iv_source_ic);
            nameView = view.findViewById(R.id.tv_source);
            backgroundView = view.findViewById(R.id.rl_bg);
        }
    }
    public void setSelectedIndex(int i){
        selectedIndex = i;
        // A full rebind is needed because both the old and the new selected rows must change
        // background.
        notifyDataSetChanged();
    }
    /**
     * Receives a position as an int through select.
     */
    public interface OnSourceSelectListener{
        public void select(int position);
    }
}
