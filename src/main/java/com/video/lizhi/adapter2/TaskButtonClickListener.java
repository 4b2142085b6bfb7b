/*
 * Forwards a task button tap to TaskAdapter.handleAction, reading the item at the captured
 * position at click time so its current button_status and id are used.
 */
package com.video.lizhi.adapter2;

import android.view.View;

/**
 * 任务按钮点击
 */
class TaskButtonClickListener implements View.OnClickListener {
    final TaskAdapter adapter;
    final  int position;

    TaskButtonClickListener(TaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.handleAction(adapter.items.get(position).getButton_status(), adapter.items.get(position).getId());
    }
}
