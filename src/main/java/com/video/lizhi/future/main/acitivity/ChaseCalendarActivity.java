/*
 * Hosts a horizontal tab strip above a ViewPager, with a looping loading animation. initView finds
 * the views and starts the animation, and initData gives the strip a horizontal layout, attaches a
 * page listener and requests the calendar list asynchronously. The back button finishes the
 * screen.
 */
package com.video.lizhi.future.main.acitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.ChaseDayAdapter;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.ChaseListInfo;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

public class ChaseCalendarActivity extends BaseActivity {
    ArrayList<ChaseListInfo.DayList> day_list;

    WrapRecyclerView rv_tab;
    ViewPager v_page;
    ImageView iv_load_bg;
    ChaseDayAdapter zhuiGengTimeListAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        super.initData();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation makes rv_tab scroll sideways as a tab strip instead of as a
        // vertical list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(manager);
        v_page.addOnPageChangeListener(new ChaseCalendarPageListener(this));
        // The request is asynchronous; ChaseListCallback receives this activity so its response
        // handling can reach these fields after initData returns.
        API_TV.ins().getCalendarList("", new ChaseListCallback(this));
    }

    public static void statActivity(Context context) {
        context.startActivity(new Intent(context, ChaseCalendarActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        // The activity itself is the click listener, so the back tap is routed to onClick below.
        findViewById(R.id.iv_back).setOnClickListener(this);

        rv_tab = findViewById(R.id.rv_tab);
        v_page = findViewById(R.id.v_page);
        // The layout must give iv_load_bg an AnimationDrawable background, or the cast on the next
        // line throws ClassCastException.
        iv_load_bg = findViewById(R.id.iv_load_bg);
        ((AnimationDrawable) iv_load_bg.getBackground()).start();
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first so base-class handling still happens for every click.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // The isFinishing guard avoids a second finish when the screen is already closing,
                // for example after a double tap.
                if (isFinishing())
                    return;
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }
}
