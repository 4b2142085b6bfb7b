/*
 * Builds one column of a page. Normally that is a titled list with an optional "more" link and an
 * optional row of day or title tabs; with no layout type it is a special-album banner with a
 * footer button. init configures it from a TVSectionList and must run before setTitleItem,
 * setAdapter or scrollToTop, which use the views and section it stores. Tab taps go through
 * WeekSelectForwarder or TitleSelectForwarder to the listener from setDatePosition. EventManager
 * event 21768 scrolls the list to its first item via MyVideoThmeScrollListener.
 */
package com.video.lizhi.future.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.video.lizhi.adapter3.TimerSelectAdapter;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class MyVideoThmeRecyclerView extends RelativeLayout {

    private View rootView;
    private WrapRecyclerView verticalRecycler;
    private WrapRecyclerView timerRecycler;
    private View footView;
    private LinearLayout rootLayout;
    private RelativeLayout enterAllLayout;
    private Context context;
    private LinearLayoutManager layoutManager;
    private RecyThem type;
    /**
     * Package-visible, like columnName and datePositionListener, because the click and select
     * helpers in this package read them directly.
     */
    TVSectionList sectionList;
    private int spanCount;
    String columnName;
    private View moreArrow;
    OnPositionSelectListener datePositionListener;
    private TextView specialTitle;
    private View specialRoot;

    public MyVideoThmeRecyclerView(Context context) {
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

    public View getFootView() {
        return footView;
    }

    public LinearLayoutManager getLayoutManeger() {
        return layoutManager;
    }

    EventListener eventListener = new MyVideoThmeScrollListener(this);

    public void setAdapter(RecyclerView.Adapter adapter) {
        verticalRecycler.setAdapter(adapter);
    }

    public void setDatePosition(OnPositionSelectListener datePositionListener) {
        this.datePositionListener = datePositionListener;
    }

    public interface OnPositionSelectListener {
        void select(int position);
    }

    /**
     * Style "8" shows seven tabs: 今天, then the names of the next six days from getWeekName. Style
     * "9" shows the caller's diffList, and any other style hides the tab row. Both adapters start
     * at index 0 and report taps to datePositionListener. Because init ends by hiding the tab row,
     * this must be called after init for the row to appear.
     */
    public void setTitleItem(ArrayList<String> diffList) {
        if (TextUtils.equals("8", sectionList.getStyle())) {
            timerRecycler.setVisibility(View.VISIBLE);
            ArrayList<String> weekList = new ArrayList<>();
            weekList.add("今天");
            for (int i = 0; i < 6; i++) {
                weekList.add(getWeekName(i + 1));
            }
            TimerSelectAdapter adapter = new TimerSelectAdapter(context, weekList, 0, new WeekSelectForwarder(this), 15);
            timerRecycler.setAdapter(adapter);
        } else if (TextUtils.equals("9", sectionList.getStyle())) {
            timerRecycler.setVisibility(View.VISIBLE);
            TimerSelectAdapter adapter = new TimerSelectAdapter(context, diffList, 0, new TitleSelectForwarder(this), 16);
            timerRecycler.setAdapter(adapter);
        } else {
            timerRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * A show_more of 1 shows the arrow and makes the header open TVHotActivity through
     * TvHotClickListener; any other value leaves the header inert. In both cases the tab row is
     * hidden.
     */
    public void setcilick(Context context) {
        if (sectionList.getShow_more() == 1) {
            //该栏目需要显示查看更多字样
            moreArrow.setVisibility(VISIBLE);
            enterAllLayout.setClickable(true);
           enterAllLayout.setOnClickListener(new TvHotClickListener(this,context));

        } else {
            //该栏目无查看更多功能，禁用
            enterAllLayout.setClickable(false);
            moreArrow.setVisibility(GONE);
        }
        timerRecycler.setVisibility(View.GONE);
    }

    /**
     * A non-null type builds a normal list. A null type builds the special-album banner instead
     * and hides the main list and the tab row.
     */
    public void init(Context context,String columnName, RecyThem type, TVSectionList section, int spanCount, boolean hasTag) {
        this.type = type;
        this.columnName=columnName;
        this.context = context;
        this.sectionList = section;
        this.spanCount = spanCount;
        String title = section.getName();
        EventManager.ins().addListener(21768, eventListener);
        rootView = View.inflate(context, R.layout.vertical_recycler_layout, null);
        enterAllLayout = rootView.findViewById(R.id.enter_all);
        moreArrow = rootView.findViewById(R.id.iv_rgt);
        verticalRecycler =  rootView.findViewById(R.id.rcl_vertical);
        View specialIcon =rootView.findViewById(R.id.iv_special);
        specialRoot=rootView.findViewById(R.id.speical_root);
        specialTitle=rootView.findViewById(R.id.tv_speical_title);
        specialRoot.setVisibility(GONE);
        specialIcon.setVisibility(View.GONE);
        rootLayout = rootView.findViewById(R.id.ll_root);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        ImageView albumImage = rootView.findViewById(R.id.album_im);
        footView = View.inflate(context, R.layout.trade_btn, null);
        timerRecycler =  rootView.findViewById(R.id.rcl_timer);
        // The timer row's manager. When type is null it is never replaced, so getLayoutManeger
        // then returns this one.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        timerRecycler.setLayoutManager(layoutManager);
        if (null != type) {
            tvTitle.setText(title);
            switch (type) {
                case VERTICAL:
                    // spanCount above 1 gives a grid of that many columns; 1 or less gives a
                    // single-column list.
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
            if (hasTag) {
                View view = footView.findViewById(R.id.ll_root);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = AppUtils.getScreenWidth();
                verticalRecycler.addFootView(footView);
            }
        } else {
            specialRoot.setVisibility(VISIBLE);
            tvTitle.setText(title);
            if(section.getSpecial_list()!=null){
                if(!TextUtils.isEmpty(section.getSpecial_list().getPic())){
                    BitmapLoader.ins().loadTagImage(context, section.getSpecial_list().getPic(), R.drawable.def_fanqie, albumImage);
                }
            }
            // The banner fills the screen width at a 375:150 ratio, so a width of 1080 gives a
            // height of 1080 * 150 / 375 = 432.
            ViewGroup.LayoutParams views=albumImage.getLayoutParams();
            views.width=AppUtils.getScreenWidth();
            views.height=AppUtils.getScreenWidth()*150/375;
            AlbumClickListener albumListener = new AlbumClickListener(this, section, columnName, context);
            // An exception while reading the special list's title is swallowed, leaving the title
            // text as inflated and letting init continue.
            try{
                if(section.getSpecial_list()!=null){
                    if(!TextUtils.isEmpty(section.getSpecial_list().getTitle())){
                        specialTitle.setText(""+section.getSpecial_list().getTitle());
                    }
                }
            }catch (Exception e){

            }
            albumImage.setOnClickListener(albumListener);
            timerRecycler.setVisibility(GONE);
            verticalRecycler.setVisibility(GONE);
            // Here the footer goes under the banner in the root layout, 20 dp down, rather than
            // into the list. The rl_fash view under the root is hidden, and tapping the footer's
            // inner root runs SpecialClickListener.
            rootLayout.addView(footView);
            footView.setPadding(0, DeviceUtil.dipToPixel(20, context),0,0);
            rootLayout.findViewById(R.id.rl_fash).setVisibility(GONE);
            footView.findViewById(R.id.ll_root).setOnClickListener(new SpecialClickListener(this,section));
            specialIcon.setVisibility(VISIBLE);
        }
        // Runs for both kinds of column, and is what keeps the tab row hidden until setTitleItem
        // runs.
        setcilick(context);
        removeAllViews();
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public MyVideoThmeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoThmeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // rootView is set only by init, so a view attached before init subscribes later, inside
        // init.
        if (rootView != null) {
            EventManager.ins().addListener(21768, eventListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.ins().removeListener(21768, eventListener);
        super.onDetachedFromWindow();
    }

    /**
     * Same weekday mapping as MyTVThmeRecyclerView.getWeekName: with Sunday as 1, (today + day) %
     * 7 picks the name, so on a Saturday (7) a day of 1 gives 1, 周日.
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

}
