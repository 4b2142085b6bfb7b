/*
 * Tracks which item of the short-video list counts as current while scrolling, and moves playback
 * once scrolling settles. onScrolled checks the current item (feedPosition when columnId is -1,
 * gridPosition otherwise). Once more than half of that item has left the list, it records a
 * direction in savedPosition. When the list goes idle, that direction becomes a new position,
 * refreshPlayingItem is called and savedPosition returns to 0.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.utils.ScreenUtils;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final ShortMovieListFragment owner;

    VideoScrollListener(ShortMovieListFragment fragment) {
        owner = fragment;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //RecyclerView停止滚动
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // savedPosition：0 无需切换，1 向上切换，2 向下切换
            if (owner.savedPosition != 0 && owner.adapter != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (owner.savedPosition) {
                    case 1: {
                        // After an upward switch, if the current item is still the last visible
                        // one, the position steps back one; otherwise it is placed just above the
                        // last visible item. For example, current 5 with last visible 5 becomes 4,
                        // while last visible 7 gives 6.
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        if (lastPosition == (owner.columnId == -1 ? owner.feedPosition : owner.gridPosition)) {
                            if (owner.columnId == -1) {
                                owner.feedPosition -= 1;
                            } else {
                                --owner.gridPosition;
                            }
                        } else {
                            if (owner.columnId == -1) {
                                owner.feedPosition = lastPosition - 1;
                            } else {
                                owner.gridPosition = lastPosition - 1;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Mirror of the upward case: if the current item is still the first
                        // visible one, the position steps forward one; otherwise it becomes the
                        // item after the first visible one. For example, current 5 with first
                        // visible 5 gives 6, and first visible 3 gives 4.
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstPosition == (owner.columnId == -1 ? owner.feedPosition : owner.gridPosition)) {
                            if (owner.columnId == -1) {
                                ++owner.feedPosition;
                            } else {
                                ++owner.gridPosition;
                            }
                        } else {
                            if (owner.columnId == -1) {
                                owner.feedPosition = firstPosition + 1;
                            } else {
                                owner.gridPosition = firstPosition + 1;
                            }
                        }
                        break;
                    }
                }
                owner.refreshPlayingItem();
                owner.savedPosition = 0;
            }
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        View view = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(owner.columnId == -1 ? owner.feedPosition : owner.gridPosition);
        // An item scrolled far enough to have no laid-out view records no direction for this
        // scroll step.
        if (view == null) {
            return;
        }

        auxiliaryView(recyclerView, dx, dy, view);
    }

    /**
     * 当前条目移出列表可视区域超过一半时，记录需要切换的方向
     */
    private void auxiliaryView(RecyclerView recyclerView, int dx, int dy, View view) {
        int[] recyclerLoc = ScreenUtils.getViewScreenLocation(owner.recyclerView);
        int recyclerTop = recyclerLoc[1];
        int recyclerBottom = recyclerTop + owner.recyclerView.getHeight();

        int[] loc = ScreenUtils.getViewScreenLocation(view);
        int top = loc[1];
        int bottom = top + view.getHeight();

        // A positive dy means the content moves up, so only the item's top edge is tested. For
        // example, a 400px item has a half of 200; with the list top at 100 and the item top at
        // -150, the overflow of 250 records direction 2.
        if (dy > 0) {
            if (recyclerTop > top) {
                int halfVideo = (int) ((view.getHeight() * 1.0f) / 2);
                if (recyclerTop - top > halfVideo) {
                    owner.savedPosition = 2;
                }
            }
        } else if (dy < 0) {
            if (bottom > recyclerBottom) {
                int halfVideo = (int) ((view.getHeight() * 1.0f) / 2);
                if (bottom - recyclerBottom > halfVideo) {
                    owner.savedPosition = 1;
                }
            }
        }
    }
}
