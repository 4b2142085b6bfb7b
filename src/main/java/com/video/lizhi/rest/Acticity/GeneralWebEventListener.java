/*
 * Listens for event 6145 and, when the event carries a non-null payload, stores the payload's
 * string form in the web activity's path field and logs it.
 */
package com.video.lizhi.rest.Acticity;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;

class GeneralWebEventListener implements EventListener {
    final GeneralWebActivity webActivity;

    GeneralWebEventListener(GeneralWebActivity activity) {
        webActivity = activity;
    }

    @Override
    public void onEvent(int event, int arg1, int arg2, Object obj) {
        if (event == 6145&&obj!=null) {
            webActivity.path=obj.toString();
            AppLogger.log("上边的"+webActivity.path);

        }

    }
}
