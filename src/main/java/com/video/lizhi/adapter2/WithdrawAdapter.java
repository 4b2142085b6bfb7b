/*
 * Shows the withdrawal amount choices as cells, each a third of the screen wide, and tracks one
 * chosen cell. The chosen cell gets an orange background and the rest grey.
 * WithdrawItemClickListener changes the choice, and the owner reads it through
 * getSelectedPosition.
 */
package com.video.lizhi.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.BaseViewHolder;
import com.video.lizhi.server.entry.WithdrawListInfo;

import java.util.ArrayList;

/**
 * 提现页面提现金额选择列表
 */
public class WithdrawAdapter extends RecyclerView.Adapter {
    private ArrayList<WithdrawListInfo.List> items=null;
    private Context context;
    /**
     * Starts at 0, so the first amount is chosen before any tap.
     */
    int selectedPosition = 0;
    @Override
    public int getItemCount() {
        return items.size();
    }
    public WithdrawAdapter(Context context, ArrayList<WithdrawListInfo.List> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_deposit_list_item, parent, false);
        return new WithdrawViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderNew, @SuppressLint("RecyclerView") int position) {
        WithdrawViewHolder holder = (WithdrawViewHolder) holderNew;
        // Sets the cell width on the existing layout params before layout; on a 1080-pixel-wide
        // screen each cell is 360 pixels.
        holder.rootView.getLayoutParams().width = AppUtils.getScreenWidth()/3;
        // Both branches set the background, so a recycled cell drops an old highlight.
        if(selectedPosition==position){
            holder.selectedBackground.setBackgroundResource(R.drawable.withdraw_deposit_item_orange);
        } else {
            holder.selectedBackground.setBackgroundResource(R.drawable.withdraw_deposit_item_gray);
            //取消选中
        }
        // A new listener per bind captures this position and holder.
        holder.itemView.setOnClickListener(new WithdrawItemClickListener(this, position, holder));

        // Status "1" shows the first-time badge; other values hide it as INVISIBLE, so it keeps
        // its space and the cells stay aligned. The status must be non-null.
        if(items.get(position).getStatus().equals("1")){
            holder.firstTimeView.setVisibility(View.VISIBLE);
        }else {
            holder.firstTimeView.setVisibility(View.INVISIBLE);
        }
        holder.numView.setText(items.get(position).getRmb());
    }
    class WithdrawViewHolder extends BaseViewHolder {
        private View itemView;
        private RelativeLayout rootView;
        View selectedBackground;
        private View firstTimeView;
        private TextView numView;

        public WithdrawViewHolder(View view) {
            super(view);
            itemView = view;

            rootView = view.findViewById(R.id.rl_root);
            selectedBackground = view.findViewById(R.id.ll_root);
            firstTimeView = view.findViewById(R.id.iv_first_time);
            numView = view.findViewById(R.id.tv_num);
        }
    }

    /**
     * Returns the index of the chosen amount in the list given at construction.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
