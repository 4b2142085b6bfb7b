/*
 * Click handler that reacts only when nothing is selected, showing the same prompt toast as the
 * confirm button; rapid repeat taps and a non-empty selection produce no action.
 */
package com.video.lizhi.rest.Acticity;

import android.view.View;

import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.utils.ToastUtil;

class EmptySelectionClickListener implements View.OnClickListener {
    final PhtotoWingsActivity activity;

    EmptySelectionClickListener(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (this.activity.mSelectedImage == null || this.activity.mSelectedImage.size() <= 0) {
            ToastUtil.showCenterToast("请先选择图片");
        }
    }
}
