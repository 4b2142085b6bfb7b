/*
 * Builds a titled list section inside a RelativeLayout. init inflates the layout and gives the
 * timer row a horizontal manager. It gives the main recycler a vertical, grid or horizontal
 * manager and can append a full-width footer. Callers then supply the adapter with setAdapter. The
 * view listens for EventManager event 21768 and scrolls the main list to its first item,
 * registering in init and on reattach and unregistering on detach.
 */
package com.video.lizhi.future.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TVSectionList;

import java.util.Calendar;

public class MyTVThmeRecyclerView extends RelativeLayout {

    private View rootView;
    private WrapRecyclerView verticalRecycler;
    private WrapRecyclerView timerRecycler;
    private View footView;
    private LinearLayout rootLayout;
    private RelativeLayout enterAllLayout;
    private Context context;
    private LinearLayoutManager layoutManager;
    private OnPositionSelectListener datePositionListener;
    private RecyThem type;
    private int spanCount;
    private String title;
    private TVSectionList sectionList;

    public MyTVThmeRecyclerView(Context context) {
        super(context);
    }

    public enum RecyThem {
        /**
         * 竖向
         */
        VERTICAL,
        /**
         * 横向
         */
        HORIZONTAL,

    }

    /**
     * type picks the main list's layout: VERTICAL with spanCount above 1 becomes a grid with that
     * many columns, with 1 or less a single column. havatag adds the footer.
     */
    public void init(Context context, RecyThem type, String title, int spanCount, boolean havatag) {
        this.type = type;
        this.context = context;
        this.spanCount = spanCount;
        EventManager.ins().addListener(21768, eventListener);
        rootView = View.inflate(context, R.layout.vertical_tv_recycler_layout, null);
        enterAllLayout = rootView.findViewById(R.id.enter_all);
        verticalRecycler = rootView.findViewById(R.id.rcl_vertical);
        rootLayout = rootView.findViewById(R.id.ll_root);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        footView = View.inflate(context, R.layout.trade_btn, null);
        timerRecycler = rootView.findViewById(R.id.rcl_timer);
        // This manager belongs to the timer row; the field is reassigned in the switch below, so
        // getLayoutManeger later returns the main list's manager.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        timerRecycler.setLayoutManager(layoutManager);
        tvTitle.setText(title);
        switch (type) {
            case VERTICAL:
                if (spanCount > 1) {
                    layoutManager = new GridLayoutManager(context, spanCount);
                } else {
                    layoutManager = new LinearLayoutManager(context);
                }
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                verticalRecycler.setLayoutManager(layoutManager);
                break;
            case HORIZONTAL:
                layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                verticalRecycler.setLayoutManager(layoutManager);
                break;
        }
        if( havatag){
            View view = footView.findViewById(R.id.ll_root);
            // The footer's inner root is given the screen width before the footer is attached to
            // the main list.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width= AppUtils.getScreenWidth();
            verticalRecycler.addFootView(footView);
        }
        // Clearing children first means a repeated init replaces the old layout.
        removeAllViews();
        addView(rootView);
    }

    public View getFootView(){
        return footView;
    }

    /**
     * Returns the main list's manager once init has run, and null before it; for a grid the value
     * is a GridLayoutManager.
     */
    public LinearLayoutManager getLayoutManeger(){
        return layoutManager;
    }

    EventListener eventListener = new MyTVThmeScrollListener(this);

    public void setAdapter(RecyclerView.Adapter adapter) {
        verticalRecycler.setAdapter(adapter);
    }

    public void setDatePosition(OnPositionSelectListener datePositionListener) {
        this.datePositionListener = datePositionListener;
    }

    public interface OnPositionSelectListener {
        void select(int position);
    }

    public MyTVThmeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTVThmeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Names the weekday that is day days after today. Calendar numbers Sunday 1 through Saturday
     * 7, so (today + day) % 7 maps 1 to 周日 and 0 to 周六. On a Monday (2) with day 1 the sum is 3,
     * giving 周二; a sum that goes negative hits no case and returns an empty string.
     */
    public static String getWeekName(int day) {
        String weekName = new String("");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        switch ((calendar.get(Calendar.DAY_OF_WEEK) + day) % 7) {
            case 0:
                weekName = "周六";
                break;
            case 1:
                weekName = "周日";
                break;
            case 2:
                weekName = "周一";
                break;
            case 3:
                weekName = "周二";
                break;
            case 4:
                weekName = "周三";
                break;
            case 5:
                weekName = "周四";
                break;
            case 6:
                weekName = "周五";
                break;
        }
        return weekName;
    }

    public void scrollToTop(){
        verticalRecycler.smoothScrollToPosition(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // rootView is set only by init, so a view attached before init registers nothing here.
        if (rootView != null) {
            EventManager.ins().addListener(21768, eventListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.ins().removeListener(21768, eventListener);
        super.onDetachedFromWindow();
    }
}
