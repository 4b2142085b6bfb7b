/*
 * Reports a tile click: at click time it reads the label at the bind-time position from the
 * adapter's list and passes it to UserCenterListener.
 */
package com.video.lizhi.adapter2;

import android.view.View;

class UserCenterClickListener implements View.OnClickListener {
    final UserCenterAdapter adapter;
    final int position;

    UserCenterClickListener(UserCenterAdapter adapter2, int pos) {
        this.adapter = adapter2;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick((String) this.adapter.items.get(this.position));
    }
}
