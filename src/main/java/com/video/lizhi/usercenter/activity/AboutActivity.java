/*
 * About screen: it shows the app version and logo, plus a business contact line that depends on
 * the installed package name. Taps on certain views count toward hidden actions. Five taps on the
 * IMEI view trigger an upload, five taps on the version show the channel, and in debug builds a
 * logo tap copies the push device token. initData relies on initView having already assigned the
 * views.
 */
package com.video.lizhi.usercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.ChannelUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_Stting;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;

/**
 * 关于程序
 */
public class AboutActivity extends BaseActivity {

    private static final String TAG = "AboutActivity";
    private TextView tv_version;
    private ImageView iv_logo;
    private View ib_back;
    /**
     * Counts taps on the version text. It resets to 0 on the fifth tap, so the toast appears on
     * every fifth tap.
     */
    private int num = 0;
    private TextView about_imei;
    private TextView tv_text_3;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        tv_version.setText(getString(R.string.about_version, PhoneInfoUtil.getAppVersionName(this)));
        iv_logo.setBackgroundResource(R.mipmap.logo);

        // The contact line is chosen by exact package name. A package that matches none of the
        // three keeps the text from the layout.
        if (TextUtils.equals(getPackageName(), "com.video.lizhi")) {
            tv_text_3.setText("商务合作：partner1@mail.example");
        } else if (TextUtils.equals(getPackageName(), "com.fanqie.lizhi")) {
            tv_text_3.setText("商务合作：partner2@mail.example");
        } else if (TextUtils.equals(getPackageName(), "com.fengqing.tv")) {
            tv_text_3.setText("商务合作：partner3@mail.example");
        }

    }

    @Override
    public void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_version = findViewById(R.id.tv_version);
        iv_logo = findViewById(R.id.iv_logo);
        about_imei = findViewById(R.id.about_imei);
        tv_text_3 = findViewById(R.id.tv_text_3);
        tv_version.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        iv_logo.setOnClickListener(this);
        about_imei.setOnClickListener(this);

        // The status bar is made white only when the system is not in dark mode.
        if(!AppUtils.isDarkMode(this)){
            AppUtils.setStatusBarWhite(this);
        }

    }

    /**
     * Counts taps on the IMEI view, the same way num counts taps on the version.
     */
    int imeiNum = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.about_imei:
                imeiNum++;
                // On the fifth tap, for example, the counter returns to 0 and upImei is sent with
                // a null callback, so nothing here handles the result.
                if (imeiNum == 5) {
                    imeiNum = 0;
                    API_Stting.ins().upImei(TAG,null);
                }
                break;
            case R.id.tv_version:
                num++;
                if (num == 5) {
                    num = 0;
                    // Shows the channel name prefixed with an underscore. "unchannel" is passed as
                    // the fallback when ChannelUtil has no channel.
                    ToastUtil.showBottomToast("_" + ChannelUtil.getChannel(this, "unchannel"));
                }
                break;
            case R.id.iv_logo:
                // Copying the stored deviceToken to the clipboard happens only when
                // AppUtils.debugEnabled is set. The log call below runs either way.
                if (AppUtils.debugEnabled) {
                    TextFormatUtil.copyToClipboard(this,PreferenceHelper.ins().getStringShareData("deviceToken",""));
                    ToastUtil.showBottomToast("已复制友盟deviceToken ： "+PreferenceHelper.ins().getStringShareData("deviceToken","")+"到剪切板");
                }
                AppLogger.d(getTestDeviceInfo(this));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Returns an empty string, so the logo-tap log entry is empty.
     */
    public String getTestDeviceInfo(Context context) {
        return "";
    }

}
