/*
 * Forwards the position and string captured at bind time to the adapter's PrivacyStrCallBack when
 * its row is tapped.
 */
package com.video.lizhi.comment.ui;

import android.view.View;

class StringItemClickListener implements View.OnClickListener {
    final PrivacyStrAdapter adapter;
    final int position;
    final String value;

    StringItemClickListener(PrivacyStrAdapter adapter, int position, String value) {
        this.adapter = adapter;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onItemSelected(this.position, this.value);
    }
}
