/*
 * Wraps any adapter in one that adds a header row in front and a foot row behind, passing view
 * creation, binding and lifecycle calls for the other rows to the wrapped adapter with positions
 * shifted back by the header. Change notices from the wrapped adapter come forward shifted the
 * other way. The header and foot live in fields of the list view that the wrapper reads on each
 * call, so changing them only needs a full refresh. In grids and staggered grids the two fixed
 * rows span the full width. Scroll offset and scroll-state changes reach optional listeners
 * through one listener added at construction.
 */
package com.nextjoy.library.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView with one header view above and one foot view below the adapter's rows. The
 * header and foot may be set before or after the adapter; adding one replaces the previous one.
 * Positions seen by the adapter set with {@link #setAdapter} are its own (without the header);
 * positions of the list itself (scrolling, layout positions) count the header.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Each header or foot view gets a view type of its own, so a replaced view is never shown from
     * a holder that still holds the old one.
     */
    private static int nextFixedType = Integer.MIN_VALUE;

    /**
     * Fixed rows read live by the wrapper; null means that row is absent.
     */
    private View headerView;
    private View footView;
    /**
     * View types of the current header and foot, taken from the shared counter.
     */
    private int headerType;
    private int footType;
    private WrapAdapter wrapAdapter;

    private OnScrollYListener onScrollYListener;
    private OnStateChangeListener onStateChangeListener;
    private OnScrollStateListener onScrollStateListener;

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Added through super once, so one dispatcher serves all three listener fields and the
        // setters only swap fields.
        super.addOnScrollListener(new ScrollDispatcher());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // Detaches the old wrapper from its inner adapter so that adapter's notices no longer
            // reach a wrapper the list has dropped.
            wrapAdapter.release();
        }
        // A null adapter clears the list without a wrapper; header and foot stay stored for a
        // later adapter.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            // The span lookup belongs to the grid, so a newly set grid needs the full-width rows
            // installed again.
            wrapAdapter.spanHeaderAndFoot();
        }
    }

    public void addHeaderView(View view) {
        headerView = view;
        // A fresh type on every call, even for the same view.
        headerType = nextFixedType++;
        notifyWrapChanged();
    }

    public void removeHeaderView() {
        headerView = null;
        // headerType is left as is; getItemViewType checks headerView before using it.
        notifyWrapChanged();
    }

    public void addFootView(View view) {
        footView = view;
        footType = nextFixedType++;
        notifyWrapChanged();
    }

    public void removeFootView() {
        footView = null;
        notifyWrapChanged();
    }

    public View getFootView() {
        return footView;
    }

    /**
     * Adding or removing a header shifts every position, so a full refresh is sent; before an
     * adapter is set nothing is needed, since the wrapper reads the fields once it exists.
     */
    private void notifyWrapChanged() {
        if (wrapAdapter != null) {
            wrapAdapter.spanHeaderAndFoot();
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Called while the list scrolls, with the list's vertical scroll offset in pixels. */
    public void setOnScrollYListener(OnScrollYListener listener) {
        this.onScrollYListener = listener;
    }

    /** Called when the scroll state changes (idle, dragging, settling). */
    public void setOnScrollYListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    /** Called when the scroll state changes (idle, dragging, settling). */
    public void setOnScrollYListener(OnScrollStateListener listener) {
        this.onScrollStateListener = listener;
    }

    public interface OnScrollYListener {
        void onScrollY(int y);
    }

    public interface OnStateChangeListener {
        void onStateChanged(int newState);
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(int newState);
    }

    private final class ScrollDispatcher extends OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChanged(newState);
            }
            if (onScrollStateListener != null) {
                onScrollStateListener.onScrollStateChanged(newState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (onScrollYListener != null) {
                // Reports the list's total offset as estimated by RecyclerView, not the step dy.
                onScrollYListener.onScrollY(computeVerticalScrollOffset());
            }
        }
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the header before and the foot after the wrapped adapter's rows and passes the
     * wrapped adapter's change notices on, shifted by the header.
     */
    private final class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner position 0 becomes list position 1 when a header is shown.
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh rather than as a shifted move.
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Set here, before the list registers its observer on this wrapper; RecyclerView
            // refuses the change once an adapter has observers.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int headerCount() {
            // At most one header, so the shift is 0 or 1.
            return headerView == null ? 0 : 1;
        }

        boolean isFixed(int position) {
            int inside = position - headerCount();
            // True for the header at position 0 and for the foot after the last inner row.
            return inside < 0 || inside >= inner.getItemCount();
        }

        /** In a grid, the header and foot take the whole row unless the app sets its own lookup. */
        void spanHeaderAndFoot() {
            LayoutManager lm = getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                // An app-supplied lookup is left alone, and after the first install this check
                // fails, so the lookup is not replaced again.
                if (grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                    grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // With 3 spans, a header and 5 rows, positions 0 and 6 take 3 spans
                            // and 1 to 5 take one each; inner rows always get one span here.
                            return isFixed(position) ? grid.getSpanCount() : 1;
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A header, 4 rows and a foot give 6.
            return headerCount() + inner.getItemCount() + (footView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (headerView != null && position == 0) {
                return headerType;
            }
            int inside = position - headerCount();
            // Any position past the inner rows is taken as the foot.
            if (inside < inner.getItemCount()) {
                return inner.getItemViewType(inside);
            }
            return footType;
        }

        @Override
        public long getItemId(int position) {
            int inside = position - headerCount();
            if (inside >= 0 && inside < inner.getItemCount()) {
                return inner.getItemId(inside);
            }
            // Header and foot have no id.
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            if (headerView != null && viewType == headerType) {
                view = headerView;
            } else if (footView != null && viewType == footType) {
                view = footView;
            }
            if (view != null) {
                // A view can have only one parent, so it is taken out of wherever it was before
                // being handed to the list.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                LayoutManager lm = getLayoutManager();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // The list counts as vertical unless its layout manager scrolls only horizontally;
                // with no layout manager it is treated as vertical.
                boolean vertical = !(lm != null && !lm.canScrollVertically() && lm.canScrollHorizontally());
                // The fixed row fills the cross axis and, along the scroll axis, keeps the height
                // or width it had, or wraps its content.
                RecyclerView.LayoutParams rlp = new RecyclerView.LayoutParams(
                        vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
                if (lp != null) {
                    if (vertical) {
                        rlp.height = lp.height;
                    } else {
                        rlp.width = lp.width;
                    }
                }
                if (lm instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams slp = new StaggeredGridLayoutManager.LayoutParams(rlp.width, rlp.height);
                    // In a staggered grid the row spans all columns.
                    slp.setFullSpan(true);
                    view.setLayoutParams(slp);
                } else {
                    view.setLayoutParams(rlp);
                }
                return new FixedHolder(view);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof FixedHolder) {
                // The header or foot view is already its own content; nothing is bound.
                return;
            }
            // The inner adapter sees its own positions: list position 3 with a header is inner
            // position 2.
            inner.onBindViewHolder(holder, position - headerCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Fixed holders are created by the wrapper, so the inner adapter never hears of them.
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The layout manager may have been set before the adapter, so spans are set up here as
            // well.
            spanHeaderAndFoot();
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
