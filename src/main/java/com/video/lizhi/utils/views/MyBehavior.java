package com.video.lizhi.utils.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behaviour of the scrolling content under a header: scrolling up first slides the content up
 * over the header until it reaches the top of the CoordinatorLayout, scrolling down with the
 * list at its top slides it back. Each move reports the content's offset (0 when the header is
 * fully shown, minus the content's top when the header is covered) to the callback.
 */
public class MyBehavior extends CoordinatorLayout.Behavior<View> {

    public interface MyScollCallBack {
        void ScollCallY(int y);
    }

    private final MyScollCallBack callBack;

    public MyBehavior(MyScollCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy <= 0) {
            return;
        }
        float current = child.getTranslationY();
        float min = -child.getTop();
        float next = Math.max(min, current - dy);
        if (next != current) {
            consumed[1] = (int) (current - next);
            moveTo(child, next);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                               @NonNull int[] consumed) {
        if (dyUnconsumed >= 0) {
            return;
        }
        float current = child.getTranslationY();
        float next = Math.min(0, current - dyUnconsumed);
        if (next != current) {
            consumed[1] += (int) (current - next);
            moveTo(child, next);
        }
    }

    private void moveTo(View child, float translationY) {
        child.setTranslationY(translationY);
        if (callBack != null) {
            callBack.ScollCallY((int) translationY);
        }
    }
}
