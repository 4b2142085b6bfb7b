/*
 * Builds POST requests for ad reporting, ad fetching and share links. Each method fills a HashMap
 * of form fields and hands it, with a URL and a request tag, to HttpUtils.ins().connected. Most
 * endpoints are joined onto DEFAULT_BASE_ADDRESS_GAME, but getSpreadAD and getShraUrl go through
 * getRealUrl and DEFAULT_BASE_ADDRESS. The reporting methods turn an event code or enum into a
 * single flag field set to 1, and fxAdUpload also maps a short tag to an index value. The only
 * state held here is the lazily created singleton from ins(), and adSDK also reads static fields
 * on SplashActivity.
 */
package com.video.lizhi.server.api;

import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;
import com.video.lizhi.utils.ad.ADBaseUtils;

import java.util.HashMap;

/**
 * 广告请求
 */
public class API_AD {
    /**
     * Volatile, so a thread that passes the unsynchronized null check in ins() sees a fully
     * constructed instance and not just a published reference.
     */
    private static volatile API_AD api;

    private final static String AD_UPLOAD = "news/ad/report"; // 上报视频广告
    private final static String AD_PLAYER_UPLOAD = "news/ad/playerReport"; // 上报视频播放器广告
    private final static String AD_FX_UPLOAD = "news/ad/showReport"; // 上报
    private final static String AD_VBB = "news/ad/vbbReport"; // 信息流 上报
    private final static String AD_SDK = "adver/wmvest/index";//获取广告平台（第三方游戏平台）
    private final static String AD_SUCCESS_VISIABLE = "news/ad/showOwnAdvertisingReport";
    private final static String AD_THRIDGAME = "adver/list/get_thridgame_info";//获取广告平台（第三方游戏平台）
    private final static String SPREAD_AD = "mapi/common/get_lunbopic";// 首页轮播图广告
    private final static String SHRA_URL = "share/getShareUrl";//分享
    /**
     * Unlike most suffixes here, this one and AD_DETAIL_UPLOAD start with a slash, and they are
     * concatenated onto the base address unchanged.
     */
    private final static String AD_DETAIL = "/adver/custom/detail";// 详情广告
    private final static String AD_DETAIL_UPLOAD = "/adver/custom/report";// 详情广告上报

