/*
 * Handles the keyboard's search action for SearchActivity's input field, falling back to the hint
 * when the field is blank.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ToastUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every action is consumed, non-search ones included, since each path returns true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppLogger.d("打印主动搜索---");
            String inputName = activity.et_search.getText().toString().trim();
            if (TextUtils.isEmpty(inputName)) {
                inputName = activity.et_search.getHint().toString().trim();
                // A blank hint, or one equal to the fixed prompt text here, is rejected with a
                // toast instead of being searched.
                if (TextUtils.isEmpty(inputName) || TextUtils.equals("输入片名、主演或导演", inputName)) {
                    ToastUtil.showBottomToast("搜索词不能为空");
                    return true;
                }
            }
            activity.doSearch(inputName);
        }
        return true;
    }

}
