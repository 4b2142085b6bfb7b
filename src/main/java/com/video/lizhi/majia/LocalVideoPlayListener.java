/*
 * Item click handler for the scanned media list that VideoListHandler builds. It records the item
 * as currentVideo and plays it if the file exists; otherwise it only shows a toast. Unlike
 * LocalVideoItemClickListener, it never edits the saved history.
 */
package com.video.lizhi.majia;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.localvideo.adapter.PichAdapter;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.compress.FileUtil;

class LocalVideoPlayListener implements PichAdapter.PichItemListener{
    final VideoListHandler handler;

    LocalVideoPlayListener(VideoListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(LocalVideoFragment.VideoItem item) {
        // Set before playing so that a later success event can record this item.
        handler.fragment.currentVideo = item;

        if (FileUtil.isFileExists(item.url)) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.videoURL = item.url;
            model.title = item.url;
            model.indexDuration = -1;
            handler.fragment.playerView.playWithMode(model, true);
        } else {
            ToastUtil.showBottomToast("文件不存在");
        }
    }
}
