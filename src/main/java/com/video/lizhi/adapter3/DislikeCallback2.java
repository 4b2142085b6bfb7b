/*
 * Removes an ad row from the theme-style adapter's list when the user picks a dislike reason;
 * cancel and show do nothing.
 */
package com.video.lizhi.adapter3;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * 不喜欢回调
 */
class DislikeCallback2 implements TTAdDislike.DislikeInteractionCallback {

    int position;
    VideoThmeStyleAdapter adapter;
    DislikeCallback2(VideoThmeStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // Removes by the index captured at construction, then rebinds the whole list.
        adapter.sectionList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
