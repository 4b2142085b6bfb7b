/*
 * OkHttp callback that turns a fetched playlist into an M3U8 object. onResponse rejects empty or
 * non-200 replies, sends replies that look like media to listener.turn, and reads the rest as text
 * line by line. A METHOD=AES-128 key line sets the static PlaylistUtils.encrypted flag, starts a
 * key.key download through KeyFetcher and records the key path, #EXTINF sets the duration for the
 * next URI line, and a discontinuity tag adds an empty segment. A list with exactly one entry goes
 * to PlaylistUtils.downloadSingle, and any other list goes to callback.onM3u8Parsed.
 */
package jaygoo.library.m3u8downloader.b;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import jaygoo.library.m3u8downloader.DownloadErrorCallback;
import jaygoo.library.m3u8downloader.PlaylistCallback;
import jaygoo.library.m3u8downloader.bean.M3U8;
import jaygoo.library.m3u8downloader.bean.M3U8Ts;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

class M3u8ParseCallback implements Callback {
    M3u8ParseCallback(DownloadErrorCallback listener, String url, String name, String fileDir, PlaylistCallback callback) {
        this.listener = listener;
        this.url = url;
        this.name = name;
        this.fileDir = fileDir;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("getNewKey", "error");
        // A network failure reaches the listener as an error; callback is not called.
        listener.error("获取索引失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String res = "";
        ResponseBody body = response.body();
        // OkHttp reports an unknown length as -1, so only a declared length of 0 counts as empty;
        // the body is closed before the error is reported.
        if (body == null || body.contentLength() == 0 || response.code() != 200) {
            if (body != null) body.close();
            listener.error("未返回下载文件" + url);
        } else {
            if (body.contentType() != null) {
                MediaType mediaType = body.contentType();
                // Media-looking replies: a video type or an mp4 subtype goes to listener.turn, and
                // octet-stream is read as text only when it is under 2 * 1024 * 1024 = 2,097,152
                // bytes. An unknown length of -1 also passes that test.
                if (TextUtils.equals("video", mediaType.type())
                        || TextUtils.equals("mp4", mediaType.subtype())
                        || TextUtils.equals("octet-stream", mediaType.subtype())) {
                    if (!TextUtils.equals("octet-stream", mediaType.subtype())) {
                        Log.e("", "错误下载类型BB" + mediaType.type());
                        body.close();
                        listener.turn(name);
                        return;
                    }
                    if (body.contentLength() < 1024 * 1024 * 2) {
                        res = body.string();
                    } else {
                        Log.e("", "错误下载类型AA" + mediaType.type());
                        body.close();
                        listener.turn(name);
                        return;
                    }
                } else {
                    // Any other content type, or none, is read as playlist text.
                    res = body.string();
                }
            } else {
                res = body.string();
            }

            Log.e("打印下载数据", name +"----"+ res);

            String urlHead = "";
            if (url.contains("?")) {
                String[] split = url.split("\\?");
                urlHead = split[0].substring(0, split[0].lastIndexOf("/") + 1);
            } else {
                urlHead = url.substring(0, url.lastIndexOf("/") + 1);
            }
            // Reading the text back through a UTF-8 reader splits it into lines for the tag checks
            // below.
            ByteArrayInputStream fis = new ByteArrayInputStream(res.getBytes(Charset.forName("utf8")));
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, Charset.forName("utf8")));
            String line;
            M3U8 playlist = new M3U8();
            playlist.setBasePath(urlHead);
            float seconds = 0;
            while ((line = reader.readLine()) != null) {
                Log.d("AmakeFullM3U8Url", line);
                if (line.startsWith("#")) {
                    // Only AES-128 key lines are handled; any other line starting with "#" that
                    // matches none of these branches is skipped.
                    if (line.startsWith("#EXT-X-KEY:METHOD=AES-128")) {
                        //ts加密
                        try {
                            PlaylistUtils.encrypted = true;
                            // The text after "URI=" loses its first and last characters; for
                            // URI="k.key" this gives k.key. If more attributes follow, splitting
                            // at the first quote below cuts them off.
                            String URI = line.split("URI=")[1];
                            String keyUrl = URI.substring(1, URI.length() - 1);
                            // A URI starting with http is used as it is; any other URI is joined
                            // to urlHead.
                            if (keyUrl.startsWith("http")) {
                                try {
                                    // The key is saved as key.key in the folder that getDirName
                                    // gives for fileDir, or for url when fileDir is empty.
                                    // retryCount starts at 0, and listener receives the final
                                    // failure.
                                    KeyFetcher.fetchKey(keyUrl.split("\"")[0], PlaylistUtils.getDirName(TextUtils.isEmpty(fileDir) ? url : fileDir) + File.separator, "key.key", 0, listener);
                                } catch (Exception e) {
                                    // Runs only if the first call throws; it retries with the URL
                                    // left unsplit.
                                    KeyFetcher.fetchKey(urlHead + keyUrl, PlaylistUtils.getDirName(TextUtils.isEmpty(fileDir) ? url : fileDir) + File.separator, "key.key", 0, listener);
                                }
                            } else {
                                try {
                                    KeyFetcher.fetchKey((urlHead + keyUrl).split("\"")[0], PlaylistUtils.getDirName(TextUtils.isEmpty(fileDir) ? url : fileDir) + File.separator, "key.key", 0, listener);
                                } catch (Exception e) {
                                    KeyFetcher.fetchKey(urlHead + keyUrl, PlaylistUtils.getDirName(TextUtils.isEmpty(fileDir) ? url : fileDir) + File.separator, "key.key", 0, listener);
                                }
                            }
                            if (TextUtils.isEmpty(fileDir)) {
                                // The recorded key path uses the same folder and name that the key
                                // download writes to.
                                playlist.setKey(PlaylistUtils.getDirName(url) + File.separator + "key.key");
                            } else {
                                playlist.setKey(PlaylistUtils.getDirName(fileDir) + File.separator + "key.key");
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a key line with no "URI=", leaves the
                            // key null, but PlaylistUtils.encrypted has already been set to true.
                            playlist.setKey(null);
                        }
                    } else if (line.startsWith("#EXTINF:")) {
                        // "#EXTINF:" is 8 characters; "#EXTINF:10.0,title" becomes "10.0" and then
                        // 10.0. A value that is not a number throws NumberFormatException out of
                        // onResponse.
                        line = line.substring(8);
                        if (line.contains(",")) {
                            line = line.substring(0, line.indexOf(","));
                        }
                        seconds = Float.parseFloat(line);
                    } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                        M3U8Ts ts = new M3U8Ts();
                        playlist.addTs(ts);
                    }
                } else {
                    // Blank lines add no segment but still reset the duration.
                    if (!TextUtils.isEmpty(line)) {
                        Log.d("TS分片", "加入ts" + line);
                        M3U8Ts ts = new M3U8Ts(line, seconds);
                        playlist.addTs(ts);
                    }
                    // 每个非标签行之后时长重新计算
                    seconds = 0;
                }
            }
        // With exactly one entry, its URL built by buildTsUrl is joined by "&&&" to the playlist
        // url and passed as a single string, and onM3u8Parsed is not called. Zero entries still go
        // to onM3u8Parsed.
        if (playlist.getTsList().size() == 1) {
            Log.d("打印拼接链接", PlaylistUtils.buildTsUrl(url, playlist.getTsList().get(0).getUrl()) +
                    "&&&" + url + "打印原始链接" + name);
            PlaylistUtils.downloadSingle(PlaylistUtils.buildTsUrl(url, playlist.getTsList().get(0).getUrl()) +
                    "&&&" + url, listener, name, callback);
        } else {
            callback.onM3u8Parsed(playlist);
        }
    }
}

    final DownloadErrorCallback listener;

    final String url;

    final String name;

    /**
     * When empty, url is used instead to choose the folder for the key.
     */
    final String fileDir;

    final PlaylistCallback callback;

}
