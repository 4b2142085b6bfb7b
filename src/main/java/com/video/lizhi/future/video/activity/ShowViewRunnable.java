/*
 * Swaps in a view when run: it makes the given view visible, hides wrl_sources, and fades the view
 * in.
 */
package com.video.lizhi.future.video.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class ShowViewRunnable implements Runnable {
    final TVParticularsActivity activity;
    final View view;

    ShowViewRunnable(TVParticularsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
        this.activity.wrl_sources.setVisibility(View.GONE);
        // Alpha goes from 0 to 1 over 300 ms, so the newly visible view starts blank and fades in
        // rather than appearing at once.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this.view, "alpha", new float[]{0.0F, 1.0F});
        objectAnimator1.setDuration(300L);
        //创建动画对象
        AnimatorSet animatorEnter = new AnimatorSet();
        animatorEnter.play(objectAnimator1);
        animatorEnter.start();
    }
}
