/*
 * Item click handler for the saved history list. If the clicked file still exists, it plays it in
 * the fragment's player. If not, it shows a toast and removes the entry from fragment.localVideos.
 * It then saves the shortened list as JSON under "local_video" and refreshes localAdapter.
 */
package com.video.lizhi.majia;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.localvideo.adapter.PichAdapter;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.compress.FileUtil;

class LocalVideoItemClickListener implements PichAdapter.PichItemListener{

    final LocalVideoFragment fragment;

    LocalVideoItemClickListener(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(LocalVideoFragment.VideoItem item) {
        // currentVideo is set before anything else. When playback succeeds, PlayerEventListener
        // adds this same item to the front of the history.
        fragment.currentVideo = item;
        // A path that no longer exists on disk is dropped from the history instead of being
        // played.
        if (!FileUtil.isFileExists(item.url)) {
            ToastUtil.showBottomToast("文件不存在");
            // Drop the missing file from the saved history
            for (LocalVideoFragment.VideoItem videoItem : fragment.localVideos) {
                if (TextUtils.equals(item.getUrl(), videoItem.getUrl())) {
                    // The loop breaks right after the remove, so the for-each iterator is never
                    // advanced over the changed list.
                    fragment.localVideos.remove(videoItem);
                    Gson gson = new Gson();
                    // The same "local_video" key and JSON form are used by PlayerEventListener, so
                    // both places read and write one stored list.
                    PreferenceHelper.ins().storeShareStringData("local_video", gson.toJson(fragment.localVideos));
                    PreferenceHelper.ins().commit();
                    fragment.localAdapter.notifyDataSetChanged();
                    break;
                }

            }
        } else {
            SuperPlayerModel model = new SuperPlayerModel();
            model.videoURL = item.url;
            model.title = item.url;
            // indexDuration of -1 is the same value that every local-play path in this package
            // sets.
            model.indexDuration = -1;
            fragment.playerView.playWithMode(model, true);
        }
    }
}
