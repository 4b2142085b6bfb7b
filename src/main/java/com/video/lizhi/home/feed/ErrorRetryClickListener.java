/*
 * Retry action for the error footer SectionPageCallback adds: removes the footer and requests the
 * same page and column again with the fragment's column list callback.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_TV;

class ErrorRetryClickListener implements View.OnClickListener {
    final SectionPageCallback parent;

    ErrorRetryClickListener(SectionPageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.fragment.recyclerView.removeFootView();
        API_TV.ins().getColumntList("", this.parent.fragment.page, this.parent.fragment.columnId, this.parent.fragment.columnListCallback);
    }
}
