/*
 * Reloads a category list from its first page when the empty view's retry button is tapped.
 */
package com.video.lizhi.majia;

import android.view.View;

import com.video.lizhi.server.api.API_TV;

class RetryLoadClickListener implements View.OnClickListener {
    final TvCategoryFragment fragment;

    RetryLoadClickListener(TvCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.emptyHelper.showLoading();
        // Page "0" makes the response handler clear the list before adding results.
        this.fragment.page = "0";
        API_TV.ins().doubanlist("MaJiaFragment", this.fragment.columnId, this.fragment.page, this.fragment.listener);
    }
}
