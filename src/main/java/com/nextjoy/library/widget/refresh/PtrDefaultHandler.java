package com.nextjoy.library.widget.refresh;

import android.view.View;

/**
 * The usual pull check: a pull may start only while the content is scrolled to its top.
 */
public class PtrDefaultHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
