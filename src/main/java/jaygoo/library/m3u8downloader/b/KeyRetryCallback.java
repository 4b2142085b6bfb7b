/*
 * Retry policy for key downloads. On an error it calls KeyFetcher.fetchKey again with retryCount +
 * 1 while retryCount is below 3; after that it sets the shared static M3u8State.keyFailed flag and
 * reports the failure through downloadErrorCallback. A successful download is only logged.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import jaygoo.library.m3u8downloader.DownloadErrorCallback;
import jaygoo.library.m3u8downloader.M3u8State;

class KeyRetryCallback implements Downloader.DownloadListener {

    KeyRetryCallback(int retryCount, String url, String savePath, String ts, DownloadErrorCallback downloadErrorCallback) {
        this.retryCount = retryCount;
        this.url = url;
        this.savePath = savePath;
        this.ts = ts;
        this.downloadErrorCallback = downloadErrorCallback;
    }

    @Override
    public void onSuccess(int length) {
        Log.e("key下载", "Key下载成功" + length);
    }

    @Override
    public void onError() {
        // Starting from 0, as M3u8ParseCallback does, attempts run with counts 0, 1, 2 and 3, so
        // there are four attempts in all before the key is marked as failed.
        if (retryCount < 3) {
            KeyFetcher.fetchKey(url, savePath, ts, retryCount + 1, downloadErrorCallback);
        } else {
            M3u8State.keyFailed = true;
            downloadErrorCallback.error("key下载失败");
            Log.e("key下载", "Key下载失败");
        }
    }

    @Override
    public void onProgress(float progress) {

    }

    final int retryCount;
    final String url;
    final String savePath;
    final String ts;
    final DownloadErrorCallback downloadErrorCallback;
}
