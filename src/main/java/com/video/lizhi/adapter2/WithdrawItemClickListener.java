/*
 * Makes the tapped cell the chosen one: it stores the position in the adapter, paints the cell
 * orange at once, then rebinds every row so the previously chosen cell returns to grey.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.R;

/**
 * 提现项目点击
 */
class WithdrawItemClickListener implements View.OnClickListener {
    final WithdrawAdapter adapter;
     final int position;
     final WithdrawAdapter.WithdrawViewHolder holder;

    WithdrawItemClickListener(WithdrawAdapter adapter, int position, WithdrawAdapter.WithdrawViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        holder.selectedBackground.setBackgroundResource(R.drawable.withdraw_deposit_item_orange);
        adapter.notifyDataSetChanged();
    }
}
