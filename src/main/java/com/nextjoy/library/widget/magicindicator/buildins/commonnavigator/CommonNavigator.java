/*
 * Builds a horizontally scrolling row of title views with an indicator layered over the same area,
 * both taken from the adapter. The row is rebuilt whenever the adapter runs the registered
 * observer. Page events drive three things: the title callbacks (select, deselect, enter, leave),
 * the indicator, and the strip's scroll offset, which centres the current title. Title bounds are
 * measured into the shared positions list only in onLayout, and both the indicator and scrollTo
 * read that list. lastScrollPosition and lastScrollOffset carry the latest pager position across
 * relayouts, and scrollState decides whether onPageSelected jumps straight to a page.
 */
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.c_2.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling strip of titles with an indicator over it, both taken from a
 * {@link CommonNavigatorAdapter}. It follows the pages it is told about (through the
 * MagicIndicator it is set on): the current title is selected, the indicator slides under it and
 * the strip scrolls to keep it in view. Taps on titles are handled by the listeners the adapter
 * puts on them.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * One entry per title child, in child order, refilled on each layout pass. It is empty from
     * init until the next layout.
     */
    private final List<IPagerIndicator.PositionData> positions = new ArrayList<>();
    /**
     * Kept across rebuilds and pulled back to the last title when the adapter shrinks.
     */
    private int currentIndex;
    /**
     * Together with lastScrollOffset, replayed after each layout so a relayout does not snap the
     * indicator or the strip away from a swipe in progress.
     */
    private int lastScrollPosition;
    private float lastScrollOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private a_2 onScrollChangeListener;
    /**
     * Runs on scrolls anywhere in the window's view tree, and is registered only while this view
     * is attached.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = this::notifyScrollEnd;

    /**
     * Registered with the adapter in setAdapter; running it rebuilds the whole strip.
     */
    private final Runnable dataObserver = new Runnable() {
        @Override
        public void run() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Stretches the content to the viewport when the titles are narrower than the strip.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator layer shares the content's left edge with the title row, so title bounds
        // measured in the row's coordinates line up with what the indicator draws.
        content.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the observer of a detached window is
        // not left holding this view.
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild; a() rebuilds on demand.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            // Stops the old adapter's data changes from rebuilding this strip.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Runs even for a null adapter, which leaves the strip empty.
        init();
    }

    /** Tells the listener, on every scroll of the strip, whether its right end is in view. */
    public void setOnScrollChangger(a_2 listener) {
        this.onScrollChangeListener = listener;
    }

    /** Rebuilds the titles and the indicator from the adapter, keeping the current page. */
    public void a() {
        init();
    }

    private void init() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        // Cleared so a layout pass before the new indicator is set never feeds the old one.
        indicator = null;
        positions.clear();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            // Title objects that are not Views are skipped, which shifts the child index of every
            // later title.
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // For example, index 5 with a new count of 3 becomes 2. A count of 0 leaves the index
        // unchanged.
        if (count > 0 && currentIndex >= count) {
            currentIndex = count - 1;
        }
        // Starts from a settled position on the selected title, so the first layout places the
        // indicator and the scroll there with no offset.
        lastScrollPosition = currentIndex;
        lastScrollOffset = 0;
        applySelection();
        // Makes onLayout run again and measure the new titles into positions.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child bounds are valid only after super.onLayout, which is why positions are built here.
        preparePositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // Fresh positions first, then the last pager state replayed against them.
            indicator.onPageScrolled(lastScrollPosition, lastScrollOffset, 0);
        }
        scrollTo(lastScrollPosition, lastScrollOffset);
        // A layout can change the scroll range, so the end state is reported again.
        notifyScrollEnd();
    }

    private void preparePositions() {
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            IPagerIndicator.PositionData data = new IPagerIndicator.PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            data.contentLeft = data.left;
            data.contentTop = data.top;
            data.contentRight = data.right;
            data.contentBottom = data.bottom;
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                Paint paint = tv.getPaint();
                CharSequence text = tv.getText();
                // The text box is centred in the title and capped at the title's inner width. For
                // example, a 100 px title with 10 px padding on each side and text measuring 60 px
                // gets content from left+20 to left+80; text measuring 120 px is capped to 80 px,
                // giving left+10 to left+90.
                int textWidth = (int) Math.min(paint.measureText(text, 0, text.length()),
                        v.getWidth() - v.getPaddingLeft() - v.getPaddingRight());
                Layout layout = tv.getLayout();
                // Before the text is laid out there is no Layout, so the font's line height
                // (descent minus ascent) is used instead.
                int textHeight = layout != null ? layout.getHeight() : (int) (paint.descent() - paint.ascent());
                data.contentLeft = data.left + (data.width() - textWidth) / 2;
                data.contentRight = data.contentLeft + textWidth;
                data.contentTop = data.top + (v.getHeight() - textHeight) / 2;
                data.contentBottom = data.contentTop + textHeight;
            }
            positions.add(data);
        }
    }

    private void applySelection() {
        // The count passed to each title is the child count, not the adapter count.
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = titleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == currentIndex) {
                    ((IPagerTitleView) v).onSelected(i, count);
                } else {
                    ((IPagerTitleView) v).onDeselected(i, count);
                }
            }
        }
    }

    /** Scrolls the strip so the title at position (moved on by offset) is centred where possible. */
    private void scrollTo(int position, float offset) {
        // Nothing to centre on before the first layout.
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped, so at the last title next equals current and the centre stays
        // put. For example, centres 50 and 150 with offset 0.25 give 75; in a 200 px strip that
        // asks for a scroll of -25, which HorizontalScrollView clamps to 0.
        IPagerIndicator.PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        IPagerIndicator.PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }

    private void notifyScrollEnd() {
        if (onScrollChangeListener != null) {
            // The argument is true when the strip cannot scroll further right, and also when it
            // cannot scroll at all.
            onScrollChangeListener.a(!scrollView.canScrollHorizontally(1));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        // Stored before anything else, so a relayout during a swipe replays this state.
        lastScrollPosition = position;
        lastScrollOffset = positionOffset;
        int count = titleContainer.getChildCount();
        // Only between two pages that both have titles. An offset of 0 means the pager rests on
        // position and no blending is needed.
        if (positionOffset > 0 && position >= 0 && position + 1 < count) {
            View leaving = titleContainer.getChildAt(position);
            View entering = titleContainer.getChildAt(position + 1);
            if (leaving instanceof IPagerTitleView) {
                ((IPagerTitleView) leaving).onLeave(position, count, positionOffset, true);
            }
            if (entering instanceof IPagerTitleView) {
                ((IPagerTitleView) entering).onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollTo(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        // An index past the last title selects no title in applySelection.
        currentIndex = position;
        applySelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Set without a swipe (a jump or a first selection): move straight there.
            lastScrollPosition = position;
            lastScrollOffset = 0;
            if (indicator != null) {
                indicator.onPageScrolled(position, 0, 0);
            }
            scrollTo(position, 0f);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Stored even without an adapter, so onPageSelected can tell a swipe from a jump as soon
        // as an adapter is set.
        scrollState = state;
        if (adapter == null) {
            return;
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Titles swiped past keep a blended colour; settle every title on its final colour.
            applySelection();
        }
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
