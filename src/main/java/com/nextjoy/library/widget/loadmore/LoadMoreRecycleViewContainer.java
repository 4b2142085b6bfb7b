/*
 * Watches the first RecyclerView found among this frame's children and reacts each time it reaches
 * its bottom: in auto mode it starts a load, in manual mode it offers a tap-to-load footer, and
 * with nothing more it briefly shows a no-more message. The flags loading, hasMore and listEmpty
 * hold the state. performLoadMore sets loading, and only loadMoreFinish or resetLoadMoreState
 * clears it, so the handler is asked once per page. The footer TextView is the frame's first child
 * and is raised above every child added later; footerVisibility decides whether it may appear at
 * all.
 */
package com.nextjoy.library.widget.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout around a RecyclerView that loads more at the end of the list: when the list is scrolled
 * to its last row and more is allowed, it calls {@link LoadMoreHandler#onLoadMore} once and waits
 * for {@link #loadMoreFinish(boolean, boolean)}. A footer bar at the bottom tells the state
 * (loading, nothing more, tap to load) unless it has been hidden with visibility GONE.
 */
public class LoadMoreRecycleViewContainer extends FrameLayout implements LoadMoreContainer {

    /**
     * How long, in milliseconds, the no-more message stays before hideFooter runs.
     */
    private static final long NO_MORE_SHOW_MS = 1500;

    /**
     * Set at most once, by the first added child that holds a RecyclerView; later RecyclerViews
     * get no scroll listener.
     */
    private RecyclerView recyclerView;
    private final TextView footerView;
    private LoadMoreHandler handler;
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean hasMore = true;
    /**
     * When true, reaching the end with nothing more shows no message, so an empty list does not
     * say there is no more.
     */
    private boolean listEmpty;
    /**
     * The caller's choice. showFooter makes the bar visible only when this is VISIBLE, though its
     * text is still updated.
     */
    private int footerVisibility = View.VISIBLE;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // dy > 0 is a scroll toward the end, and canScrollVertically(1) is false once the last
            // row is fully shown. This can fire on many scroll steps in a row, which onReachEnd
            // absorbs by returning while loading.
            if (dy > 0 && !rv.canScrollVertically(1)) {
                onReachEnd();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // Covers a list that comes to rest at its bottom without a further positive dy.
            // canScrollVertically(-1) keeps a list that fits on screen, and so cannot scroll
            // either way, from loading on every idle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)
                    && rv.canScrollVertically(-1)) {
                onReachEnd();
            }
        }
    };

    /**
     * Posted only by onReachEnd for the no-more message. Every other footer change removes it
     * first, so a pending hide cannot blank a newer message.
     */
    private final Runnable hideFooter = new Runnable() {
        @Override
        public void run() {
            footerView.setVisibility(View.GONE);
        }
    };

    public LoadMoreRecycleViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycleViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerView.setTextColor(Color.parseColor("#999999"));
        footerView.setBackgroundColor(Color.parseColor("#F2F6F6F6"));
        // 40dp turned into pixels for the current screen density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap loads only in manual mode, when more is allowed and nothing is loading. In
                // auto mode the tap does nothing.
                if (!autoLoadMore && hasMore && !loading) {
                    performLoadMore();
                }
            }
        });
        // Index -1 appends. onViewAdded still runs for this child but skips it, because footerView
        // is already assigned.
        super.addView(footerView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for children added from XML as well as from code.
        if (child != footerView) {
            // Children added after the footer go below it, so the footer stays on top.
            footerView.bringToFront();
            if (recyclerView == null) {
                attach(findRecyclerView(child));
            }
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void attach(RecyclerView rv) {
        // A null result leaves recyclerView unset, so the next added child is searched instead.
        if (rv != null) {
            recyclerView = rv;
            rv.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // Clearing loading lets the next arrival at the end ask again. For example,
        // loadMoreFinish(false, false) makes the next arrival show the no-more message for 1.5 s,
        // while loadMoreFinish(true, false) makes it show nothing.
        this.loading = false;
        this.listEmpty = emptyResult;
        this.hasMore = hasMore;
        removeCallbacks(hideFooter);
        footerView.setVisibility(View.GONE);
    }

    /** Same as {@link #loadMoreFinish(boolean, boolean)}. */
    public void a(boolean emptyResult, boolean hasMore) {
        loadMoreFinish(emptyResult, hasMore);
    }

    /** Same as {@link #resetLoadMoreState()}. */
    public void c() {
        resetLoadMoreState();
    }

    /** Back to the first-page state: nothing loading, more allowed, footer bar hidden. */
    public void resetLoadMoreState() {
        // Leaves autoLoadMore, the handler and footerVisibility as they were.
        loading = false;
        hasMore = true;
        listEmpty = false;
        removeCallbacks(hideFooter);
        footerView.setVisibility(View.GONE);
    }

    /** Shows or hides (View.GONE) the footer bar; loading goes on either way. */
    public void setFooterVisibility(int visibility) {
        footerVisibility = visibility;
        // Passing VISIBLE does not show the bar now; the next showFooter does.
        if (visibility != View.VISIBLE) {
            footerView.setVisibility(View.GONE);
        }
    }

    /** Same as {@link #setFooterVisibility(int)}. */
    public void useDefaultFooter(int visibility) {
        setFooterVisibility(visibility);
    }

    /** Same as {@link #setFooterVisibility(int)}. */
    public void setLoadMoreViewVisibility(int visibility) {
        setFooterVisibility(visibility);
    }

    /** Same as {@link #setFooterVisibility(int)}. */
    public void a(int visibility) {
        setFooterVisibility(visibility);
    }

    /** Sets the footer bar's visibility and its text. */
    public void setFooterState(int visibility, String text) {
        setFooterVisibility(visibility);
        footerView.setText(text);
        // With VISIBLE the text shows at once and any pending hide is cancelled. Other values only
        // hide the bar.
        if (visibility == View.VISIBLE) {
            removeCallbacks(hideFooter);
            footerView.setVisibility(View.VISIBLE);
        }
    }

    private void onReachEnd() {
        // Order of checks: a running load ignores the end; with no more, only a non-empty list
        // shows the timed message; otherwise auto mode loads and manual mode asks for a tap.
        if (loading) {
            return;
        }
        if (!hasMore) {
            if (!listEmpty) {
                showFooter("没有更多了");
                postDelayed(hideFooter, NO_MORE_SHOW_MS);
            }
            return;
        }
        if (autoLoadMore) {
            performLoadMore();
        } else {
            showFooter("点击加载更多");
        }
    }

    private void performLoadMore() {
        // Set before calling the handler. A handler that calls loadMoreFinish synchronously then
        // clears it afterwards, instead of having it overwritten to true.
        loading = true;
        showFooter("正在加载...");
        // With no handler, loading stays true until loadMoreFinish or resetLoadMoreState is
        // called.
        if (handler != null) {
            handler.onLoadMore(this);
        }
    }

    private void showFooter(String text) {
        // Cancels a pending hide so the new text is not hidden by an older timer.
        removeCallbacks(hideFooter);
        footerView.setText(text);
        if (footerVisibility == View.VISIBLE) {
            footerView.setVisibility(View.VISIBLE);
        }
    }
}
