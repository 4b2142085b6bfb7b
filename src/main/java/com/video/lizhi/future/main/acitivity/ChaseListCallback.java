/*
 * Builds the calendar screen from one server reply by filling ChaseCalendarActivity's day_list,
 * fragments and zhuiGengTimeListAdapter. ChaseCalendarPageListener later reads the adapter and
 * rv_tab, so swipes and tab taps stay in step only after this has run.
 */
package com.video.lizhi.future.main.acitivity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.adapter3.ChaseDayAdapter;
import com.video.lizhi.home.feed.CommunityVideoFragment;
import com.video.lizhi.server.entry.ChaseListInfo;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.adapter.CalanderFragmentAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar reply of ChaseCalendarActivity. The server sends seven lists, Monday to Sunday; each
 * becomes a day tab (date of that weekday in the current week, "今天" for today, and 周X) and a
 * CommunityVideoFragment page. Today's page is shown first.
 */
class ChaseListCallback extends HttpCallback {
    /**
     * Index i in WEEK, in the server list and in todayIndex all mean the same weekday, with 0
     * being Monday. Its length also caps the loop at seven pages.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    final ChaseCalendarActivity activity;

    ChaseListCallback(ChaseCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String result, int errorNo, String msg, int reserved, boolean isCache) {
        // A reply that arrives after the activity has started finishing touches none of its views.
        if (activity.isFinishing()) {
            return false;
        }
        // The loader is stopped and hidden before the status is checked, so a failed request does
        // not leave it spinning.
        if (activity.iv_load_bg.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) activity.iv_load_bg.getBackground()).stop();
        }
        activity.iv_load_bg.setVisibility(View.GONE);
        // Any status other than 200 ends here, leaving the tabs and pages as they were.
        if (errorNo != 200) {
            return false;
        }
        ChaseListInfo model = new Gson().fromJson(result, ChaseListInfo.class);
        ArrayList<ArrayList<VideoModel>> list = model == null ? null : model.getList();
        // A reply that Gson turns into null, or that has no list, also leaves the screen
        // unchanged.
        if (list == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        // Calendar.MONDAY is 2 and SUNDAY is 1, so Monday gives 0 and Sunday 6.
        int todayIndex = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.CHINA);
        activity.day_list = new ArrayList<>();
        // fragments is cleared rather than replaced, so a second reply rebuilds the pages instead
        // of appending to them.
        activity.fragments.clear();
        for (int i = 0; i < list.size() && i < WEEK.length; i++) {
            // Each day starts from a fresh clone, so today is never shifted. For example, on a
            // Wednesday (todayIndex 2), i=0 adds -2 days to give Monday and i=6 adds 4 days to
            // give Sunday.
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DAY_OF_MONTH, i - todayIndex);
            ChaseListInfo.DayList dayList = new ChaseListInfo.DayList();
            // Dates are formatted as MM.dd, so a tab reads like "03.18".
            dayList.setDay(i == todayIndex ? "今天" : format.format(day.getTime()));
            dayList.setWeek("周" + WEEK[i]);
            activity.day_list.add(dayList);

            CommunityVideoFragment fragment = CommunityVideoFragment.newInstance("周" + WEEK[i]);
            // A null day list becomes an empty one, so every page gets a non-null list.
            fragment.setData(i, list.get(i) == null ? new ArrayList<VideoModel>() : list.get(i), WEEK[i]);
            activity.fragments.add(fragment);
        }
        // A tap on a day tab moves the pager, and a swipe moves the tab through
        // ChaseCalendarPageListener.
        activity.zhuiGengTimeListAdapter = new ChaseDayAdapter(activity, activity.day_list, new ChaseDayAdapter.DaySelectCallback() {
            @Override
            public void onDaySelected(int day) {
                activity.v_page.setCurrentItem(day);
            }
        });
        activity.rv_tab.setAdapter(activity.zhuiGengTimeListAdapter);
        activity.v_page.setAdapter(new CalanderFragmentAdapter(activity.getSupportFragmentManager(), activity.fragments));
        // The offscreen limit equals the page count, so every day page stays alive while swiping.
        activity.v_page.setOffscreenPageLimit(activity.fragments.size());
        // If the server sent fewer lists than todayIndex+1, today has no page and the pager stays
        // on its first page.
        if (todayIndex < activity.fragments.size()) {
            activity.v_page.setCurrentItem(todayIndex);
            activity.zhuiGengTimeListAdapter.setSelectedDay(todayIndex);
            activity.rv_tab.scrollToPosition(todayIndex);
        }
        return false;
    }
}
