/*
 * Click listener for one navigator tab that switches the forum record pager to the index it was
 * built with, reaching pg_pager through the adapter's activity.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

class NavigatorTabClickListener implements View.OnClickListener {
    final ForumRecordTitleAdapter adapter;
    final int index;

    NavigatorTabClickListener(ForumRecordTitleAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;

    }

    @Override
    public void onClick(View v) {
        adapter.activity.pg_pager.setCurrentItem(index);
    }
}
