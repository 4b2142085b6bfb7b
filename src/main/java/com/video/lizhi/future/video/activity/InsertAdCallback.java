/*
 * Receives the result of DetilUtils.showListData for the first page of recommendations and turns a
 * non-null ad bean into a show-type-121 row. That row replaces the first entry of the activity's
 * videoThmeDates list, so the list length stays the same. A null bean leaves the list untouched.
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.server.entry.DetilAdShowBean;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.DetilUtils;

class InsertAdCallback implements DetilUtils.GetDeBean {
    final GuessLikeResponseHandler owner;

    InsertAdCallback(GuessLikeResponseHandler guesslikeresponsehandler) {
        owner = guesslikeresponsehandler;
    }

    @Override
    public void call(DetilAdShowBean detiladshowbean) {
        if (detiladshowbean != null) {
            VideoThmeStyleModel videothmestylemodel = new VideoThmeStyleModel();
            videothmestylemodel.setShowType(121);
            videothmestylemodel.setTitle(detiladshowbean.getTitle());
            videothmestylemodel.setId(detiladshowbean.getId());
            videothmestylemodel.setVer_pic(detiladshowbean.getImage());
            // The ad's URL is carried in the row's tag field.
            videothmestylemodel.setTag(detiladshowbean.getUrl());
            // Removing before adding at index 0 swaps out the existing head entry rather than
            // pushing everything down by one.
            owner.activity.videoThmeDates.remove(0);
            owner.activity.videoThmeDates.add(0, videothmestylemodel);
        }
    }
}
