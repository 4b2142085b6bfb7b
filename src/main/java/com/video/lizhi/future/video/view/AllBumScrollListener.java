/*
 * Relays EventManager event 21768 to AllBumNewView.scrollToTop, which scrolls the grid to its
 * first item; every other event type is ignored.
 */
package com.video.lizhi.future.video.view;

class AllBumScrollListener implements com.nextjoy.library.core.event.EventListener {
    final AllBumNewView view;

    AllBumScrollListener(AllBumNewView view) {
        this.view = view;
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Object obj) {
        switch (eventType) {
            case 21768:
                //滚动到顶部
                view.scrollToTop();
                break;
        }
    }
}
