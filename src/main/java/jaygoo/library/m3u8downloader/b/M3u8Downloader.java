/*
 * Downloads one file at a time to a folder and name through the client, with a DownloadCallback
 * that passes the results to a Listener. Unlike Downloader, it takes headers as a plain map and
 * copies them into HttpHeaders, does not clear the request's headers first, and has no fallback
 * download.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class M3u8Downloader {
    private a.d.a.a.j currentRequest = null;
    private a.d.a.c_2 client;

    public M3u8Downloader() {
        client = a.d.a.c_2.b();
        client.d().a(5);
    }

    public void startDownload(String durl, String filePath, String fileName, HashMap<String, String> headers, Listener downloadListener) {
        try {
            //取消所有下载
            if (currentRequest != null && client != null) {
                currentRequest.a();
                client.e();
            }
            client.d(filePath);
            Request request = OkGo.get(durl);
            HttpHeaders headers1 = new HttpHeaders();
            // A null or empty map leaves the request with no added headers.
            if (null != headers && headers.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    headers1.put(next.getKey(), next.getValue());
                }
            }
            request.headers(headers1);
            currentRequest = a.d.a.c_2.a(durl, request);
            // The URL doubles as the tag given to DownloadCallback.
            currentRequest.a(new DownloadCallback(M3u8Downloader.this, durl, downloadListener)).d();
            currentRequest.a(fileName);
            currentRequest.e();

        } catch (Exception e) {
            // Any exception during setup reports onError once to the caller's listener.
            Log.e("下载通知", "下载异常" + "22");
            downloadListener.onError();
        }
    }

    public interface Listener {
        void onProgress(float progress);

        void onSuccess(int length);

        void onError();
    }

    /**
     * Does nothing until startDownload has stored a request; exceptions are only logged.
     */
    public void cancel() {
        try {
            if (currentRequest != null) {
                currentRequest.a();
                client.e();
                currentRequest.b();
                client.f();
            }
        } catch (Exception e) {
            Log.e("下载通知", "下载异常" + "33");
        }
    }
}
