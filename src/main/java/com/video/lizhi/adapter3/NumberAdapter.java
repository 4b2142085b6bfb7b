/*
 * Shows one numbered cell per VideoModel and colors the cell at selected differently from the
 * rest. The label comes from the position alone: the model is only checked for null, and none of
 * its fields are read. setSelected moves the highlight and getSelected reports it back.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoModel;

import java.util.ArrayList;

public class NumberAdapter extends BaseRecyclerAdapter<NumberAdapter.NumberViewHolder, VideoModel> {

    private Context context;
    private final int itemWidth;
    /**
     * Index of the highlighted cell, given by the constructor and changed only through
     * setSelected.
     */
    private int selected;


    public NumberAdapter(Context context, ArrayList<VideoModel> list, int select) {
        super(list);
        this.context = context;
        this.selected = select;
        itemWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, final int position, VideoModel videoModel) {
        // A null model skips binding, so a recycled cell keeps its old label and color.
        if (videoModel == null) {
            return;
        }
        // Both branches set the color, so a recycled cell loses a highlight it showed before.
        if (selected == position) {
            holder.numberText.setTextColor(Color.parseColor("#E10000"));
        } else {
            holder.numberText.setTextColor(Color.parseColor("#000000"));
        }
        // Labels are 1-based: position 0 shows "1" and position 9 shows "10".
        holder.numberText.setText((position + 1) + "");
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup p, int view) {
        // Inflated with a null parent, so the cell root's layout_ attributes are not applied.
        return new NumberViewHolder(LayoutInflater.from(p.getContext()).inflate(R.layout.adapter_tv_esp, null));
    }

    public static class NumberViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final RelativeLayout root;
        private final TextView numberText;

        public NumberViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.rel);
            numberText = view.findViewById(R.id.position);
        }
    }

    /**
     * Rebinds every cell so the old and the new selected cells both repaint.
     */
    public void setSelected(int setSelected) {
        selected = setSelected;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }
}
