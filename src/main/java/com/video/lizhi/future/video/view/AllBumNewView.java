/*
 * Wraps an inflated title-plus-grid layout in a RelativeLayout so callers can show a titled grid
 * and supply its adapter. init must run before setAdapter or scrollToTop, because it creates the
 * inner recycler. Through AllBumScrollListener the view listens for EventManager event 21768 and
 * smooth-scrolls the grid to its first item. It unsubscribes on detach and subscribes again on
 * reattach.
 */
package com.video.lizhi.future.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;

public class AllBumNewView extends RelativeLayout {

    private View rootView;
    private WrapRecyclerView recyclerView;
    private LinearLayout rootLayout;
    private RelativeLayout enterAllLayout;
    private Context context;
    private LinearLayoutManager layoutManager;
    private OnPositionSelectListener datePositionListener;

    public AllBumNewView(Context context) {
        super(context);
    }

    public enum RecyThem {
        /**
         * 竖向
         */
        VERTICAL,
        /**
         * 横向
         */
        HORIZONTAL,

    }

    /**
     * textColor goes through Color.parseColor, which throws IllegalArgumentException for a string
     * it cannot parse; spanCount sets the number of grid columns.
     */
    public void init(Context context, String title, String textColor,int spanCount) {
        this.context = context;
        EventManager.ins().addListener(21768, eventListener);
        rootView = View.inflate(context, R.layout.vertical_recycler_allbum, null);
        enterAllLayout = rootView.findViewById(R.id.enter_all);
        recyclerView = rootView.findViewById(R.id.rcl_vertical);
        recyclerView.setFocusable(false);
        rootLayout = rootView.findViewById(R.id.ll_root);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor(textColor));
        layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // Clearing children first means a repeated init replaces the previous layout rather than
        // stacking a second copy.
        removeAllViews();
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Kept as a field so the same instance that was added can be removed in onDetachedFromWindow.
     */
    EventListener eventListener = new AllBumScrollListener(this);

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setDatePosition(OnPositionSelectListener datePositionListener) {
        this.datePositionListener = datePositionListener;
    }

    public interface OnPositionSelectListener {
        void select(int position);
    }

    public AllBumNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllBumNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void scrollToTop(){
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // recyclerView is null until init runs, so a view attached before init does not subscribe
        // here; init subscribes instead.
        if (recyclerView != null) {
            EventManager.ins().addListener(21768, eventListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.ins().removeListener(21768, eventListener);
        super.onDetachedFromWindow();
    }
}
