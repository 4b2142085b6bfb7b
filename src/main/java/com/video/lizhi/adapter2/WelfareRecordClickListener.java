/*
 * Shows the memo of the record at the captured position as a bottom toast when that row is tapped,
 * reading the record from the adapter's list at click time.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.utils.ToastUtil;

/**
 * 福利中心记录项目点击
 */
class WelfareRecordClickListener implements View.OnClickListener {
    final WelfareRecordAdapter adapter;

     final int position;

    WelfareRecordClickListener(WelfareRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showBottomToast(""+adapter.items.get(position).getMemo());
    }
}
