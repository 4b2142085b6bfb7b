/*
 * OkGo FileCallback that saves the response under destFileDir and destFileName, which are handed
 * to the superclass, and reports the outcome to a Downloader.DownloadListener. Success always
 * reports a length of 1 rather than a size, and an error calls onError after the superclass has
 * handled it.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

class FileDownloadCallback extends FileCallback {

    FileDownloadCallback(Downloader downloader, String destFileDir, String destFileName, Downloader.DownloadListener callback) {
        super(destFileDir, destFileName);
        this.downloader = downloader;
        this.listener = callback;
    }

    @Override
    public void onSuccess(Response<File> response) {
        listener.onSuccess(1);
    }

    @Override
    public void downloadProgress(Progress progress) {
        // Progress goes only to the superclass; the listener's onProgress is never called.
        super.downloadProgress(progress);
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        listener.onError();
        Log.e("下载通知", "下载异常" + "22" + response.message());
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    final Downloader downloader;
    final Downloader.DownloadListener listener;
}
