package com.video.lizhi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.utils.crack.crackUtils.TVParticularsCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网页播放地址的应用内解析（is_show_parse 为 1 时）：读取网页，找出其中的视频地址（m3u8 / mp4）交给播放器
 * <p>
 * An address that is itself a video is played as it is. Otherwise the page is fetched and the
 * first video address in it is played. The result goes to the callback on the main thread, with
 * the token of the request.
 */
public class ParseTVHelp {

    private static final Pattern VIDEO_URL = Pattern.compile(
            "https?:(?:\\\\?/){2}[^\\s\"'<>()]+?\\.(?:m3u8|mp4)(?:\\?[^\\s\"'<>()]*)?");

    /** True while the link playing came from this parse (startPlayer plays such a URL). */
    public boolean isParseUrl = false;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param news_id  the title
     * @param num      episode number
     * @param web_url  the page to parse
     * @param password token of the request
     */
    public void initUrlList(Context context, final String news_id, final String num, final String web_url,
                            final int password, final TVParticularsCallBack callBack) {
        isParseUrl = true;
        if (TextUtils.isEmpty(web_url)) {
            callBack.flvcdError(-10032, "", password);
            return;
        }
        String direct = find(web_url);
        if (direct != null && direct.equals(web_url)) {
            callBack.flvcdPlay(web_url, defInfo(), web_url, password);
            return;
        }
        AppLogger.d("解析网页" + news_id + "_" + num + "：" + web_url);
        Request request;
        try {
            request = new Request.Builder().url(web_url).get().build();
        } catch (IllegalArgumentException e) {
            callBack.flvcdError(-10032, web_url, password);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.flvcdError(-10033, web_url, password));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String page = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        page = body.string();
                    }
                } catch (IOException e) {
                    handler.post(() -> callBack.flvcdError(-10033, web_url, password));
                    return;
                }
                final String url = page == null ? null : find(page);
                handler.post(() -> {
                    if (TextUtils.isEmpty(url)) {
                        callBack.flvcdError(-10034, web_url, password);
                    } else {
                        callBack.flvcdPlay(url, defInfo(), web_url, password);
                    }
                });
            }
        });
    }

    /** The first video address in text, with escaped slashes undone; null when there is none. */
    private static String find(String text) {
        Matcher matcher = VIDEO_URL.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group().replace("\\/", "/");
    }

    private static FlvcdDefInfo defInfo() {
        FlvcdDefInfo info = new FlvcdDefInfo();
        ArrayList<String> defs = new ArrayList<>();
        defs.add("高清");
        info.setDefs(defs);
        info.setDef("高清");
        info.setSelectPosition(0);
        return info;
    }
}
