/*
 * WebViewClient that lets the page load only http, https or file URLs.
 */
package com.video.lizhi.future.video.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyVideoPlayWebViewClient extends WebViewClient {
    final MyVideoPlayActivity activity;

    MyVideoPlayWebViewClient(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels the load, so any other scheme is dropped silently. Every https
        // URL already passes the http test.
        if (!url.startsWith("http") && !url.startsWith("file") && !url.startsWith("https")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
