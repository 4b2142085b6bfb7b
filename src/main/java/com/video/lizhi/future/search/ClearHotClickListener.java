/*
 * Click listener attached to the clear-hot button in SearchActivity.initView; each click sets the
 * activity's cd_search_hot view to GONE.
 */
package com.video.lizhi.future.search;

import android.view.View;

class ClearHotClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHotClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cd_search_hot.setVisibility(View.GONE);
    }

}
