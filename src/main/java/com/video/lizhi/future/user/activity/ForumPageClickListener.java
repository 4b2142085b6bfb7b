/*
 * Tab title click handler that moves the forum pager to the tab index captured at construction,
 * reaching the pager through the adapter's activity.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

class ForumPageClickListener implements View.OnClickListener {
    final int position;
    final  ForumTabAdapter adapter;

    ForumPageClickListener(ForumTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.pg_pager.setCurrentItem(position);
    }
}
