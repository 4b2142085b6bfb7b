/*
 * Loads a video page in a WebView. startVideoWebView shows a toast and stops when the URL is
 * empty; otherwise it passes url and title as extras, which onCreate reads to set the title and
 * load the page. The window is laid out full screen under the status bar, with a spacer view sized
 * to the status bar height. The WebView is resumed, paused and destroyed along with the activity,
 * and in landscape the back key runs a script from AdJsInjector instead of closing the screen.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.ToastUtil;

public class MyVideoPlayActivity extends AppCompatActivity {
    private WebView my_web;
    private String url = "";
    private String title = "";
    private TextView title1;
    private View title_bar;
    public boolean isloginde = false;

    private AdJsInjector mBrowserJsInject;

    /**
     * 打开播放界面
     *
     * @param context
     */
    public static void startVideoWebView(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showCenterToast("获取播放数据失败");
            return;
        }
        Intent intent = new Intent(context, MyVideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the layout extend under the status bar. That is why initWebView gives
        // v_title the status bar's height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_video_test);
        // The injector is created before any key event can arrive, since onKeyDown uses it in
        // landscape.
        mBrowserJsInject = new AdJsInjector();
        initWebView();
    }

    private void initWebView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        my_web = findViewById(R.id.my_web);
        title1 = findViewById(R.id.title);
        title_bar = findViewById(R.id.title_bar);
        // Prefixing an empty string turns a null title into the text "null" instead of failing.
        title1.setText("" + title);
        View viewById = findViewById(R.id.v_title);
        viewById.getLayoutParams().height = AppUtils.getStatusBarHeight(this);
        viewById = findViewById(R.id.ib_back);
        viewById.setOnClickListener(new MyVideoPlayBackListener(this));

        my_web.setWebViewClient(new MyVideoPlayWebViewClient(this));
        WebSettings webSetting = my_web.getSettings();
        webSetting.setAppCacheEnabled(true);// 是否使用缓存
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setDatabaseEnabled(true); //开启 database storage API 功能
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        // A wide viewport combined with overview mode makes the page lay out at the screen width.
        webSetting.setUseWideViewPort(true);
        // JavaScript is needed both for the page itself and for the script that onKeyDown loads in
        // landscape.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        my_web.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int mOrientation = getResources().getConfiguration().orientation;
            // In portrait the back key keeps its default handling and leaves the screen.
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                return super.onKeyDown(keyCode, event);
            } else {
                // Because super is skipped and false is returned, the default back handling never
                // starts and the screen stays open. Instead, a script built from the current url
                // is loaded into the page.
                my_web.loadUrl(mBrowserJsInject.buildDispatchClickScript(url));
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused together with the activity, so the page's processing
        // is paused while the screen is hidden.
        my_web.onResume();
    }

    @Override
    protected void onPause() {
        my_web.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        my_web.destroy();
        super.onDestroy();
    }

}
