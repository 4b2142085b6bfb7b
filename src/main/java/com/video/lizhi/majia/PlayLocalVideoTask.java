/*
 * Plays the file handed to the hosting MainActivity, if any, once storage permission is granted
 * and the 500 ms delay has passed. The activity's Uri is turned into a file path and stored as the
 * fragment's current video. The path is then sent to the player as both title and URL.
 */
package com.video.lizhi.majia;

import android.net.Uri;

import com.nextjoy.library.log.AppLogger;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.utils.ToastUtil;

class PlayLocalVideoTask implements Runnable {
    final LocalVideoFragment fragment;

    PlayLocalVideoTask(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) this.fragment.getActivity();
        Uri path = activity.getPath();
        if (activity.getPath() != null) {
            try {
                AppLogger.d("打印播放链接1" + path);
                String p = this.fragment.resolveFilePath(this.fragment.getActivity(), path);
                AppLogger.d("打印播放链接" + p);
                LocalVideoFragment.VideoItem videoItem = new LocalVideoFragment.VideoItem();
                videoItem.setUrl(p);
                this.fragment.currentVideo = videoItem;
                SuperPlayerModel videoModel = new SuperPlayerModel();
                videoModel.title = videoItem.url;
                videoModel.videoURL = videoItem.url;
                videoModel.indexDuration = -1;
                this.fragment.playerView.playWithMode(videoModel, true);
            } catch (Exception e) {
                ToastUtil.showBottomToast("选择类型错误");
                e.printStackTrace();
            }
        }
    }
}
