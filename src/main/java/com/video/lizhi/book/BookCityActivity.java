/*
 * Full-screen book city page built from activity_bookcity_root. initView pulls the fm_root
 * container up into the status bar area, gives the back button an 8dp left and 15dp top margin,
 * and logs an open event. Tapping back finishes the activity, and each onResume hands the device
 * id, as bytes, to DeviceIdUtil.handle.
 */
package com.video.lizhi.book;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.nextjoy.library.util.DeviceIdUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.UMUpLog;

public class BookCityActivity extends BaseActivity {

    private static final String TAG = "AboutActivity";

    /**
     * Needs an Activity context, because FLAG_ACTIVITY_NEW_TASK is not added, and Android requires
     * it when starting from any other context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BookCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookcity_root;
    }


    @Override
    public void initView() {
        setStatusBar();
        View titleLy = findViewById(R.id.iv_back);
        titleLy.setOnClickListener(this);

        // Both casts assume these views sit in a RelativeLayout, and the margins are changed in
        // place on the existing params objects.
        RelativeLayout.LayoutParams imageParmas = (RelativeLayout.LayoutParams) titleLy.getLayoutParams();
        imageParmas.setMargins(DeviceUtil.dipToPixel(8.0F, this), DeviceUtil.dipToPixel(15.0F, this), 0, 0);
        View rylayout = findViewById(R.id.fm_root);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rylayout.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The top margin is minus the status bar height: with a 24px bar, fm_root moves up 24px
        // into the status bar area.
        layoutParams.setMargins(0, -statusBarHeight, 0, 0);
        UMUpLog.upLog(this, "open_book_hom");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!isFinishing()) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceIdUtil.handle(PhoneInfoUtil.getOneDeviceId(AppUtils.getApplication()).getBytes());
    }
}
