/*
 * Gives grid span sizes for rv_community on TVHotActivity and logs each query together with the
 * current model count.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.log.AppLogger;

class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TVHotActivity activity;

    ThemeSpanSizeLookup(TVHotActivity tVHotActivity) {
        this.activity = tVHotActivity;
    }

    @Override
    public int getSpanSize(int position) {
        AppLogger.d("打印进入列表" + position + ",,," + this.activity.mVideoThmeStyleModels.size());
        this.activity.rv_community.setItemAnimator(new DefaultItemAnimator());
        // Positions inside mVideoThmeStyleModels take one cell. Any position past the list spans 3
        // when style is "1", "2" or "6", and 2 otherwise. Example: with 10 models and style "2",
        // position 10 returns 3.
        return this.activity.mVideoThmeStyleModels.size() > position ? 1 : (TextUtils.equals("1", this.activity.style) || TextUtils.equals("2", this.activity.style) || TextUtils.equals("6", this.activity.style)) ? 3 : 2;
    }
}
