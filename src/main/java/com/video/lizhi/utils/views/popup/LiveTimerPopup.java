package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.api.API_Live;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.server.entry.TvLiveBean;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 节目单弹窗：按天（昨天、今天、明天）列出频道的节目，点中一个节目回看或观看直播
 * <p>
 * The schedule of a day is asked of the server (live/timer_list with the date) for the channel
 * the live page was opened with (its "vid" extra). Picking a programme of the day already shown
 * on the page reports its index (selectVideo); picking one of another day reports that day's
 * label, its whole list and the index (selectVideoList). Programmes still to come cannot be
 * picked.
 */
public class LiveTimerPopup extends PopupWindow {

    /** What the live page does with a pick. */
    public interface PopupSelectCall {
        /** A programme of the day the page shows, by index. */
        void selectVideo(int index);

        /** A programme of another day: its label, its schedule and the index in it. */
        void selectVideoList(String time, ArrayList<TvListBean> list, int index);
    }

    private static final String[] DAYS = {"昨天", "今天", "明天"};

    private final Activity activity;
    private final String dayLabel;
    private final int currentIndex;
    private final PopupSelectCall callback;
    private final String programId;
    private final LinearLayout dayBar;
    private final LinearLayout list;
    private final boolean dark;
    private String shownDay;

    /**
     * @param liveBean     what plays now (its title heads the popup)
     * @param dayLabel     the day whose schedule the page shows
     * @param currentIndex index of the programme playing in that schedule
     */
    public LiveTimerPopup(Activity activity, TvLiveBean liveBean, String dayLabel, int currentIndex, PopupSelectCall callback) {
        super(activity);
        this.activity = activity;
        this.dayLabel = TextUtils.isEmpty(dayLabel) ? "今天" : dayLabel;
        this.currentIndex = currentIndex;
        this.callback = callback;
        this.programId = activity.getIntent() == null ? "" : activity.getIntent().getStringExtra("vid");
        dark = AppUtils.isDarkMode(activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.parseColor("#1A1A1A") : Color.WHITE);
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text(liveBean != null && !TextUtils.isEmpty(liveBean.getTitle()) ? liveBean.getTitle() + " 节目单" : "节目单", 16);
        head.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView close = text("关闭", 14);
        close.setTextColor(Color.parseColor("#999999"));
        close.setOnClickListener(v -> dismiss());
        head.addView(close);
        root.addView(head);

        dayBar = new LinearLayout(activity);
        dayBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(dayBar);
        for (final String day : DAYS) {
            TextView tab = text(day, 14);
            tab.setPadding(dp(10), dp(8), dp(10), dp(8));
            tab.setOnClickListener(v -> load(day));
            dayBar.addView(tab);
        }

        ScrollView scroll = new ScrollView(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));

        setContentView(root);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the popup over parent and loads the day the page shows. */
    public void show(View parent) {
        int height = parent.getHeight();
        setHeight(height > 0 ? height : AppUtils.getScreenHeight() / 2);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        load(dayLabel);
    }

    private void load(final String day) {
        shownDay = day;
        for (int i = 0; i < dayBar.getChildCount(); i++) {
            TextView tab = (TextView) dayBar.getChildAt(i);
            tab.setTextColor(TextUtils.equals(tab.getText(), day) ? Color.parseColor("#557CE7")
                    : (dark ? Color.WHITE : Color.parseColor("#333333")));
        }
        list.removeAllViews();
        API_Live.ins().getTvTimerList("", programId, dateOf(day), new HttpCallback() {
            @Override
            public boolean onStringResponse(String result, int code, String msg, int id, boolean fromCache) {
                if (!TextUtils.equals(shownDay, day)) {
                    return false;
                }
                if (code != 200 || TextUtils.isEmpty(result)) {
                    ToastUtil.showBottomToast(TextUtils.isEmpty(msg) ? "请求节目单失败" : msg);
                    return false;
                }
                showList(day, GsonUtils.jsonToList(result, TvListBean.class));
                return false;
            }
        });
    }

    private void showList(final String day, final ArrayList<TvListBean> programmes) {
        list.removeAllViews();
        if (programmes == null) {
            return;
        }
        boolean sameDay = TextUtils.equals(day, dayLabel);
        for (int i = 0; i < programmes.size(); i++) {
            final int index = i;
            TvListBean bean = programmes.get(i);
            String state = "1".equals(bean.getNow()) ? "直播中" : ("2".equals(bean.getNow()) ? "未开始" : "回看");
            TextView row = text(bean.getStart_time() + "  " + bean.getTitle() + "  " + state, 14);
            row.setPadding(0, dp(10), 0, dp(10));
            if (sameDay && i == currentIndex) {
                row.setTextColor(Color.parseColor("#557CE7"));
            } else if ("2".equals(bean.getNow())) {
                row.setTextColor(Color.parseColor("#999999"));
            }
            row.setOnClickListener(v -> {
                if ("2".equals(bean.getNow())) {
                    ToastUtil.showBottomToast("节目还未播出");
                    return;
                }
                if (sameDay) {
                    callback.selectVideo(index);
                } else {
                    callback.selectVideoList(day, programmes, index);
                }
                dismiss();
            });
            list.addView(row);
        }
    }

    /** The date of a day label as yyyy-MM-dd; "" (today) for today or an unknown label. */
    private static String dateOf(String day) {
        int offset;
        if ("昨天".equals(day)) {
            offset = -1;
        } else if ("明天".equals(day)) {
            offset = 1;
        } else {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(activity);
        view.setText(value == null ? "" : value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        return view;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
