/*
 * Reacts to app-wide events on behalf of RankFragment by calling into its tab navigator and
 * navigator adapter. Each case first checks that the field it uses has been created, so events
 * that arrive before the tabs exist do nothing.
 */
package com.video.lizhi.discover;

import com.nextjoy.library.core.event.EventListener;

class RankEventListener implements EventListener {
    final RankFragment fragment;

    RankEventListener(RankFragment that) {
        this.fragment = that;
    }

    @Override
    public void onEvent(int event, int param, int param2, Object data) {
        switch (event) {
            // param carries a scroll offset, capped at 505
            case 21767:
                if (fragment.navigator == null) {
                    return;
                }
                int m = param <= 505 ? param : 505;
                String opacity = Integer.toHexString(255 - m / 2);
                if (opacity.length() == 1) {
                    opacity = "0" + opacity;
                }
                fragment.navigator.a();
                opacity = Integer.toHexString(m / 2);
                if (opacity.length() == 1) {
                    opacity = "0" + opacity;
                }
                break;
            case 21888:

                if (fragment.navigatorAdapter != null) {
                    fragment.navigatorAdapter.b();
                }

                break;
        }
    }
}
