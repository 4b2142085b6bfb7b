/*
 * Downloads a file to a given folder and name. startDownload sends the request through the client
 * and attaches a KeyCallback; if that attempt fails, KeyCallback calls downloadFile, which repeats
 * the GET through OkGo with a FileDownloadCallback. Both paths report to the same
 * DownloadListener, and cancel acts on the request that startDownload stored last.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

public class Downloader {
    private a.d.a.a.j currentRequest = null;
    private a.d.a.c_2 client;

    public Downloader() {
        client = a.d.a.c_2.b();
        client.d().a(1);
    }

    public void startDownload(String durl, String filePath, String fileName, HttpHeaders headers, DownloadListener downloadListener) {
        try {
            //取消所有下载
            if (currentRequest != null) {
                currentRequest.a();
                currentRequest.b();
            }else {
                if (client != null){
                      client.f();
                    client.e();
                }
            }
            client.d(filePath);
            Request request = OkGo.get(durl);
            // Headers are cleared first, so the request carries only the headers passed in.
            request.removeAllHeaders();
            request.headers(headers);
            currentRequest = a.d.a.c_2.a(durl, request);
            // durl is passed twice, once as the tag and once as the URL that KeyCallback retries
            // with downloadFile.
            currentRequest.a(new KeyCallback(Downloader.this, durl, durl, headers, filePath, fileName, downloadListener)).d();
            currentRequest.a(fileName);
            currentRequest.e();

        } catch (Exception e) {
            // Any exception while setting up the request reports onError exactly once to the
            // caller's listener.
            Log.e("下载通知", "下载异常" + "22");
            downloadListener.onError();
        }
    }

    /**
     * Fallback path used by KeyCallback; an exception while building the request is caught without
     * telling the listener, so results reach the listener only through FileDownloadCallback.
     */
    public void downloadFile(String durl, HttpHeaders headers, String filePath, String fileName, DownloadListener downloadListener) {
        try {
            Request request1 = OkGo.get(durl);
            request1.removeAllHeaders();
            ((GetRequest) request1.headers(headers)).execute(new FileDownloadCallback(Downloader.this, filePath, fileName, downloadListener));
        } catch (Exception e) {
        }
    }

    public interface DownloadListener {
        void onProgress(float progress);

        /**
         * The meaning of length depends on the path: KeyCallback passes the saved file's size,
         * while FileDownloadCallback always passes 1.
         */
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
