/*
 * Scroll-end listener for TvLiveFragment that flips between two states with firstLoad. One call
 * appends bean to tvList and reloads the adapter. The next call opens LiveTimerPopup on rootPanel,
 * removes the last list entry, reloads and scrolls back to currentIndex.
 */
package com.video.lizhi.home.feed;

import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.feed.holder.EndlessScrollListener;
import com.video.lizhi.utils.views.popup.LiveTimerPopup;

class TimerToggleAction extends EndlessScrollListener {
    final TvLiveFragment owner;
    final TvListBean bean;

    TimerToggleAction(TvLiveFragment owner, TvListBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void loadMore() {
        if (owner.firstLoad) {
            owner.firstLoad = false;
            owner.tvList.add(bean);
            owner.adapter.reloadMakeLive();
        } else {
            owner.firstLoad = true;
            owner.livePopup = new LiveTimerPopup(owner.getActivity(), owner.liveBean, owner.dayLabel,
                owner.currentIndex,
                owner.popupSelectCallback);
            owner.livePopup.show(owner.rootPanel);

            // Drops the last entry, which is the bean appended by the previous call if nothing
            // else was added since.
            owner.tvList.remove(owner.tvList.size() - 1);
            owner.adapter.reloadMakeLive();
            owner.scrollToIndex(owner.currentIndex);
        }
    }
}