    /**
     * Joins the suffix onto DEFAULT_BASE_ADDRESS rather than the game base that most methods here
     * use; only getSpreadAD and getShraUrl call it.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS + suffix;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static API_AD ins() {
        if (api == null) {
            synchronized (API_AD.class) {
                if (api == null) {
                    api = new API_AD();
                }
            }
        }
        return api;
    }

    /**
     * 详情 广告
     *
     * @param type
     * @param jsonResponseHandler
     */
    public void adAutoDetail(int type, HttpCallback jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Passes an empty string as the request tag, unlike the methods below that take a tag from
        // the caller.
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_DETAIL, "", map, CacheMode.DEFAULT, true, jsonResponseHandler);
    }

    /**
     * 详情上传广告
     *
     * @param type 事件类型
     * @param ad_id
     */
    public void adUpLoad(String type, String ad_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("event_type", type);
        map.put("ad_id", ad_id);
        // The inline callback ignores the body, code and success flag, so the caller of adUpLoad
        // receives no outcome at all.
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_DETAIL_UPLOAD, "", map, CacheMode.DEFAULT, true, new HttpCallback() {
            @Override
            public boolean onStringResponse(String response, int httpCode, String netUrl, int errorCode, boolean success) {
                return false;
            }
        });
    }

    /**
     * 获取自建广告上报数据
     *
     * @param pageId 广告位id
     * @param type
     * @param jsonResponseHandler
     */
    public void addAdSuccessVisiable(String pageId, ADBaseUtils.ADStatisticsType type, HttpCallback jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        // A null or empty pageId sends nothing, and jsonResponseHandler is then never invoked.
        if (!TextUtils.isEmpty(pageId)) {
            // A trailing V is stripped before sending, so pageId "123V" goes out as index "123",
            // while "123" goes out unchanged.
            if (pageId.endsWith("V")) {
                map.put("index", pageId.substring(0, pageId.length() - 1));
            } else {
                map.put("index", pageId);
            }
            // Only these two statistics types add a flag; any other type sends just the index.
            if (type == ADBaseUtils.ADStatisticsType.ad_visiable_success) {
                map.put("show", 1);
            } else if (type == ADBaseUtils.ADStatisticsType.ad_click) {
                map.put("click", 1);
            }
            // The unmodified pageId, including any trailing V, is used as the request tag.
            HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_SUCCESS_VISIABLE, pageId, map, CacheMode.DEFAULT, true, jsonResponseHandler);
        }
    }

    /**
     * 获取第三方游戏平台
     *
     * @param tag
     * @param jsonResponseHandler
     */
    public void adSDK(String tag, JsonResponseHandler jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        // force is added only when SplashActivity has set isWithVersion; otherwise the field map
        // is empty.
        if (SplashActivity.isWithVersion) {
            map.put("force", SplashActivity.withVersionNumber);
        }
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_SDK, tag, map, CacheMode.DEFAULT, true, jsonResponseHandler);
    }

    /**
     * 获取第三方游戏平台
     *
     * @param tag
     * @param jsonResponseHandler
     */
    public void adThridGme(String tag, ObjectResponseHandler jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        // No fields are sent, so only the URL and the tag distinguish this request.
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_THRIDGAME, tag, map, CacheMode.DEFAULT, true, jsonResponseHandler);
    }

    /**
     * @param tag
     * @param type 1 展示，2 点击，3开始请求,4成功请求,5失败请求
     * @param jsonResponseHandler
     */
    public void fxAdUpload(String tag, int type, JsonResponseHandler jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        // Codes outside 1 to 5 add no event flag, so only the index, if the tag matches one, is
        // sent.
        if (type == 1) {
            map.put("show", 1);
        } else if (type == 2) {
            map.put("click", 1);
        } else if (type == 3) {
            map.put("request", 1);
        } else if (type == 4) { //4成功请求
            map.put("advertiser_request_success", 1);
        } else if (type == 5) { //5失败请求
            map.put("advertiser_request_failed", 1);
        }
        // The same tag picks the index and is also passed as the request tag. For example, tag
        // "HY" with type 2 sends {click=1, index=fire.cloud.openad}, and a tag not listed here
        // adds no index.
        if (TextUtils.equals(tag, "FX")) {
            map.put("index", "popular.openad");
        } else if (TextUtils.equals(tag, "HY")) {
            map.put("index", "fire.cloud.openad");
        } else if (TextUtils.equals(tag, "KG")) {
            map.put("index", "incentive.com.video");
        } else if (TextUtils.equals(tag, "FL")) {
            map.put("index", "maple.arashi.openad");
        } else if (TextUtils.equals(tag, "FX_TP")) {
            map.put("index", "1618884308686094");
        } else if (TextUtils.equals(tag, "HL_TP")) {
            map.put("index", "1618972652565479");
        } else if (TextUtils.equals(tag, "HL_SP")) {
            map.put("index", "1618972523379215");
        } else if (TextUtils.equals(tag, "LR_SP")) {
            map.put("index", "161888475227310");
        } else if (TextUtils.equals(tag, "shumei_qt")) {
            map.put("index", "1619600368437997");
        } else if (TextUtils.equals(tag, "shumei_kp")) {
            map.put("index", "1620892856721117");
        } else if (TextUtils.equals(tag, "shumei_jl")) {
            map.put("index", "1619600408615838");
        } else if (TextUtils.equals(tag, "72_jk_jl")) {
            map.put("index", "1620972677247921");
        } else if (TextUtils.equals(tag, "72_KJ_KP")) {
            map.put("index", "162097264557215");
        } else if (TextUtils.equals(tag, "72_kj_qt")) {
            map.put("index", "162193895549508");
        } else if (TextUtils.equals(tag, "DoNiu_KP")) {
            map.put("index", "1626179544788064");
        } else if (TextUtils.equals(tag, "DoNiu_Qt")) {
            map.put("index", "162617956967531");
        } else if (TextUtils.equals(tag, "DoNiu_JL")) {
            map.put("index", "1626322124739400");
        } else if (TextUtils.equals(tag, "MuLing_KP")) {
            map.put("index", "162634410060101");
        } else if (TextUtils.equals(tag, "MuLing_JL")) {
            map.put("index", "1626344137679545");
        }
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_FX_UPLOAD, tag, map, CacheMode.DEFAULT, true, jsonResponseHandler);
    }

    /**
     * 播放器广告上报接口
     *
     * @param tag
     * @param type 1 展示，2 点击，3开始请求
     * @param jsonResponseHandler
     */
    public void hlAdPlayerUpload(String tag, int type, JsonResponseHandler jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        // Only codes 1 to 3 are mapped, so the 4 and 5 codes accepted by fxAdUpload send an empty
        // map here.
        if (type == 1) {
            map.put("show", 1);
        } else if (type == 2) {
            map.put("click", 1);
        } else if (type == 3) {
            map.put("request", 1);
        }
        // Unlike fxAdUpload, no index field is added; the tag is passed only as the request tag
        // argument.
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + AD_PLAYER_UPLOAD, tag, map, CacheMode.DEFAULT, true, jsonResponseHandler);
    }

    /**
     * 获取轮播图广告
     *
     * @param tag
     * @param type
     * @param jsonResponseHandler
     */
    public void getSpreadAD(String tag, int type, HttpCallback jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Goes through getRealUrl, so this request is sent to DEFAULT_BASE_ADDRESS rather than to
        // the game base.
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(SPREAD_AD), tag, map, CacheMode.DEFAULT, true,
                jsonResponseHandler);
    }

    /**
     * 获取分享地址
     *
     * @param tag
     * @param jsonResponseHandler
     */
    public void getShraUrl(String tag, HttpCallback jsonResponseHandler) {
        HashMap<String, Object> map = new HashMap<>();
        // No fields are sent; the URL and tag alone define the call.
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(SHRA_URL), tag, map, CacheMode.DEFAULT, true,
                jsonResponseHandler);
    }

}
