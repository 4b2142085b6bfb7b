/*
 * Caps the height measured for the list at the bottom of the row at adapter position maxCount - 1
 * when more rows than that are laid out; a maxCount of zero or less leaves measuring unchanged.
 */
package com.nextjoy.library.widget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical linear layout whose list, when it wraps its content, is at most as tall as its first
 * maxCount rows; further rows are reached by scrolling.
 */
public class MaxCountLayoutManager extends LinearLayoutManager {

    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Requests a layout so the list is measured again with the new cap.
        requestLayout();
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        if (maxCount > 0 && getChildCount() > maxCount) {
            View last = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (getPosition(child) == maxCount - 1) {
                    last = child;
                    break;
                }
            }
            if (last != null) {
                // With 60 px rows and maxCount 3, the bounds end at 180 px; if that row is not
                // laid out, nothing is cut.
                childrenBounds.bottom = Math.min(childrenBounds.bottom, getDecoratedBottom(last)
                        + ((androidx.recyclerview.widget.RecyclerView.LayoutParams) last.getLayoutParams()).bottomMargin);
            }
        }
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
    }
}
