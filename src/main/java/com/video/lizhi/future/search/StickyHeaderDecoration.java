/*
 * Draws sticky group headers over a RecyclerView. getItemOffsets reserves groupHeaderHeight above
 * position 0 and above each position the GroupCallback marks as a group start. onDrawOver walks
 * the visible children and, for the first child of each group name, paints a white band with the
 * name upper-cased in black. The band stays pinned at the top until the last item of its group
 * scrolls above it. From then on it follows that item's bottom, so the next group's header pushes
 * it off.
 */
package com.video.lizhi.future.search;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 分组悬浮
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gives the group name for an adapter position and whether that position starts a new group.
     * Both are called per position during layout and drawing.
     */
    public interface GroupCallback {

        String getGroupName(int pos);

        boolean isGroupStart(int pos);
    }

    /**
     * Band height in pixels, used for both the reserved offset and the drawn band.
     */
    private int groupHeaderHeight = 100;
    private GroupCallback callback;
    private final Paint backgroundPaint;
    private final Paint textPaint;

    public StickyHeaderDecoration(GroupCallback groupStartCallback) {

        this.callback = groupStartCallback;
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextSize(45);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Position 0 always gets header space, even if isGroupStart(0) returns false.
        if (pos == 0 ||
                callback.isGroupStart(pos)) {
            outRect.top = groupHeaderHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String preName = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int left2 = view.getLeft() + view.getPaddingLeft();
            int position = parent.getChildAdapterPosition(view);
            // preName holds the group last drawn in this pass, so only the first visible child of
            // each group draws a band.
            if (!TextUtils.equals(preName, callback.getGroupName(position))) {
                preName = callback.getGroupName(position);
                int viewBottom = view.getBottom();
                // Example: a view with top 30 gives bottom 100, keeping the band at 0–100. A view
                // with top 250 draws its band at 150–250, directly above it.
                int bottom = Math.max(groupHeaderHeight, view.getTop());
                // Example: the last item of a group with bottom 60, followed by another group,
                // gives bottom 60, so the band covers -40 to 60 and slides off the top.
                if (position + 1 < count &&
                        !TextUtils.equals(preName, callback.getGroupName(position + 1)) &&
                        viewBottom < bottom) {
                    bottom = viewBottom;
                }
                c.drawRect((float) left, (float) (bottom - groupHeaderHeight), (float) right, (float) bottom,
                        backgroundPaint);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // The baseline is bottom, minus half the height left over after the text, minus
                // fontMetrics.bottom.
                c.drawText(preName.toUpperCase(), (float) left2,
                        ((float) bottom) - (((((float) groupHeaderHeight) - (fontMetrics.bottom - fontMetrics.top)) / 2.0f) + fontMetrics.bottom),
                        textPaint);
            }
        }
    }
}
