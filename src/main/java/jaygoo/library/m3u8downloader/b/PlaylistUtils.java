package jaygoo.library.m3u8downloader.b;

import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import jaygoo.library.m3u8downloader.DownloadErrorCallback;
import jaygoo.library.m3u8downloader.PlaylistCallback;
import jaygoo.library.m3u8downloader.M3u8Utils;
import jaygoo.library.m3u8downloader.bean.M3U8;
import jaygoo.library.m3u8downloader.bean.M3U8Ts;

import okhttp3.Request;

/**
 * Reading a playlist: parse() fetches it (with M3u8Utils' headers, through OkGo's client) and hands
 * the answer to M3u8ParseCallback, which reports the media playlist to a PlaylistCallback. A list
 * with a single entry is a master playlist pointing at its media playlist, or a video of one
 * segment; downloadSingle follows it.
 */
public class PlaylistUtils {
    /** Whether the playlist read last had an AES-128 key. */
    public static volatile boolean encrypted = false;

    /**
     * Reads the playlist at url. fileDir is the folder the download is kept in (its key goes
     * there); when empty it is the url's own folder (p.a(url)). name is what a URL that turns out
     * to be the video itself is saved under (DownloadErrorCallback.turn).
     */
    public static void parse(String url, String name, String fileDir, DownloadErrorCallback listener, PlaylistCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            listener.error("无效的下载地址" + url);
            return;
        }
        HashMap<String, String> headers = M3u8Utils.getHeaders();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build())
                .enqueue(new M3u8ParseCallback(listener, url, name, fileDir, callback));
    }

    /** The folder of a download: a URL's own folder (p.a(url)); a local folder is itself. */
    public static String getDirName(String urlOrDir) {
        if (urlOrDir != null && (urlOrDir.startsWith("http://") || urlOrDir.startsWith("https://"))) {
            return p.a(urlOrDir);
        }
        return urlOrDir;
    }

    /** The absolute URL of entry ts of the playlist at m3u8Url. */
    public static String buildTsUrl(String m3u8Url, String ts) {
        if (ts.startsWith("http://") || ts.startsWith("https://")) {
            return ts;
        }
        String base = m3u8Url;
        int query = base.indexOf('?');
        if (query >= 0) {
            base = base.substring(0, query);
        }
        if (ts.startsWith("/")) {
            int hostEnd = base.indexOf('/', base.indexOf("://") + 3);
            return (hostEnd < 0 ? base : base.substring(0, hostEnd)) + ts;
        }
        return base.substring(0, base.lastIndexOf('/') + 1) + ts;
    }

    /**
     * Follows the single entry of a playlist. entry is "&lt;entry URL&gt;&amp;&amp;&amp;&lt;playlist
     * URL&gt;": an entry that is itself a playlist is read in its turn (kept in the first
     * playlist's folder); anything else is the one segment of the video.
     */
    public static void downloadSingle(String entry, DownloadErrorCallback listener, String name, PlaylistCallback callback) {
        String[] parts = entry.split("&&&");
        String entryUrl = parts[0];
        String playlistUrl = parts.length > 1 ? parts[1] : parts[0];
        String path = entryUrl.contains("?") ? entryUrl.substring(0, entryUrl.indexOf('?')) : entryUrl;
        if (path.endsWith(".m3u8") || path.endsWith(".M3U8")) {
            parse(entryUrl, name, getDirName(playlistUrl), listener, callback);
            return;
        }
        M3U8 single = new M3U8();
        single.setBasePath(playlistUrl.substring(0, playlistUrl.lastIndexOf('/') + 1));
        single.addTs(new M3U8Ts(entryUrl, 0));
        callback.onM3u8Parsed(single);
    }

}
