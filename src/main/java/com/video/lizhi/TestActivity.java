/*
 * Shows the test layout and, on creation, feeds the bytes of a fixed string into a jaygoo
 * m3u8downloader a_2 object, then logs what its no-argument a() returns.
 */
package com.video.lizhi;

import android.os.Bundle;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.user.activity.CommentActivity;

import okhttp3.OkHttpClient;

public class TestActivity extends CommentActivity {

    private OkHttpClient getHttpsClient() {
        OkHttpClient.Builder httpsClient = new OkHttpClient().newBuilder();
        httpsClient.hostnameVerifier(new RejectAllHostnameVerifier(this));
        return httpsClient.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);

        jaygoo.library.m3u8downloader.bean.a_2 digest=new jaygoo.library.m3u8downloader.bean.a_2();
        byte[] element="12345".getBytes();
        int offset=0;
        int delay=5;
        // Passes the bytes, an offset of 0 and 5 as the third value.
        digest.a(element,offset,delay);
        AppLogger.logDebug("打印最终"+digest.a());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
