/*
 * Forwards EventManager event 21768 to MyTVThmeRecyclerView.scrollToTop so the main list
 * smooth-scrolls to position 0; every other event type is ignored.
 */
package com.video.lizhi.future.video.view;

class MyTVThmeScrollListener implements com.nextjoy.library.core.event.EventListener {
    final MyTVThmeRecyclerView view;

    MyTVThmeScrollListener(MyTVThmeRecyclerView view) {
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
