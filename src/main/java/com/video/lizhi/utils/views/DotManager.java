package com.video.lizhi.utils.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of page dots under a banner: one dot per page, the current one highlighted.
 */
public class DotManager extends LinearLayout {
    private static final int COLOR_SELECTED = Color.WHITE;
    private static final int COLOR_NORMAL = 0x80FFFFFF;

    public DotManager(Context context) {
        super(context);
        init();
    }

    public DotManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Replaces the dots with count new ones. */
    public void setDotsView(Context context, int count) {
        removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        setDotPosition(0);
    }

    /** Highlights the dot at position (others dimmed); a position past the dots highlights none. */
    public void setDotPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(d);
        }
    }
}
