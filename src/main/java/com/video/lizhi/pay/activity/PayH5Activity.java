/*
 * Shows a payment web page in a WebView and hands off to external payment apps. initView reads
 * pay_type from the intent and configures the WebView, then initData loads pay_h5_url through
 * H5Pay. Links with app schemes are opened through ACTION_VIEW, and returning to this screen after
 * it was stopped closes it. onDestroy sends event 4370, which PayActionActivity uses to start
 * checking the order.
 */
package com.video.lizhi.pay.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PayH5Activity extends BaseActivity {
    private WebView pay_webview;
    int pay_type;
    boolean isNoCallBackPay = false;

    /**
     * Type 12 loads the URL plainly, and type 21 loads it with a Referer header and swaps in
     * WebKeyListener; any other type loads nothing.
     */
    private void H5Pay(String url, int pay_type) {
        if (pay_type == 12) {
            pay_webview.loadUrl(url);
        } else if (pay_type == 21) {
            Map<String, String> map = new HashMap<>();
            map.put("Referer", "http://paycenter-test.example");
            pay_webview.loadUrl(url, map);
            pay_webview.setOnKeyListener(new WebKeyListener(this));
        }
    }

    private void initWebView() {
        pay_webview = findViewById(R.id.wv_pay);
        pay_webview.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        pay_webview.getSettings().setSupportZoom(true);
        pay_webview.getSettings().setBuiltInZoomControls(true);
        //支持ViewPort属性
        pay_webview.getSettings().setUseWideViewPort(true);
        pay_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        pay_webview.getSettings().setLoadWithOverviewMode(true);
        // SDK 19 and up render with a hardware layer, and SDK 11 to 18 with a software layer.
        if (Build.VERSION.SDK_INT >= 21) {
            pay_webview.getSettings().setMixedContentMode(0);
            pay_webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 19) {
            pay_webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 19) {
            // 较低版本使用软件渲染
            pay_webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, pages may load HTTP content inside HTTPS pages.
            pay_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        pay_webview.setWebViewClient(new MyWebViewClent());
        pay_webview.setOnKeyListener(new ActivityKeyListener(this));
    }

        /**
         * Coming back after being stopped, such as from the payment app opened below, finishes the
         * screen so onDestroy can trigger the order check.
         */
        @Override
        protected void onRestart() {
        super.onRestart();
            finish();
        }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_payh5;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        String pay_h5_url = getIntent().getStringExtra("pay_h5_url");
        // A missing or empty URL shows a parameter-error toast and leaves the page blank.
        if (TextUtils.isEmpty(pay_h5_url)) {
            ToastUtil.showCenterToast("支付参数错误");
            return;
        }
        H5Pay(pay_h5_url, pay_type);
    }


    @Override
    public void initView() {
        // Defaults to 12 when the intent has no pay_type; it must be set before initData calls
        // H5Pay.
        pay_type = getIntent().getIntExtra("pay_type", 12);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().sendEvent(4370, 0, 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * WebViewClient that routes app-scheme links to external apps and keeps other navigation
     * inside this WebView.
     */
    public class MyWebViewClent extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getApplicationContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of the resource that has the certificate error.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // App-scheme URLs start an external app, with a toast when none can handle them. Any
            // other URL reloads in this view, and returning true tells the WebView not to navigate
            // on its own.
            if (isAppSchemeUrl(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showCenterToast("没有安装该应用");
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.startsWith("http") || url.startsWith("https")) {
                return super.shouldInterceptRequest(view, url);
            } else {
                try {
                    // blob:, data and about: URLs are left alone, while app-scheme URLs also
                    // launch the external app from here. Returning null lets the WebView load the
                    // request normally.
                    if (url.startsWith("blob:") || url.startsWith("data") || url.startsWith("about:")) {

                    } else if (isAppSchemeUrl(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    return null;
                }
                return null;
            }

        }

        /**
         * Matches the weixin, alipays, mailto and tel schemes, each followed by a double slash, so
         * a plain "tel:123" does not match.
         */
        private boolean isAppSchemeUrl(String url) {
            return url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://");
        }
    }

}
