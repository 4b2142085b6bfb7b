/*
 * Handles the fragment's delayed messages: 1021 advances the banner one page, while 1001 and 1002
 * show or hide the badge on the "意见反馈" menu item.
 */
package com.video.lizhi.community.list;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class BannerScrollHandler extends Handler {
    final UserCenterFragment owner;

    BannerScrollHandler(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1021:
                owner.bannerHandler.removeMessages(1021);
                // When BannerPageChangeListener is attached, this page change fires its
                // onPageSelected, which queues the next 1021 and keeps the banner cycling.
                owner.bannerPager.setCurrentItem(owner.currentPage + 1);
                break;
            case 1001:
                owner.itemsAdapter.showBadge("意见反馈");
                break;
            case 1002:
                owner.itemsAdapter.hideBadge("意见反馈");
                break;
            default:
                break;
        }
    }
}
