/*
 * Click listener that closes the given ContainerActivity by calling finish, whatever view was
 * clicked.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

class ContainerBackListener implements View.OnClickListener {
    final ContainerActivity activity;

    ContainerBackListener(ContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
