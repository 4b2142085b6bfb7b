/*
 * Click listener that hides one hint view on Page2Activity and saves a flag recording that the
 * hint was dismissed.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.video.lizhi.utils.PreferenceHelper;

class HintDismissListener implements View.OnClickListener {
    final Page2Activity activity;
    final View view;

    HintDismissListener(Page2Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Any code that reads this flag must use the same key string, spelled exactly as here.
        PreferenceHelper.ins().storeBooleanShareData("user_srcoll_hit_page2", true);
        PreferenceHelper.ins().commit();
        view.setVisibility(View.GONE);
    }
}
