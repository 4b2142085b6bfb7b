/*
 * Helpers that start property animations on a View: slides on translationY, fades on alpha,
 * combined fade-and-slide sets, and a fly-to-anchor move that shrinks the view and then resets it.
 * Every method starts its animation and returns at once without waiting for it to finish. The
 * hiding variants set GONE in an end listener, so the view stays visible until the last frame.
 */
package com.video.lizhi.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * View animations used by the player and list screens.
 */
public class AnimatorUtis {

    /** Moves the view vertically (translationY) from fromY to toY over 300 ms. */
    public static void showScrollAnimation(View view, int fromY, int toY, Animator.AnimatorListener listener) {
        // The int arguments widen to float. The values are absolute translationY, so fromY 0 and
        // toY 200 move the view from its layout position to 200 px below it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setDuration(300);
        // The listener is optional; null starts the slide with no callbacks.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Fades the view from fromAlpha to toAlpha. */
    public static void showAlphaAnimation(View view, float fromAlpha, float toAlpha, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        animator.setDuration(duration);
        animator.start();
    }

    /** Fades the view in (show) and makes it visible, or fades it out and then hides it. */
    public static void showAlphaColor(final View view, final boolean show) {
        // Stops a fade already running on this view, so an earlier fade and this one do not both
        // drive alpha.
        view.animate().cancel();
        if (show) {
            // Starting at alpha 0 before becoming VISIBLE keeps the view from flashing at its old
            // opacity.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // ViewPropertyAnimator keeps its listener across animations. Clearing it drops the
            // hide listener of an earlier fade-out; without this, the fade-in's end would set the
            // view GONE.
            view.animate().alpha(1f).setDuration(300).setListener(null).start();
        } else {
            view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the view only after the fade has finished.
                    view.setVisibility(View.GONE);
                    // Restores full opacity after hiding, so later code that just sets VISIBLE
                    // shows the view opaque.
                    view.setAlpha(1f);
                }
            }).start();
        }
    }

    /** Fades and slides the view together; it is hidden (GONE) when the animation ends. */
    public static void showAlphaOrScrollAnimation(final View view, float fromAlpha, float toAlpha, int fromY, int toY, long duration) {
        AnimatorSet set = alphaAndScroll(view, fromAlpha, toAlpha, fromY, toY, duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the view regardless of toAlpha. translationY stays at toY, so a later
                // VISIBLE call without a new animation shows it displaced.
                view.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /** Shows the view (VISIBLE) and fades and slides it in. */
    public static void showAlphaOrScrollAnimationVisible(View view, float fromAlpha, float toAlpha, int fromY, int toY, long duration) {
        // Made visible before starting so the first frame is drawn.
        view.setVisibility(View.VISIBLE);
        alphaAndScroll(view, fromAlpha, toAlpha, fromY, toY, duration).start();
    }

    /** The "added to downloads" flight of an episode's number from its row to the anchor. */
    public static void slectVideoAnnimantion(View animationView, Context context, View anchorView, int number) {
        // The number is shown as its decimal text, so 12 becomes "12".
        flyTo(animationView, anchorView, String.valueOf(number));
    }

    /** As {@link #slectVideoAnnimantion}, with the episode's title. */
    public static void slectVideoAnnimantionNew(View animationView, Context context, View anchorView, String title) {
        flyTo(animationView, anchorView, title);
    }

    private static AnimatorSet alphaAndScroll(View view, float fromAlpha, float toAlpha, int fromY, int toY, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha),
                ObjectAnimator.ofFloat(view, "translationY", fromY, toY));
        set.setDuration(duration);
        return set;
    }

    private static void flyTo(final View view, View anchorView, String text) {
        // A null view makes the call do nothing.
        if (view == null) {
            return;
        }
        // Text is set only on a TextView; any other view flies without text.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        // Without an anchor, dx and dy stay 0 and the view only shrinks where it is.
        float dx = 0, dy = 0;
        if (anchorView != null) {
            int[] from = new int[2];
            int[] to = new int[2];
            view.getLocationOnScreen(from);
            anchorView.getLocationOnScreen(to);
            // The offset runs from the view's center to the anchor's center. For example, a view
            // at x 100 with width 40 has center 120, and an anchor at x 300 with width 60 has
            // center 330, so dx = 210.
            dx = to[0] + anchorView.getWidth() / 2f - (from[0] + view.getWidth() / 2f);
            dy = to[1] + anchorView.getHeight() / 2f - (from[1] + view.getHeight() / 2f);
        }
        // Made visible before flying, even if it was GONE.
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, dx),
                ObjectAnimator.ofFloat(view, "translationY", 0, dy),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f));
        // The move and the shrink to 0.3 scale run together for 600 ms.
        set.setDuration(600);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding and resetting translation and scale lets the next flight start from the
                // layout position at full size.
                view.setVisibility(View.GONE);
                view.setTranslationX(0);
                view.setTranslationY(0);
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        });
        set.start();
    }
}
