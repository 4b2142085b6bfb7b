/*
 * Handles the dislike dialog of an ad row. Choosing any dislike option removes the section at the
 * captured position and redraws the whole list. Cancel and show do nothing.
 */
package com.video.lizhi.adapter3;

class DislikeCallback implements com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback {

    final VideoThemeStyleAdapter adapter;
    final int position;

    DislikeCallback(com.video.lizhi.adapter3.VideoThemeStyleAdapter videoThemeStyleAdapter, int i) {
        this.adapter = videoThemeStyleAdapter;
        this.position = i;
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        adapter.sections.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
