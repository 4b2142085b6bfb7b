/*
 * Starts the download of a key file. It logs its arguments, builds a URL without repeated path
 * segments, and copies the headers from M3u8Utils.getHeaders() into OkGo HttpHeaders. It then runs
 * a new Downloader whose KeyRetryCallback calls fetchKey again with a higher retryCount when the
 * download fails.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jaygoo.library.m3u8downloader.DownloadErrorCallback;
import jaygoo.library.m3u8downloader.M3u8Utils;

public class KeyFetcher {
    public static void fetchKey(String url, String savePath, String ts, int retryCount, DownloadErrorCallback downloadErrorCallback) {
        Log.w("localm3u8key", url);
        Log.w("localm3u8key", savePath);
        Log.w("localm3u8key", ts);
        Downloader downloader = new Downloader();
        String DURL = url;
        try {
            //去掉url里面的重复组装
            StringBuffer resultSb = new StringBuffer();
            String urlPrefix = url.substring(0, 10);
            String newUrl = url.substring(10, url.length());
            for (String s : newUrl.split("\\/")) {
                if (!s.isEmpty() && !("/" + resultSb.toString()).contains("/" + s + "/")) {
                    resultSb.append(s + "/");
                }
            }
            DURL = urlPrefix + resultSb.toString().substring(0, resultSb.toString().length() - 1);
        } catch (Exception e) {

        }

        HashMap<String, String> headers = M3u8Utils.getHeaders();
        HttpHeaders headers1 = new HttpHeaders();
        // A null or empty header map leaves the request without extra headers.
        if (null != headers && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                headers1.put(next.getKey(), next.getValue());
            }
        }
        // The retry callback gets the original url, not DURL, so every retry cleans the URL again.
        downloader.startDownload(DURL, savePath, ts, headers1, new KeyRetryCallback(retryCount, url, savePath, ts, downloadErrorCallback));
    }
}
