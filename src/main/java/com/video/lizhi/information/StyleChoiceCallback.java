/*
 * Receives the user's pick from the theme list dialog, logs it with the chosen position, and
 * returns early when the pick matches the label already shown. For a new pick it finishes the
 * settings screen and posts a StyleApplyRunnable on the activity's handler with a 500 ms delay.
 */
package com.video.lizhi.information;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.video.lizhi.comment.ui.PrivacyStrAdapter;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * 主题样式选择回调
 * <p>
 * 选中新样式时统计日志，关闭页面后延迟应用主题。
 */
class StyleChoiceCallback implements PrivacyStrAdapter.PrivacyStrCallBack {
    final StyleClickListener outer;

    StyleChoiceCallback(StyleClickListener outer) {
        this.outer = outer;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onItemSelected(int position, String item) {
        HashMap<String, String> uploadData = new HashMap<>();
        uploadData.put("clickstyle", position + "");
        UMUpLog.upLog(outer.activity, "click_qh_style", uploadData);
        // Comparing label text means that reselecting the current theme is logged but applies
        // nothing.
        if (TextUtils.equals(outer.activity.tv_style.getText().toString(), outer.activity.styles.get(position))) {
            return;
        }

        outer.activity.finish();
        // position indexes the same styles list that the dialog was built from, so it lands on
        // StyleApplyRunnable's 0 to 3 cases.
        outer.activity.handler.postDelayed(new StyleApplyRunnable(this, position), 500);
    }
}
