/*
 * Callback for the first attempt in Downloader.startDownload. When the c override gets a Progress,
 * it logs the exception held there and hands the same URL, headers, folder, name and listener to
 * Downloader.downloadFile for a second try. The two-argument a override reports the saved file's
 * size.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;

import java.io.File;

class KeyCallback extends a.d.a.a.a_2 {
    KeyCallback(Downloader downloader, Object tag, String durl, HttpHeaders headers, String filePath, String fileName, Downloader.DownloadListener downloadListener) {
        super(tag);
        this.downloader = downloader;
        this.url = durl;
        this.headers = headers;
        this.filePath = filePath;
        this.fileName = fileName;
        this.listener = downloadListener;
    }

    @Override
    public void a(Progress progress) {

    }

    @Override
    public void b(Progress progress) {

    }

    @Override
    public void c(Progress progress) {
        Log.e("下载通知", "下载异常" + "11" + progress.exception);
        // The listener is passed on unchanged, so the result of the fallback download reaches the
        // same listener, which is KeyRetryCallback when the download comes from KeyFetcher.
        downloader.downloadFile(url, headers, filePath, fileName, listener);
    }

    @Override
    public void d(Progress progress) {

    }

    @Override
    public void a(File file, Progress progress) {
        // The size is cast to int, so it is exact only below 2^31 bytes.
        listener.onSuccess((int) file.length());
    }

    final String url;
    final HttpHeaders headers;
    final String filePath;
    final String fileName;
    final Downloader.DownloadListener listener;

    final Downloader downloader;
}
