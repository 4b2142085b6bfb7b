/*
 * Forwards two download events to an M3u8Downloader.Listener. The c override reports onError and
 * the two-argument a override reports onSuccess with the saved file's size; the other overrides
 * are empty, so this class never calls onProgress.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import com.lzy.okgo.model.Progress;

import java.io.File;

class DownloadCallback extends a.d.a.a.a_2 {
    DownloadCallback(M3u8Downloader m3u8Downloader, Object tag, M3u8Downloader.Listener listener) {
        super(tag);
        this.m3u8Downloader=m3u8Downloader;
        this.listener=listener;
    }

    @Override
    public void a(Progress progress) {

    }

    @Override
    public void c(Progress progress) {
        Log.e("下载通知", "下载异常" + "11");
        listener.onError();
    }

    @Override
    public void b(Progress progress) {

    }

    @Override
    public void d(Progress progress) {

    }

    @Override
    public void a(File file, Progress progress) {
        // The size in bytes is cast to int, so it is exact only below 2^31 bytes.
        listener.onSuccess((int) file.length());
    }

    final M3u8Downloader m3u8Downloader;

    final M3u8Downloader.Listener listener;
}
