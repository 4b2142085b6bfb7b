/*
 * Measures the children in rows, starting a new row whenever the next child would overflow the
 * inner width, and records the row count and the tallest child for getLenths, getItemHeight and
 * setMaxLines. onLayout repeats the same wrapping rule at the final width to place each child at
 * its margin offset. The layout-params overrides give every child MarginLayoutParams, so both
 * passes can cast to them.
 */
package com.video.lizhi.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit.
 * Children may carry margins (any MarginLayoutParams).
 */
public class FlowLayout extends ViewGroup {
    /**
     * Both are written by onMeasure and stay zero until the first measure.
     */
    private int lineCount;
    private int itemHeight;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing ever wraps, and all children share one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        int lines = 0;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full specs, with no space marked as already used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            tallest = Math.max(tallest, h);
            // The first visible child, or one that would overflow, opens a row after the finished
            // row's height and width are folded in. With an inner width of 300 and children of
            // 120×40, 120×50 and 100×40, the rows are 240 wide (50 tall) and 100 wide (40 tall): 2
            // lines, total height 90, widest 240.
            if (lines == 0 || lineWidth + w > maxLineWidth) {
                totalHeight += lineHeight;
                widest = Math.max(widest, lineWidth);
                lineWidth = w;
                lineHeight = h;
                lines++;
            } else {
                lineWidth += w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last row is never closed inside the loop, so it is added here.
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);
        lineCount = lines;
        itemHeight = tallest;
        // EXACTLY takes the given width, AT_MOST takes the content width capped by it, and
        // UNSPECIFIED takes the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when something is already on the row, so a child wider than the row gets
            // a row of its own rather than an empty row before it.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /** Number of lines the children fill (as of the last measure). */
    public int getLenths() {
        return lineCount;
    }

    /**
     * Height of one line: the tallest child with its margins (as of the last measure). Before the
     * first measure with children (say right after the first addView) the children are measured
     * on their own to answer.
     */
    public int getItemHeight() {
        // Zero means no measure has recorded a child yet; children with no measured height are
        // then measured unconstrained to give an answer.
        if (itemHeight == 0) {
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                if (child.getMeasuredHeight() == 0) {
                    child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                tallest = Math.max(tallest, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            return tallest;
        }
        return itemHeight;
    }

    /** Sizes container to show at most maxLines lines of this layout. */
    public void setMaxLines(int maxLines, View container) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Uses the counts from the last measure and treats every line as itemHeight tall: 5 lines,
        // maxLines 3 and itemHeight 50 give 150, and before any measure the result is 0. The
        // container must already have layout params.
        params.height = Math.min(lineCount, maxLines) * itemHeight;
        container.setLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Together with the generate methods below, this keeps every child on MarginLayoutParams,
        // which onMeasure, onLayout and getItemHeight cast to.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Plain params are wrapped with zero margins, and margin params are copied with their
        // margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
