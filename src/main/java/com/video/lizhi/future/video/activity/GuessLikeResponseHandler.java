/*
 * Parses one page of "guess you like" items and merges them into the activity's videoThmeDates
 * list. It inserts ad placeholder rows into large pages before merging. It tells the activity's
 * load-more view whether paging may continue. On the first page it also clears old data, asks
 * DetilUtils for an ad that InsertAdCallback places at the head, and posts a delayed handler
 * message. Every response ends by reporting the list size to setHeadPositionNoti.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.GuessYouLikeInfo;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.DetilUtils;

import java.util.ArrayList;

class GuessLikeResponseHandler extends HttpCallback {
    final TVParticularsActivity activity;

    GuessLikeResponseHandler(TVParticularsActivity tvparticularsactivity) {
        activity = tvparticularsactivity;
    }

    @Override
    public boolean onStringResponse(String s, int i, String s1, int j, boolean flag) {
        // An empty body or any status other than 200 ends load-more with no further paging; the
        // first-page steps below still run.
        if (TextUtils.isEmpty(s) || i != 200) {
            activity.load_more.loadMoreFinish(false, false);
        } else {
            ArrayList<VideoThmeStyleModel> list = (new Gson()).fromJson(s, GuessYouLikeInfo.class).getList();
            // insert an ad placeholder after every listAdindex * 3 items
            if (list != null && list.size() > 3 && activity.listAdindex > 0 && list.size() >= 20) {
                // Worked example: 20 items and listAdindex 2 give 20/3/2 = 3 placeholders,
                // inserted at 18, then 12, then 6. Going from the highest index down means each
                // insert leaves the lower target positions unshifted.
                for (int k = list.size() / 3 / activity.listAdindex; k > 0; k--) {
                    VideoThmeStyleModel videothmestylemodel = new VideoThmeStyleModel();
                    // Show type 120 marks a placeholder row; InsertAdCallback uses 121 for a
                    // filled ad row.
                    videothmestylemodel.setShowType(120);
                    list.add(activity.listAdindex * 3 * k, videothmestylemodel);
                }
            }
            // Page 1 replaces the list rather than appending to it, even when the new page is
            // empty.
            if (activity.comment_page == 1) {
                activity.videoThmeDates.clear();
            }
            if (list != null && list.size() > 0) {
                activity.videoThmeDates.addAll(list);
                if (activity.comment_page == 1) {
                    // Only the first page asks for the head ad, because InsertAdCallback
                    // overwrites index 0 of the merged list.
                    DetilUtils.showListData(new InsertAdCallback(this));
                }
                activity.mVideoThmeStyleAdapter.notifyDataSetChanged();
                activity.load_more.loadMoreFinish(true, true);
            } else {
                activity.load_more.loadMoreFinish(false, false);
            }
        }
        // On page 1, message 1701 is posted after one second and the adapter cache is cleared,
        // whether the request succeeded or failed.
        if (activity.comment_page == 1) {
            activity.myHandler.sendEmptyMessageDelayed(1701, 1000L);
            if (activity.mVideoThmeStyleAdapter != null) {
                activity.mVideoThmeStyleAdapter.clearCache();
            }
        }
        activity.setHeadPositionNoti(3, 1, activity.videoThmeDates.size());
        return false;
    }
}
