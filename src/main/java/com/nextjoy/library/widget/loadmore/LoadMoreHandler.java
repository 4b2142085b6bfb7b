package com.nextjoy.library.widget.loadmore;

/**
 * Asked for the next page when the list has been scrolled to its end and more may be loaded.
 * The owner answers with {@link LoadMoreContainer#loadMoreFinish(boolean, boolean)}.
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer container);
}
