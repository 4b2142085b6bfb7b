package com.video.lizhi.rest.Acticity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.CustomShareBoard;
import com.video.lizhi.utils.views.SelectPicPop;
import com.video.lizhi.utils.views.popup.SelectIndustryPopup;

/**
 * The in-app web page: a title bar (back, title, and a share button when the opener allows
 * sharing) over a WebView. The page can talk to the app through the JavaScript object
 * {@value #JS_NAME} ({@link JsBridge}): ask for the signed-in user, pick a picture, choose an
 * industry, close the page.
 */
public class GeneralWebActivity extends BaseActivity {
    public static final String JS_NAME = "android";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_IMAGE = "image";
    private static final String EXTRA_SHARE = "share";
    private static final int EVENT_PIC_SELECTED = 6145;

    WebView mWebView;
    SelectIndustryPopup selectIndustryPopup;
    /** Asked for before the camera is used. */
    final String[] mPermissionList = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /** Path (a "file://" URI) of the picture last picked or cropped for the page. */
    String path;

    private TextView titleView;
    private ProgressBar progressBar;
    private String title;
    private String url;
    private final EventListener eventListener = new GeneralWebEventListener(this);

    public static void start(Context context, String title, String url) {
        start(context, title, url, null, false);
    }

    /**
     * @param image picture of the share card
     * @param share whether the title bar offers sharing the page
     */
    public static void start(Context context, String title, String url, String image, boolean share) {
        Intent intent = new Intent(context, GeneralWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IMAGE, image);
        intent.putExtra(EXTRA_SHARE, share);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        setContentView(buildContent(getIntent().getBooleanExtra(EXTRA_SHARE, false)));
        titleView.setText(title == null ? "" : title);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.addJavascriptInterface(new JsBridge(this), JS_NAME);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                // Other schemes (app links, tel:, ...) go to whichever app handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The opener's title wins; an untitled opener shows the page's own title.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        EventManager.getInstance().addListener(EVENT_PIC_SELECTED, eventListener);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().removeListener(EVENT_PIC_SELECTED, eventListener);
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(JS_NAME);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private View buildContent(boolean share) {
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (48 * density);
        int pad = (int) (12 * density);

        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.fl_root);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout bar = new FrameLayout(this);
        TextView back = barButton("〈", pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(this);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        titleLp.leftMargin = barHeight + pad;
        titleLp.rightMargin = barHeight + pad;
        bar.addView(titleView, titleLp);
        if (share) {
            TextView shareView = barButton("分享", pad);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePage();
                }
            });
            bar.addView(shareView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        column.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * density)));

        mWebView = new WebView(this);
        column.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** Whether the page now shown is on the same host as the URL this screen was opened with. */
    private boolean isOpenerSite() {
        String current = mWebView.getUrl();
        if (current == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private TextView barButton(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private void sharePage() {
        String pageTitle = titleView.getText().toString();
        String pageUrl = mWebView.getUrl() == null ? url : mWebView.getUrl();
        CustomShareBoard board = new CustomShareBoard(this, false, null);
        board.setShareInfo("", pageTitle, pageTitle, getIntent().getStringExtra(EXTRA_IMAGE), pageUrl);
        board.showPopup(true);
    }

    /**
     * What the page may call (as {@code android.name()} from JavaScript). Calls arrive on a
     * background thread and are moved to the main thread.
     */
    public static class JsBridge {
        final GeneralWebActivity activity;
        final GeneralWebActivity webActivity;

        JsBridge(GeneralWebActivity activity) {
            this.activity = activity;
            this.webActivity = activity;
        }

        /**
         * Answers by calling the page's {@code getUserData(json)} with the signed-in user
         * (uid, token, nickname, headpic, mobile; empty strings when nobody is signed in).
         */
        @JavascriptInterface
        public void getUserData() {
            UserManager user = UserManager.ins();
            JsonObject json = new JsonObject();
            json.addProperty("uid", user.getUid());
            json.addProperty("token", user.getToken());
            json.addProperty("nickname", user.getNickname());
            json.addProperty("headpic", user.getHeadpic());
            json.addProperty("mobile", user.getMobile());
            final String data = json.toString();
            webActivity.mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Only the opener's own site is told who is signed in.
                    if (webActivity.isOpenerSite()) {
                        new UserDataScriptRunner(JsBridge.this, data).run();
                    }
                }
            });
        }

        /** Offers camera or gallery; the picked picture's path is then {@link #getPicPath()}. */
        @JavascriptInterface
        public void selectPic() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectPicPop pop = new SelectPicPop(activity);
                    pop.setSelectPicListener(new PicSourceSelectListener(JsBridge.this));
                    pop.show(activity.findViewById(R.id.fl_root));
                }
            });
        }

        /** Path of the picture picked last, "" before any. */
        @JavascriptInterface
        public String getPicPath() {
            return activity.path == null ? "" : activity.path;
        }

        /** Shows the industry chooser; the choice comes back through the page's getAuthTrade(a, b). */
        @JavascriptInterface
        public void selectIndustry() {
            activity.runOnUiThread(new ShowIndustryPopupTask(this));
        }

        @JavascriptInterface
        public void close() {
            activity.finish();
        }
    }

    /**
     * Turns the URIs a document picker returns into file paths.
     */
    public static class UriPathResolver {

        public static boolean isExternalStorageDocument(Uri uri) {
            return "com.android.externalstorage.documents".equals(uri.getAuthority());
        }

        public static boolean isDownloadsDocument(Uri uri) {
            return "com.android.providers.downloads.documents".equals(uri.getAuthority());
        }

        public static boolean isMediaDocument(Uri uri) {
            return "com.android.providers.media.documents".equals(uri.getAuthority());
        }

        /** The "_data" column (file path) of the row the query finds, or null. */
        public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
            if (uri == null) {
                return null;
            }
            String column = "_data";
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(column));
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }
}
