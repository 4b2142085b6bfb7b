package com.nextjoy.library.widget.refresh;

import android.view.View;

/**
 * Pull check on a given content view: true while that view is scrolled to its top.
 */
public class RefreshCheckHelper {

    public static boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
