/*
 * Handles a tap on a theme item that may carry a start time in seconds. Before that time, the tap
 * makes a reservation through LiveMakeUtils with a LiveMakeCallback that refreshes the adapter.
 * After it, type 1 items with a news id open the detail screen and type 2 items show a notice.
 * Items without a start time open the detail screen by news id, or show an error notice if there
 * is none.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.utils.LiveMakeUtils;
import com.video.lizhi.utils.ToastUtil;

class ThemeStyleClickListener implements View.OnClickListener {
    final  ThemeStyleAdapter2 adapter;
    final int position;

    ThemeStyleClickListener(ThemeStyleAdapter2 _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(adapter.items.get(position).getStart_time())) {
            // The start time in seconds is multiplied by 1000 to compare it with the clock in
            // milliseconds, so 60 becomes 60000. A non-numeric value throws NumberFormatException.
            if (System.currentTimeMillis() < Long.parseLong(adapter.items.get(position).getStart_time()) * 1000) {
                new LiveMakeUtils().setLiveMake(adapter.context, adapter.items.get(position), new LiveMakeCallback(this));
            } else if (adapter.items.get(position).getType() == 1 && !TextUtils.isEmpty(adapter.items.get(position).getNews_id())) {
                TVParticularsActivity.instens(adapter.context, adapter.items.get(position).getNews_id());
            } else if(adapter.items.get(position).getType() == 2){
                ToastUtil.showBottomToast("正在准备上映中..请通过搜索功能找到该剧，或下拉刷新此栏目进行更新;");
            }
        }else {
            if(!TextUtils.isEmpty(adapter.items.get(position).getNews_id())) {
                TVParticularsActivity.instens(adapter.context, adapter.items.get(position).getNews_id());
            }else {
                ToastUtil.showBottomToast("抱歉，板块内容出错");
            }
        }
    }
}
