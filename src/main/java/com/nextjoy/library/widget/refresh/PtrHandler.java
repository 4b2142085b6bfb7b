package com.nextjoy.library.widget.refresh;

import android.view.View;

/**
 * What a pull-to-refresh layout asks its owner: whether a pull may start now, and to start the
 * refresh once the user has pulled far enough and let go.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
