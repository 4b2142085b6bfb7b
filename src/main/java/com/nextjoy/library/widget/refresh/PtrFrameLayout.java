package com.nextjoy.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh layout (the ultra-ptr layout) that talks to a {@link PtrHandler} of this
 * package. It hosts a header and one content view.
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(final PtrHandler handler) {
        setPtrHandler(handler == null ? null : new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    /** Same as {@link #disableWhenHorizontalMove(boolean)}. */
    public void setRefreshFlag(boolean disable) {
        disableWhenHorizontalMove(disable);
    }

    /** Same as {@link #disableWhenHorizontalMove(boolean)}. */
    public void b(boolean disable) {
        disableWhenHorizontalMove(disable);
    }

    /** Same as {@link #refreshComplete()}. */
    public void finishRefresh() {
        refreshComplete();
    }

    /** Same as {@link #refreshComplete()}. */
    public void j() {
        refreshComplete();
    }
}
