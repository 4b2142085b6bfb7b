/*
 * Watches the activity's community list as it scrolls and uses the shared isLoadEspiAD flag to
 * decide when the episode banner counts as scrolled away and when to request a new one.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.utils.ad.ADEpisUtils;

class CommunityScrollListener implements WrapRecyclerView.OnScrollStateListener {
    final TVParticularsActivity activity;

    CommunityScrollListener(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(int newState) {
        //获取滚动条距离顶部的高度
        int i = activity.rv_community.computeVerticalScrollOffset();

        /*第一个可见的index*/
        int i1 = activity.linearLayoutManager.findFirstVisibleItemPosition();

        // A nonzero scroll offset, with the first visible item past index 0, sets the flag. The
        // flag check keeps this from firing again on every later scroll.
        if (i != 0 && i1 != 0 && !activity.isLoadEspiAD) {
            activity.isLoadEspiAD = true;
            AppLogger.d("rv_community", "广告消失");
        }
        // The banner reloads into mAdSelectBom only when the list is back at index 0 after the
        // flag was set and ADEpisUtils.isCsj is true. Clearing the flag first limits this to one
        // request per return to the top.
        if (i1 == 0 && activity.isLoadEspiAD && ADEpisUtils.isCsj) {
            activity.isLoadEspiAD = false;
            AppLogger.d("rv_community", "重新加载csj选集广告");
            ADEpisUtils.ins().getCSJBanner(activity, activity.mAdSelectBom);

        }

    }
}
