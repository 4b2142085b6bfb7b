/*
 * Updates the fragment's current play position, using feedPosition when columnId is -1 and
 * gridPosition otherwise. Event 2369 also moves to the next item and starts the player there.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.core.event.EventListener;

class PlayPositionListener implements EventListener {
    final ShortMovieListFragment owner;

    PlayPositionListener(ShortMovieListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onEvent(int MsgID, int arg1, int arg2, Object obj) {
        if (2369 == MsgID) {
            // 切换到下一条并播放
            if (arg2 == owner.movies.size() - 1) {
                return;
            }
            if (owner.columnId == -1) {
                owner.feedPosition = ++arg2;
            } else {
                owner.gridPosition = ++arg2;
            }
            owner.showPlayerAt(arg2);
        } else if (2400 == MsgID) {
            if (arg2 == owner.movies.size() - 1) {
                return;
            }
            if (owner.columnId == -1) {
                owner.feedPosition = arg2;
            } else {
                owner.gridPosition = arg2;
            }
        }
    }
}
