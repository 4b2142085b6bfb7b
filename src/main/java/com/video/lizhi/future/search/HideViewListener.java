/*
 * Animator listener that sets the target view to INVISIBLE when the animation ends.
 */
package com.video.lizhi.future.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewListener extends AnimatorListenerAdapter{
    final SearchActivity activity;
    final View target;

    HideViewListener(SearchActivity a, View tg) {
        this.activity = a;
        this.target = tg;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // INVISIBLE rather than GONE, so the view stops drawing but keeps its space in the layout.
        target.setVisibility(View.INVISIBLE);
    }
}
