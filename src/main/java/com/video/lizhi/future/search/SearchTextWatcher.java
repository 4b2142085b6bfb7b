package com.video.lizhi.future.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the search box: while it holds text the clear button shows and the suggestions for the
 * typed words are requested; once it is emptied the clear button, the suggestion card and the
 * results go away, so the history/hot page shows again.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            activity.ib_clear.setVisibility(View.GONE);
            activity.cd_search_hot.setVisibility(View.GONE);
            activity.rlSearchDateFmRoot.setVisibility(View.GONE);
        } else {
            activity.ib_clear.setVisibility(View.VISIBLE);
            activity.getSearchHotList(text);
        }
    }
}
