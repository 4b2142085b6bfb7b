/*
 * Forwards a row click to the adapter's listener, passing the position captured when the row was
 * bound.
 */
package com.video.lizhi.adapter2;

import android.view.View;

class HotSearchClickListener implements View.OnClickListener {
    final HotSearchAdapter adapter;
    final int position;

    HotSearchClickListener(HotSearchAdapter adapter2, int pos) {
        this.adapter = adapter2;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.clickItem(this.position);
    }
}
