/*
 * Binds a list of header strings into single-text rows and highlights one selected row. The
 * selected index comes from the constructor and changes through setSelectedPosition, which redraws
 * every row. Each bind picks one of four color pairs, based on dark mode and on whether the row is
 * the selected one.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;

import java.util.ArrayList;

public class HeaderAdapter extends BaseRecyclerAdapter<HeaderAdapter.HeaderViewHolder, String> {

    private final int themeMode;
    private Context context;
    private String subtitle;
    /**
     * Index of the highlighted row; every row whose position differs gets the unselected colors.
     */
    private int selectedPosition = 0;
    public HeaderAdapter(Context context, ArrayList<String> list, int selectedPosition) {
        super(list);
        this.context = context;
        this.selectedPosition = selectedPosition;
        themeMode = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position, String bean) {
        // A null entry returns early, so the recycled row keeps its earlier colors and text.
        if(null == bean){
            return;
        }
        // Selected rows get blue text in both modes, on dark grey in dark mode and light grey
        // otherwise. Unselected rows get white text on a transparent background in dark mode, or
        // grey text on white otherwise.
        if(AppUtils.isDarkMode(context)){
            if(selectedPosition == position){
                holder.textView.setBackgroundColor(Color.parseColor("#424141"));
                holder.textView.setTextColor(Color.parseColor("#557CE7"));
            }else{
                holder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
            }
        }else{
            if(selectedPosition == position){
                holder.textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                holder.textView.setTextColor(Color.parseColor("#557CE7"));
            }else{
                holder.textView.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.textView.setTextColor(Color.parseColor("#ff666666"));
            }
        }
        holder.textView.setText(bean);
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header_item_item, null);
        HeaderViewHolder holder = new HeaderViewHolder(view);
        return holder;
    }

    public static class HeaderViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final TextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

    /**
     * A full refresh is needed because both the old and the new selected rows must rebind to swap
     * their colors.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
