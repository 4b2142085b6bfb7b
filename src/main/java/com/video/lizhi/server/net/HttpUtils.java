package com.video.lizhi.server.net;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.nextjoy.library.net.RawResponseHandler;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.R;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.api.API_Stting;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.compress.CompressUtils;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

import java.io.File;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.OkHttpClient;

public class HttpUtils {
    public static final String APP_KEY = "YOUR_APP_KEY";
    private static volatile HttpUtils instance;

    private HttpUtils() {
    }

    public static HttpUtils ins() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    private void addHeaders(HttpHeaders headers) {
        // Without an application context no headers are added at all, and the request still goes
        // out without them.
        if (AppUtils.getApplication() == null) {
            return;
        }
        // The debug location override applies only when both test_lng and test_lat are non-empty.
        // Otherwise the stored lng and lat are sent, as empty strings if never saved.
        if (AppUtils.debugEnabled && !TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData("test_lng", "")) && !TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData("test_lat", ""))) {
            headers.put("lng", PreferenceHelper.ins().getStringShareData("test_lng", ""));
            headers.put("lat", PreferenceHelper.ins().getStringShareData("test_lat", ""));
            AppLogger.d("查看城市等级-->" + PreferenceHelper.ins().getIntShareData("test_city_index", 0));
        } else {
            headers.put("lng", PreferenceHelper.ins().getStringShareData("lng", ""));
            headers.put("lat", PreferenceHelper.ins().getStringShareData("lat", ""));
            AppLogger.d("查看城市等级-->默认");
        }
        headers.put("devicename", "" + HeaderUtils.getDevicename());
        headers.put("deviceos", "" + Build.VERSION.RELEASE);
        headers.put("carriertype", "" + PhoneInfoUtil.getProvidersNameCode(AppUtils.getApplication()));

        // From API 29 the imei key is still sent, but always empty.
        if (Build.VERSION.SDK_INT <= 28) {
            headers.put("imei", PhoneInfoUtil.getOneImei(AppUtils.getApplication()));
        } else {
            headers.put("imei", "");
        }
        headers.put("deviceid", PhoneInfoUtil.getOneDeviceId(AppUtils.getApplication()));
        headers.put("bundleid", AppUtils.getPackageName2() + "");
        headers.put("versionname", DeviceUtil.getVersionName(AppUtils.getApplication()) + "");
        headers.put("versioncode", DeviceUtil.getVersionCode(AppUtils.getApplication()) + "");
        // The Walle channel wins when present. chid and subchid always carry the same value in
        // both branches.
        if (TextUtils.isEmpty(WalleChannelReader.getChannel(AppUtils.getApplication()))) {
            headers.put("chid", "" + DeviceUtil.getChannelName(AppUtils.getApplication(), "100"));
            headers.put("subchid", "" + DeviceUtil.getChannelName(AppUtils.getApplication(), "100"));

        } else {
            headers.put("chid", "" + WalleChannelReader.getChannel(AppUtils.getApplication()));
            headers.put("subchid", WalleChannelReader.getChannel(AppUtils.getApplication()));
        }
        //Android是1
        headers.put("os", "" + "1");
        // Width and height joined by "x", e.g. 1080 and 2340 give "1080x2340".
        headers.put("screenpx", AppUtils.getScreenWidth() + "x" + AppUtils.getScreenHeight());
        headers.put("nettype", NetworkUtil.getNetworkTypeName(AppUtils.getApplication()));

        headers.put("mac", PhoneInfoUtil.getMacAddress(AppUtils.getApplication()));
        headers.put("mid", PhoneInfoUtil.getOneDeviceId(AppUtils.getApplication()));
        headers.put("oaid", PreferenceHelper.ins().getStringShareData("oaid", ""));
        headers.put("androidid", HeaderUtils.getAndroidId(AppUtils.getApplication()));
    }

    /**
     * 给OkHttpClient添加配置
     */
    private OkHttpClient addKey(OkHttpClient okHttpClient) {
        //设置不使用代理
        okHttpClient = okHttpClient.newBuilder().proxy(Proxy.NO_PROXY).build();
        // The client was just rebuilt with NO_PROXY, but a proxy still present in the system
        // properties makes this return null. Every caller then drops the request and no callback
        // fires, so non-debug builds send nothing while a proxy is set.
        if (isWifiProxy()) {
            ToastUtil.showBottomToast("请关闭网络代理，重启应用！");
            okHttpClient = null;
        }
        return okHttpClient;
    }

    /**
     * @param tag        请求处最外层tag
     * @param cacheMode  缓存模式
     * @param isKey      是否加密，默认加密，false不加密
     */
    public void connected(HttpMethod method, String requestUrl, String tag, HashMap<String, Object> Params, CacheMode cacheMode, boolean isKey, final ObjectResponseHandler loadCallback) {
        // getRequsetUrl returns its argument unchanged, so the URL is checked as passed in.
        requestUrl = getRequsetUrl(requestUrl);
        if (!requestUrl.contains("http://") && !requestUrl.contains("https://")) {
            AppLogger.d("http", "Bad request url ==" + requestUrl);
            return;
        }
        // This writes into the caller's map, so the same map reused for a second call already
        // carries token, uid and the old retime. Both keys are added before signing, so they go
        // into generationParams with the rest.
        if (UserManager.ins().isLogin()) {
            Params.put("token", UserManager.ins().getToken());
            Params.put("uid", UserManager.ins().getUid());
        }

        if (isKey) {
            // The same timestamp is stored as the "retime" parameter and passed to the signer, so
            // the two always match. Methods other than POST and GET fall through, and nothing is
            // sent and no callback runs.
            long reTime = System.currentTimeMillis();
            Params.put("retime", String.valueOf(reTime));
            if (method == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, true, reTime), cacheMode, loadCallback);
            } else if (method == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, true, reTime), cacheMode, loadCallback);
            }

        } else {
            // Unsigned requests pass 0 as the time and add no "retime" parameter.
            if (method == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, false, 0), cacheMode, loadCallback);
            } else if (method == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, false, 0), cacheMode, loadCallback);
            }

        }
    }

    /**
     * Unlike connected, this skips the URL check and getRequsetUrl. Its GET goes through
     * connectedByGet2, which sends no common headers, while its POST still goes through
     * connectedByPost with headers.
     */
    public void connected2(HttpMethod method, String requestUrl, String tag, HashMap<String, Object> Params, CacheMode cacheMode, boolean isKey, final ObjectResponseHandler loadCallback) {
        if (UserManager.ins().isLogin()) {
            Params.put("token", UserManager.ins().getToken());
            Params.put("uid", UserManager.ins().getUid());
        }

        if (isKey) {
            long reTime = System.currentTimeMillis();
            Params.put("retime", String.valueOf(reTime));
            if (method == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, true, reTime), cacheMode, loadCallback);
            } else if (method == HttpMethod.GET) {
                connectedByGet2(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, true, reTime), cacheMode, loadCallback);
            }

        } else {
            if (method == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, false, 0), cacheMode, loadCallback);
            } else if (method == HttpMethod.GET) {
                connectedByGet2(requestUrl, tag, SignRequestParams.generationParams(Params, APP_KEY, false, 0), cacheMode, loadCallback);
            }

        }
    }

    /**
     * @param tag       请求处最外层tag
     */

    public void connected(String requestUrl, String tag, HashMap<String, Object> Params, final ObjectResponseHandler loadCallback) {
        // Shorthand for a signed POST with CacheMode.DEFAULT.
        connected(HttpMethod.POST, requestUrl, tag, Params, CacheMode.DEFAULT, true, loadCallback);
    }

    public void connected(String requestUrl, String tag, HashMap<String, Object> Params, final ObjectResponseHandler loadCallback, boolean isKey) {
        connected(HttpMethod.POST, requestUrl, tag, Params, CacheMode.DEFAULT, isKey, loadCallback);
    }

    private void connectedByPost(String requestUrl, String tag, HttpParams Params, CacheMode cacheMode, final ObjectResponseHandler loadCallback) {
        if (AppUtils.debugEnabled) {
            AppLogger.printArgs("http", requestUrl);
        }
        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);
        OkHttpClient okHttpClient = new OkHttpClient();
        // In debug builds the plain client is used, so the system proxy is honoured and the proxy
        // check never runs. The URL is logged exactly once in either branch: here in debug, or
        // after the proxy check otherwise.
        if (!AppUtils.debugEnabled) {
            //在非测试环境下，判断设置代理
            okHttpClient = addKey(okHttpClient);
            if (okHttpClient == null) {
                ToastUtil.showBottomToast("网络异常，请链接数据网络");
                return;
            }
            AppLogger.printArgs("http", requestUrl);
        }
        // Every send path installs its own client into the global OkGo instance before enqueueing.
        // A request therefore uses whichever client the most recent call set, not one owned by its
        // caller.
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        PostRequest postRequest = OkGo.post(requestUrl)
                .headers(headers)
                .params(Params)
                .cacheMode(cacheMode)
                .tag(tag);

        postRequest.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http_cache", body);
                }
                if (loadCallback != null) {
                    // The POST cache hit reports code 0 with the cache flag true, and it skips the
                    // 1602 check, so event 4371 fires only for live POST responses.
                    loadCallback.onResponse(body.getBytes(), 0, "", 0, true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (loadCallback != null) {
                    AppLogger.d("网络异常:" + response.getException().getMessage());
                    // The POST path reports the real response.code() for errors other than
                    // UnknownHostException, while the GET paths report -1. An unknown host is
                    // always reported as -1 with the not-network string.
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        loadCallback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {
                        loadCallback.onResponse(null, response.code(), "", 0, false);
                    }
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (loadCallback != null) {
                    loadCallback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http", body);
                }
                // The event is sent before loadCallback runs, so listeners see it before the
                // caller handles the body.
                if (envelopeCode(response) == 1602) {
                    EventManager.getInstance().sendEvent(4371, 0, 0, null);
                }
                if (loadCallback != null) {
                    loadCallback.onResponse(body.getBytes(), response.code(), "", 0, false);
                }
            }
        });
    }


    /**
     * Unlike connectedByGet, this sends no common headers. It still runs the proxy check in
     * non-debug builds.
     */
    public void connectedByGet2(String requestUrl, String tag, HttpParams Params, CacheMode cacheMode, final ObjectResponseHandler loadCallback) {
        if (AppUtils.debugEnabled) {
            AppLogger.printArgs("http", requestUrl);
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        if (!AppUtils.debugEnabled) {
            //在非测试环境下，判断设置代理
            okHttpClient = addKey(okHttpClient);
            if (okHttpClient == null) {
                ToastUtil.showBottomToast("网络异常，请链接数据网络");
                return;
            }
            AppLogger.printArgs("http", requestUrl);
        }
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        GetRequest getRequest = OkGo.get(requestUrl)
                .params(Params)
                .cacheMode(cacheMode)
                .tag(tag);

        getRequest.execute(new StringCallback() {

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http_cache", body);
                }
                if (envelopeCode(response) == 1602) {
                    EventManager.getInstance().sendEvent(4371, 0, 0, null);

                }
                if (loadCallback != null) {
                    // GET cache hits forward the real code with the cache flag true, and they do
                    // raise event 4371 on 1602, unlike POST cache hits.
                    loadCallback.onResponse(body.getBytes(), response.code(), "", 0, true);
                }
                AppLogger.print("2打印code" + response.code());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (loadCallback != null) {
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        loadCallback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {
                        loadCallback.onResponse(null, -1, "", 0, false);
                    }
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (loadCallback != null) {
                    loadCallback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http", body);
                }
                if (envelopeCode(response) == 1602) {
                    EventManager.getInstance().sendEvent(4371, 0, 0, null);

                }
                if (loadCallback != null) {
                    loadCallback.onResponse(body.getBytes(), response.code(), "", 0, false);
                }
                AppLogger.print("打印code" + response.code());
            }
        });
    }

    /**
     * The code of the server's {"code", "msg", "data"} envelope, which carries 1602; the HTTP
     * status when the body is not such an object.
     */
    private static int envelopeCode(Response<String> response) {
        try {
            return new JSONObject(response.body()).optInt("code", response.code());
        } catch (Exception e) {
            return response.code();
        }
    }

    /**
     * Sends the common headers built by addHeaders. Cache hits and live responses both forward the
     * real code, and both raise event 4371 on 1602.
     */
    private void connectedByGet(String requestUrl, String tag, HttpParams Params, CacheMode cacheMode, final ObjectResponseHandler loadCallback) {
        if (AppUtils.debugEnabled) {
            AppLogger.printArgs("http", requestUrl);
        }
        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);
        OkHttpClient okHttpClient = new OkHttpClient();
        if (!AppUtils.debugEnabled) {
            //在非测试环境下，判断设置代理
            okHttpClient = addKey(okHttpClient);
            if (okHttpClient == null) {
                ToastUtil.showBottomToast("网络异常，请链接数据网络");
                return;
            }
            AppLogger.printArgs("http", requestUrl);
        }
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        GetRequest getRequest = OkGo.get(requestUrl)
                .headers(headers)
                .params(Params)
                .cacheMode(cacheMode)
                .tag(tag);

        getRequest.execute(new StringCallback() {

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http_cache", body);
                }
                if (envelopeCode(response) == 1602) {
                    EventManager.getInstance().sendEvent(4371, 0, 0, null);

                }
                if (loadCallback != null) {
                    loadCallback.onResponse(body.getBytes(), response.code(), "", 0, true);
                }
                AppLogger.print("2打印code" + response.code());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (loadCallback != null) {
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        loadCallback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {
                        loadCallback.onResponse(null, -1, "", 0, false);
                    }
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (loadCallback != null) {
                    loadCallback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http", body);
                }
                if (envelopeCode(response) == 1602) {
                    EventManager.getInstance().sendEvent(4371, 0, 0, null);

                }
                if (loadCallback != null) {
                    loadCallback.onResponse(body.getBytes(), response.code(), "", 0, false);
                }
                AppLogger.print("打印code" + response.code());
            }
        });
    }

    /**
     * 取消某个Tag 请求
     *
     * @param tag
     */
    public void cancelTag(Object tag) {
        // Matches the tag passed at request time, e.g. "kouling" for getKouLing or "getInstance"
        // for uploads.
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 取消所有网络请求
     */
    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * 判断是否是wifi代理
     */
    private boolean isWifiProxy() {
        // On ICS and later the proxy is read from the JVM properties, with a missing port read as
        // -1. A proxy counts only when the host is non-empty and the port is not -1.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(AppUtils.getApplication());
            proxyPort = android.net.Proxy.getPort(AppUtils.getApplication());
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }


    /**
     * 渠道号数据
     */
    private class Chid_Date {
        private String chid;
        private String subchid;

        public String getChid() {
            return chid;
        }

        public String getSubchid() {
            return subchid;
        }

        public void setChid(String chid) {
            this.chid = chid;
        }

        public void setSubchid(String subchid) {
            this.subchid = subchid;
        }
    }

    public String getRequsetUrl(String url) {
        return url;
    }

    /**
     * SDK 的请求入口
     *
     * @param key       签名使用的key
     * @param isKey     是否加密
     */
    public void connectedSDK(String key, HttpMethod method, String requestUrl, String tag, HashMap<String, Object> Params, CacheMode cacheMode, boolean isKey, final ObjectResponseHandler loadCallback) {
        // Signs with the caller's key instead of APP_KEY, and never adds token or uid, even when
        // logged in.
        if (!requestUrl.contains("http://") && !requestUrl.contains("https://")) {
            AppLogger.d("http", "Bad request url ==" + requestUrl);
            return;
        }
        if (isKey) {
            long reTime = System.currentTimeMillis();
            Params.put("retime", String.valueOf(reTime));
            if (method == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(Params, key, true, reTime), cacheMode, loadCallback);
            } else if (method == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(Params, key, true, reTime), cacheMode, loadCallback);
            }

        } else {
            if (method == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(Params, key, false, 0), cacheMode, loadCallback);
            } else if (method == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(Params, key, false, 0), cacheMode, loadCallback);
            }
        }
    }

    /**
     * 不带公共请求头的POST请求
     */
    public void connectedByPostNanGua(String requestUrl, String tag, HttpParams Params, CacheMode cacheMode, final RawResponseHandler loadCallback) {
        if (AppUtils.debugEnabled) {
            AppLogger.printArgs("http", requestUrl);
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        if (!AppUtils.debugEnabled) {
            //在非测试环境下，判断设置代理
            okHttpClient = addKey(okHttpClient);
            if (okHttpClient == null) {
                ToastUtil.showBottomToast("网络异常，请链接数据网络");
                return;
            }
            AppLogger.printArgs("http", requestUrl);
        }
        OkGo.getInstance().setOkHttpClient(okHttpClient);

        PostRequest postRequest = OkGo.post(requestUrl)
                .params(Params)
                .cacheMode(cacheMode)
                .tag(tag);

        postRequest.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http_cache", body);
                }
                if (loadCallback != null) {
                    if (loadCallback != null) {
                        loadCallback.onResponse(body.getBytes(), response.code(), "", 0, false);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (loadCallback != null) {
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        loadCallback.onResponse(null, -1, AppUtils.getString2(R.string.httpconnection_text_not_network), 0, false);

                    } else {
                        loadCallback.onResponse(null, -1, "", 0, false);
                    }
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (loadCallback != null) {
                    loadCallback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (AppUtils.debugEnabled && !TextUtils.isEmpty(body)) {
                    AppLogger.printTagged("http", body);
                }

                if (loadCallback != null) {
                    loadCallback.onResponse(body.getBytes(), response.code(), "", 0, false);
                }
                AppLogger.print("打印code" + response.code());

            }
        });
    }

    public void geth5Code() {
        // Fetches one fixed page and only logs the body. No caller is notified.
        GetRequest getRequest = OkGo.get("http://m.news.example/newsDetail/news_detail" +
                ".html?aid=15704")
                .cacheMode(CacheMode.DEFAULT);
        getRequest.execute(new StringCallback() {

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                AppLogger.e("onCacheSuccess" + "\n" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                AppLogger.e("onSuccess" + "\n" + (String) response.body());
            }
        });
    }

    public interface KLCallBack {
        void kl();
    }

    /**
     * This sets a plain client with no proxy check and no common headers. Because it replaces the
     * global client, the next request from the other methods installs its own again.
     */
    public static void getKouLing(final Context context, String url, final KLCallBack callBack) {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        GetRequest getRequest = OkGo.get(url).cacheMode(CacheMode.DEFAULT).tag("kouling");
        getRequest.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String body = response.body();
                Log.e("mainmain", getClipboardContentTest(context.getApplicationContext()));
                Log.e("mainmain", UserManager.ins().getCode());
                Log.e("mainmain","" + !TextUtils.isEmpty(getClipboardContentTest(context.getApplicationContext())));
                Log.e("mainmain","" + getClipboardContentTest(context.getApplicationContext()).contains(UserManager.ins().getCode()));

                // The response body is copied to the clipboard unless the clipboard already
                // contains the user's code. An empty clipboard always gets overwritten.
                if (!TextUtils.isEmpty(getClipboardContentTest(context.getApplicationContext())) && getClipboardContentTest(context.getApplicationContext()).contains(UserManager.ins().getCode())) {
                    Log.e("mainmain", "什么也不做");
                } else {
                    Log.e("mainmain", "获取剪贴板管理器");
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("kl", body);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                }
                // kl() runs on cache hits, success and error alike, so the caller is told the
                // request finished whatever happened.
                if (callBack != null) {
                    callBack.kl();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("mainmain", response.getException().getMessage());
                if (callBack != null) {
                    callBack.kl();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.d("mainmain", getClipboardContentTest(context.getApplicationContext()));
                Log.d("mainmain", UserManager.ins().getCode());
                Log.d("mainmain","" + !TextUtils.isEmpty(getClipboardContentTest(context.getApplicationContext())));
                Log.d("mainmain","" + getClipboardContentTest(context.getApplicationContext()).contains(UserManager.ins().getCode()));
                // Same rule as the cache path: skip only when the clipboard is non-empty and
                // already holds the user's code.
                if (!TextUtils.isEmpty(getClipboardContentTest(context.getApplicationContext())) && getClipboardContentTest(context.getApplicationContext()).contains(UserManager.ins().getCode())) {
                    Log.d("mainmain", "什么也不做");
                } else {
                    Log.d("mainmain", "获取剪贴板管理器");
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("kl", body);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                }
                if (callBack != null) {
                    callBack.kl();
                }
            }
        });
    }


    /**
     * 读取剪贴板第一条文本，没有时返回空串
     */
    public static String getClipboardContentTest(Context context) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return "";
        }
        ClipData.Item item = clip.getItemAt(0);
        if (item == null) {
            return "";
        }
        // getText() is null for URI- or intent-only items, so those count as an empty clipboard.
        CharSequence text = item.getText();
        if (text == null) {
            return "";
        }
        return text.toString();
    }

    /**************************************************
     * 上传截图文件
     ***************************************************/
    public void uploadImage(String nid, String tag,
                            String content, final File newFile, final CompressUtils.UploadImageCallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);

        HashMap<String, Object> Params = new HashMap<>();
        long reTime = System.currentTimeMillis();
        Params.put("retime", String.valueOf(reTime));
        // Without a news id, only retime is sent and the request goes to the screen-report
        // endpoint. With one, content and tag are sent as well.
        if (!TextUtils.isEmpty(nid)) {
            //有新闻id时带上新闻信息
            Params.put("news_id", nid);
            Params.put("content", content);
            Params.put("tag", tag);
        }

        HttpParams params = SignRequestParams.generationParams(Params, APP_KEY, true, reTime);
        // The file is added after signing, so it is not part of the signed parameters. Only retime
        // and the news fields are.
        if (newFile != null) {
            params.put("file", newFile);
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        if (!AppUtils.debugEnabled) {
            //在非测试环境下，判断设置代理
            okHttpClient = addKey(okHttpClient);
            if (okHttpClient == null) {
                ToastUtil.showBottomToast("网络异常，请链接数据网络");
                return;
            }
        }

        String url;
        if (!TextUtils.isEmpty(nid)) {
            url = API_Stting.ins().getRealUrl("report/index");
        } else {
            url = API_Stting.ins().getRealUrl("collect/screen/report");
        }
        OkGo.getInstance().setOkHttpClient(okHttpClient);
        PostRequest postRequest = OkGo.post(url)
                .headers(headers)
                .tag("getInstance")
                .params(params)
                .isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                AppLogger.d("onError  body=" + response.body());
                if (newFile != null) {
                    // The file is deleted on both success and error, so the caller must not reuse
                    // it after this call.
                    newFile.delete();
                }
                if (callBack != null) {
                    callBack.error();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                AppLogger.d("onSuccess" + response.body());
                if (newFile != null) {
                    newFile.delete();
                }
                if (callBack != null) {
                    callBack.success();
                }
            }
        });
    }

    /**
     * An empty nid routes this to "collect/screen/report", and the result is not reported to
     * anyone.
     */
    public void uploadImage(File file) {
        uploadImage("", "", "", file, null);
    }

}
