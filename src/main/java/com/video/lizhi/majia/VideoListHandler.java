/*
 * Handler that finishes a scan started by LocalVideoScanTask. On what == 200 it hides the loading
 * view. It then either shows pendingVideos in a new PichAdapter with LocalVideoPlayListener, or
 * shows the empty view. Other message codes pass only to the base class.
 */
package com.video.lizhi.majia;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.video.lizhi.localvideo.adapter.PichAdapter;

class VideoListHandler extends Handler {
    final LocalVideoFragment fragment;

        VideoListHandler(LocalVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 200 is the code LocalVideoScanTask sends on both its success and its null-cursor
            // paths.
            if (msg.what == 200) {
                fragment.loadingView.setVisibility(View.GONE);
                // A null recyclerView and an empty scan both lead to the empty view.
                if (null != fragment.recyclerView && fragment.pendingVideos.size() > 0) {
                    // A fresh adapter is set on every message, so a rescan replaces the whole
                    // list.
                    fragment.recyclerView.setAdapter(new PichAdapter(fragment.getActivity(), fragment.pendingVideos, new LocalVideoPlayListener(this)));
                    fragment.emptyLocalView.setVisibility(View.GONE);
                } else {
                    fragment.emptyLocalView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
