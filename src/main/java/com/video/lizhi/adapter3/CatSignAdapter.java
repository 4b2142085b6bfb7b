/*
 * Binds a list of category entries to rows that show each entry's list name, with one row drawn as
 * selected. The selected row, tracked by an index that starts at 0, gets white text on the filled
 * blue background, and every other row gets blue text on the hollow blue background.
 * setSelectedIndex only stores the index, so the caller must trigger a rebind, for example with
 * notifyDataSetChanged, before the new selection is drawn.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvDetailSignBean;

import java.util.List;

/**
 * topList
 */
public class CatSignAdapter extends BaseRecyclerAdapter<CatSignAdapter.CatSignViewHolder, TvDetailSignBean.CatListBean> {
    private Context context;
    /**
     * Index of the row drawn as selected; it starts at 0, so the first row is highlighted until
     * the caller sets another index.
     */
    private int selectedIndex = 0;

    public CatSignAdapter(Context context, List<TvDetailSignBean.CatListBean> list) {
        super(list);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(CatSignViewHolder holder, int position, TvDetailSignBean.CatListBean item) {
        if (item == null) {
            return;
        }

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.nameView.setText(item.getList_name() + "");
        if (position == selectedIndex) {
            holder.nameView.setTextColor(Color.parseColor("#ffffff"));
            holder.jumpLayout.setBackgroundResource(R.drawable.bg_rectangle_full_blue);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#ff3b7cea"));
            holder.jumpLayout.setBackgroundResource(R.drawable.bg_rectangle_hollow_blue);
        }
        // Only the first row hides its left view; every later row shows it.
        if (position == 0) {
            holder.leftView.setVisibility(View.GONE);
        } else {
            holder.leftView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CatSignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatSignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catsign_toplis, null));
    }


    public static class CatSignViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final LinearLayout jumpLayout;
        private final View leftView;
        private final TextView nameView;

        public CatSignViewHolder(View itemView) {
            super(itemView);
            jumpLayout = itemView.findViewById(R.id.ll_jump);
            leftView = itemView.findViewById(R.id.view_left);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }


    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }

}
