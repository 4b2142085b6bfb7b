/*
 * Click handler for the confirm button: it ignores rapid repeat taps, shows a prompt when nothing
 * is selected, and otherwise broadcasts the selected images through EventManager and closes the
 * picker screen.
 */
package com.video.lizhi.rest.Acticity;

import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.utils.ToastUtil;

class ConfirmSelectClickListener implements View.OnClickListener {
    final PhtotoWingsActivity activity;

    ConfirmSelectClickListener(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (this.activity.mSelectedImage == null || this.activity.mSelectedImage.size() <= 0) {
            ToastUtil.showCenterToast("请先选择图片");
            return;
        }
        // Event code 6145 with first argument 0 carries the selection list; FinishEventListener
        // finishes the picker on this same code.
        EventManager.getInstance().sendEvent(6145, 0, 0, this.activity.mSelectedImage);
        this.activity.finish();
    }
}
