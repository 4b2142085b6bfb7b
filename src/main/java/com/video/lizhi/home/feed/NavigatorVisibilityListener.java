/*
 * Keeps VideoTabFragment's ivShadow the opposite of the flag passed to a(boolean): hidden for
 * true, visible for false.
 */
package com.video.lizhi.home.feed;

import android.view.View;

class NavigatorVisibilityListener implements com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.c_2.a_2 {
    final VideoTabFragment fragment;

    NavigatorVisibilityListener(VideoTabFragment videoTabFragment) {
        this.fragment = videoTabFragment;
    }

    @Override
    public void a(boolean z) {
        if (z) {
            this.fragment.ivShadow.setVisibility(View.GONE);
        } else {
            this.fragment.ivShadow.setVisibility(View.VISIBLE);
        }
    }
}
