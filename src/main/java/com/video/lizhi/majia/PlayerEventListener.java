/*
 * Player event listener for LocalVideoFragment with three state codes. On 2004 it puts
 * currentVideo at the front of localVideos, removes duplicates, saves the result as JSON under
 * "local_video" and refreshes the adapter. On 2807 it hides rootView, sends event 701 and sizes
 * containerRl for full screen. On 2808 it restores rootView, sends event 702 and sizes containerRl
 * back to a 16:9 window. Other codes are ignored.
 */
package com.video.lizhi.majia;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;

class PlayerEventListener implements SuperPlayerView.SuperPlayEvt {
    final LocalVideoFragment fragment;
    final View rootView;
    final RelativeLayout containerRl;

    PlayerEventListener(LocalVideoFragment fragment, View rootView, RelativeLayout containerRl) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.containerRl = containerRl;
    }

    @Override
    public void playChangger(int state) {
        switch (state) {
            case 2004: //成功播放
                fragment.historyEmptyView.setVisibility(View.GONE);
                // The item is inserted at index 0 before duplicates are removed, so a replayed
                // video moves to the top of the history.
                fragment.localVideos.add(0, fragment.currentVideo);
                ArrayList<LocalVideoFragment.VideoItem> dataList = LocalVideoFragment.removeDuplicates(fragment.localVideos);
                // The list object is kept and refilled rather than reassigned, so anything else
                // holding fragment.localVideos sees the new contents.
                fragment.localVideos.clear();
                fragment.localVideos.addAll(dataList);
                Gson gson = new Gson();
                // The saved JSON comes from dataList, the same contents the list was just refilled
                // with.
                PreferenceHelper.ins().storeShareStringData("local_video", gson.toJson(dataList));
                PreferenceHelper.ins().commit();
                fragment.localAdapter.notifyDataSetChanged();
                break;
            case 2807: //切换成全屏
                EventManager.getInstance().sendEvent(701, 0, 0, 0);
                rootView.setVisibility(View.GONE);
                AppLogger.d("切换成全屏");
                // Width and height are swapped for landscape, and the status bar height is taken
                // off the long side. Example: screenWidth 1080, screenHeight 2340 and a status bar
                // of 80 give height 1080 and width 2260.
                containerRl.getLayoutParams().height = fragment.screenWidth;
                containerRl.getLayoutParams().width = fragment.screenHeight - StatusBarUtil.getStatusBarHeight(fragment.getActivity());
                fragment.setImmersiveStatusBar();
                break;
            case 2808:  //切换成窗口
                EventManager.getInstance().sendEvent(702, 0, 0, 0);
                rootView.setVisibility(View.VISIBLE);
                StatusBarUtil.setStatusBarMode(fragment.getActivity(), true);
                AppLogger.d("切换成窗口");
                // The window uses the shorter screen side as its width and 9/16 of it as its
                // height, with integer division. Example: 1080 wide gives 1080 × 9 / 16 = 607.
                containerRl.getLayoutParams().height = (fragment.screenWidth < fragment.screenHeight ? fragment.screenWidth : fragment.screenHeight) * 9 / 16;
                containerRl.getLayoutParams().width = fragment.screenWidth < fragment.screenHeight ? fragment.screenWidth : fragment.screenHeight;
                break;
        }
    }
}
