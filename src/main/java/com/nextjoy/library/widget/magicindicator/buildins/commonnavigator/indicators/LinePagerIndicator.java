/*
 * Draws a rounded bar along the bottom of the view whose ends are interpolated between two titles'
 * bounds on each onPageScrolled call, using the list handed to onPositionDataProvide. The mode
 * decides which bounds an end follows: the whole title, its text, or a fixed width about its
 * centre. An optional colour list is cycled by page and blended between neighbours. Nothing is
 * drawn until the first scroll callback has placed the line.
 */
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom of the strip under the current title, sliding and stretching between
 * titles while the pages are swiped.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the fixed width lineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mode = MODE_MATCH_EDGE;
    /**
     * Gap in pixels between the line's bottom and the view's bottom.
     */
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Defaults in pixels: a 3 dp tall line and, for MODE_EXACTLY, a 20 dp wide one.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 20);
    }

    public void setMode(int mode) {
        // No redraw here; the new mode shows on the next onPageScrolled.
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect stays empty until onPageScrolled has set it, so nothing is drawn before then.
        if (lineRect.width() > 0) {
            canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without title bounds there is nothing to place the line against.
        if (positions.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            // Colours cycle by page: with two colours, position 2 at offset 0.25 blends colour 0 a
            // quarter of the way to colour 1.
            int current = colors.get(Math.abs(position) % colors.size());
            int next = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, current, next));
        }
        // Clamping makes the last title its own successor, so swiping past it leaves the line
        // there.
        PositionData current = positionAt(position);
        PositionData next = positionAt(position + 1);
        float currentLeft = leftOf(current);
        float currentRight = rightOf(current);
        float nextLeft = leftOf(next);
        float nextRight = rightOf(next);
        // Both ends move linearly: going from 0..100 to 100..250 at offset 0.5, the line spans
        // 50..175.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        lineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        invalidate();
    }

    private PositionData positionAt(int index) {
        return positions.get(Math.max(0, Math.min(index, positions.size() - 1)));
    }

    private float leftOf(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentLeft;
        } else if (mode == MODE_EXACTLY) {
            // With lineWidth 40 px and a title from 40 to 140, the centre is 90 and the line spans
            // 70 to 110.
            return data.horizontalCenter() - lineWidth / 2;
        }
        return data.left;
    }

    private float rightOf(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentRight;
        } else if (mode == MODE_EXACTLY) {
            return data.horizontalCenter() + lineWidth / 2;
        }
        return data.right;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept as given; the line is placed from it on the next scroll callback.
        positions = dataList;
    }
}
