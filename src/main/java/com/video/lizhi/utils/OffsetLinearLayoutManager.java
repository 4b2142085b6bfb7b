package com.video.lizhi.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * LinearLayoutManager whose scroll offset is exact for rows of different sizes: the size of every
 * row laid out so far is remembered, and the offset is the sum of the rows before the first one
 * shown plus how far that one has scrolled out.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> childSizes = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            childSizes.put(getPosition(view), getOrientation() == HORIZONTAL ? view.getWidth() : view.getHeight());
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getOrientation() != VERTICAL) {
            return super.computeVerticalScrollOffset(state);
        }
        return offset(false);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        if (getOrientation() != HORIZONTAL) {
            return super.computeHorizontalScrollOffset(state);
        }
        return offset(true);
    }

    private int offset(boolean horizontal) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstPosition = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(firstPosition);
        if (firstView == null) {
            return 0;
        }
        int offset = horizontal ? -(int) firstView.getX() : -(int) firstView.getY();
        for (int i = 0; i < firstPosition; i++) {
            Integer size = childSizes.get(i);
            offset += size == null ? 0 : size;
        }
        return offset;
    }
}
