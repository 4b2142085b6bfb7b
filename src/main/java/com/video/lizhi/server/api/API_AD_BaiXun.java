/*
 * Holds two independent pieces. connectedByPost posts a JSON string through OkGo and converts
 * OkGo's callbacks into the byte-array onResponse form of ObjectResponseHandler. requestBaiXunAd
 * assembles a nested JSONObject request body and writes it to the log. In connectedByPost, onStart
 * reports onPreRequest first, then cache, network or error results are forwarded, each only when
 * the handler is non-null. requestBaiXunAd does not call connectedByPost, and the only state kept
 * is the lazily created singleton from ins().
 */
package com.video.lizhi.server.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.net.ServerAddressManager;

import java.net.UnknownHostException;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百训广告请求
 */
public class API_AD_BaiXun {
    /**
     * Volatile, so a thread that passes the unsynchronized null check in ins() sees a fully built
     * instance.
     */
    private static volatile API_AD_BaiXun api;

    /**
     * 使用post方式向URL发起请求
     *
     * @param url      链接
     * @param tag      请求标签
     * @param jsonStr  请求数据
     * @param callBack 回调函数
     */
    private void connectedByPost(String url, String tag, String jsonStr, CacheMode cacheMode, final ObjectResponseHandler callBack) {
        // The URL is logged only when AppUtils.debugEnabled is set.
        if (AppUtils.debugEnabled) {
            AppLogger.logArgs("http", new Object[]{url});
        }
        HttpHeaders headers = new HttpHeaders();
        // Declares the body as UTF-8 JSON, matching the upJson call that sets the body below.
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // Each call builds a new OkHttpClient with default settings and installs it as OkGo's
        // shared client, so any OkGo request started afterwards, from any class, uses this client.
        OkHttpClient okHttpClient = new OkHttpClient();
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url).headers(headers)).upJson(jsonStr))
                .cacheMode(cacheMode)).tag(tag)).execute(new StringCallback() {
                    // A network result is reported with the HTTP code, an empty message and false
                    // as the last argument, where onCacheSuccess passes true.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        if (AppUtils.debugEnabled && !TextUtils.isEmpty(result)) {
                            AppLogger.logWithTag("http", result);
                        }
                        if (callBack != null) {
                            // String.getBytes() encodes the body with the platform default
                            // charset.
                            callBack.onResponse(result.getBytes(), response.code(), "", 0, false);
                        }
                    }

                    // An UnknownHostException is reported as code -1 with the localized no-network
                    // text; any other failure passes a null body, the HTTP code and an empty
                    // message.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (callBack != null) {
                            if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                                callBack.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);
                            } else {
                                callBack.onResponse(null, response.code(), "", 0, false);
                            }
                        }
                    }

                    // Notifies the handler through onPreRequest before any result arrives.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (callBack != null) {
                            callBack.onPreRequest();
                        }
                    }

                    // A cached body is logged under the http_cache tag and reported with code 0
                    // and true as the last argument, so a handler can tell it apart from a network
                    // result.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String result = response.body();
                        if (AppUtils.debugEnabled && !TextUtils.isEmpty(result)) {
                            AppLogger.logWithTag("http_cache", result);
                        }
                        if (callBack != null) {
                            callBack.onResponse(result.getBytes(), 0, "", 0, true);
                        }
                    }
                });
    }

    /**
     * Appends the suffix directly to DEFAULT_BASE_ADDRESS, with no separator added.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS + suffix;
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * inner check prevents a second construction.
     */
    public static API_AD_BaiXun ins() {
        if (api == null) {
            synchronized (API_AD_BaiXun.class) {
                if (api == null) {
                    api = new API_AD_BaiXun();
                }
            }
        }
        return api;
    }


    /**
     * 百训广告（仅构建并打印请求体）
     *
     * @param tag
     */
    public void requestBaiXunAd(String tag, JsonResponseHandler jsonResponseHandler) {
        // Every value below is an empty string, so the logged JSON shows the field layout but
        // carries no data.
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", "");
            /////////////// imp ///////////////
            JSONArray jaImp = new JSONArray();
            // This single impression object receives the banner, native_ad and video blocks, so
            // one impression describes all three formats at once.
            JSONObject joImp = new JSONObject();
            joImp.put("id", "");
            joImp.put("tagid", "");
            joImp.put("bidfloor", "");
            JSONObject banner = new JSONObject();
            banner.put("type", "");
            banner.put("w", "");
            banner.put("h", "");
            banner.put("mimes", "");
            joImp.put("banner", banner);
            JSONObject native_ad = new JSONObject();
            JSONObject title = new JSONObject();
            title.put("required", "");
            title.put("len", "");
            native_ad.put("title", title);
            JSONObject desc = new JSONObject();
            desc.put("required", "");
            desc.put("len", "");
            native_ad.put("desc", desc);
            // images is an array that holds one image spec with required, sn, w and h.
            JSONArray jaImag = new JSONArray();
            JSONObject joimg = new JSONObject();
            joimg.put("required", "");
            joimg.put("sn", "");
            joimg.put("w", "");
            joimg.put("h", "");
            jaImag.put(joimg);
            native_ad.put("images", jaImag);
            joImp.put("native_ad", native_ad);
            JSONObject video = new JSONObject();
            video.put("mimes", "");
            video.put("minduration", "");
            video.put("maxduration", "");
            video.put("w", "");
            video.put("h", "");
            video.put("skip", "");
            video.put("skipafter", "");
            video.put("videotype", "");
            joImp.put("video", video);
            joImp.put("w", "");
            joImp.put("h", "");
            joImp.put("ext", "");
            // imp is an array even though it holds just this one impression.
            jaImp.put(joImp);
            jb.put("imp", jaImp);
            //////////////////end Imp///////////

            ////////////// site ///////////////
            JSONObject site = new JSONObject();
            site.put("name", "");
            site.put("domain", "");
            site.put("page", "");
            site.put("ref", "");
            jb.put("site", site);
            //////////////end site/////////

            //////////////////app ///////////////
            JSONObject app = new JSONObject();
            app.put("id", "");
            app.put("name", "");
            app.put("bundle", "");
            app.put("ver", "");
            app.put("domain", "");
            app.put("storeurl", "");
            app.put("cat", "");
            app.put("keywords", "");
            app.put("paid", "");
            jb.put("app", app);
            //////////app/////////

            /////////////// device /////////////////
            JSONObject device = new JSONObject();
            // Each device identifier has raw, md5 and sha1 slots next to one another, as with imei
            // here and idfa, mac and androidid below.
            device.put("ua", "");// 浏览器的user-agent
            device.put("ipv4", "");// ipv4地址
            device.put("type", "");// 设备类型
            device.put("make", "");// 设备制造商
            device.put("model", "");// 设备型号
            device.put("os", "");// 操作系统
            device.put("osv", "");// 操作系统版本
            device.put("w", "");// 屏幕宽度
            device.put("h", "");// 屏幕高度
            device.put("carrier", "");// 运营商
            device.put("language", "");// 语言
            device.put("connection", "");// 网络连接类型
            device.put("imei", "");// imei
            device.put("imeimd5", "");// imei的md5结果
            device.put("imeisha1", "");// imei的sha1结果
            device.put("idfa", "");// IOS 的 IDFA
            device.put("idfamd5", "");
            device.put("idfasha1", "");
            device.put("mac", "");// mac
            device.put("macmd5", "");
            device.put("macsha1", "");
            device.put("androidid", "");// android_id
            device.put("androididmd5", "");
            device.put("androididsha1", "");

            // geo is nested inside device rather than placed at the top level of the body.
            JSONObject geo = new JSONObject();
            geo.put("lat", "");// 纬度
            geo.put("lon", "");// 经度
            device.put("geo", geo);

            device.put("xiaomitoken", "");
            device.put("dpi", "");
            device.put("density", "");
            device.put("oaid", "");// Android设备唯一标识
            jb.put("device", device);
            //////////device/////////

            ///////////// user ///////////////
            JSONObject user = new JSONObject();
            user.put("userid", "");// 用户id
            user.put("buyerid", "");// 用户buyerid
            user.put("tags", "");// 关键字
            user.put("gender", "");// 用户性别
            user.put("age", "");// 用户年龄
            jb.put("user", user);
            //////////user/////////

            jb.put("cat", "");// 受众IAB分类
            // These top-level filter fields sit beside imp, site, app, device and user.
            jb.put("bcat", "");// 排斥的广告IAB分类
            jb.put("badv", "");// 排斥的广告主
            jb.put("https", "");// 是否需要https
            jb.put("deeplink", "");// 是否支持deeplink

            jb.put("ext", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the whole body as one unindented JSON line through AppLogger, which is this
        // method's only output.
        AppLogger.log(jb.toString());
    }

}
