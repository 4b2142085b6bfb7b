/*
 * Builds a new industry popup wired to IndustrySelectListener, stores it on the activity so the
 * listener can dismiss it later, and shows it over the fl_root view.
 */
package com.video.lizhi.rest.Acticity;

import com.video.lizhi.R;
import com.video.lizhi.utils.views.popup.SelectIndustryPopup;

class ShowIndustryPopupTask implements Runnable {
    final GeneralWebActivity.JsBridge holder;

    ShowIndustryPopupTask(GeneralWebActivity.JsBridge jsBridge) {
        this.holder = jsBridge;
    }

    @Override
    public void run() {
        this.holder.activity.selectIndustryPopup = new SelectIndustryPopup(this.holder.activity, new IndustrySelectListener(this));
        this.holder.activity.selectIndustryPopup.show(this.holder.activity.findViewById(R.id.fl_root));
    }
}
