package com.nextjoy.library.widget.loadmore;

/**
 * A list holder that asks its {@link LoadMoreHandler} for more when its list reaches the end.
 */
public interface LoadMoreContainer {

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * Ends the load in progress.
     *
     * @param emptyResult the list is (still) empty
     * @param hasMore     another page may be asked for when the end is reached again
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
