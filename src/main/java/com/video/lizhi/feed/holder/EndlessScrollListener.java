/*
 * Calls loadMore when a horizontal list stops scrolling with its last item fully visible, but only
 * if the latest scroll delta moved forward; onScrolled updates the flag that onScrollStateChanged
 * reads. The RecyclerView must use a LinearLayoutManager or a subclass, or the cast fails.
 */
package com.video.lizhi.feed.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动加载
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 列表是否沿水平方向正向滚动
     */
    private boolean scrollingForward = false;


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 父方法回调 -- 滑动状态变化
        super.onScrollStateChanged(recyclerView, newState);
        // 获取LinearLayoutManager
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当状态为停止滚动时，并且最后一个view的位置是倒数第一个时，加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1
                && scrollingForward) {
            // 调用加载更多
            loadMore();
        }
    }

    /**
     * Vertical-only scrolling gives dx 0 and clears the flag.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 父方法回调 -- 滑动中
        super.onScrolled(recyclerView, dx, dy);
        // 判断水平方向是否正向滑动
        scrollingForward = dx > 0;
    }

    public abstract void loadMore();
}
