/*
 * Fades the title's text colour between the selected and normal colours in step with swipe
 * progress, on top of the plain switch done on selection.
 */
package com.nextjoy.library.widget.magicindicator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * Title whose colour fades between the normal and the selected colour as the pages are swiped.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At leavePercent 0 the selected colour shows, at 1 the normal one, blended per ARGB
        // channel in between.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }
}
