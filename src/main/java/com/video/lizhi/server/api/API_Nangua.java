package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.RawResponseHandler;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.SignRequestParams;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 第二内容源（NG）的 token 接口。地址来自 API_Host.getNGHost 存下的配置：
 * ng_base_url（当前使用的 host）+ ng_token_uri / ng_list_uri；请求带 post_data 里的
 * phone_type、versions_code、app_id、ad_version。应答是该源自己的 JSON（不是本应用的信封），
 * 所以走 HttpUtils.connectedByPostNanGua，不带公共请求头。
 */
public class API_Nangua {
    private static volatile API_Nangua api;

    public static API_Nangua ins() {
        if (api == null) {
            synchronized (API_Nangua.class) {
                if (api == null) {
                    api = new API_Nangua();
                }
            }
        }
        return api;
    }

    /**
     * Joins the current NG host with the path stored under the given preference key.
     */
    private String getRealUrl(String uriKey) {
        return PreferenceHelper.ins().getStringShareData("ng_base_url", "")
                + PreferenceHelper.ins().getStringShareData(uriKey, "");
    }

    /**
     * The fixed fields the NG config asked every request to carry.
     */
    private HashMap<String, Object> postData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone_type", PreferenceHelper.ins().getStringShareData("ng_phone_type", ""));
        map.put("versions_code", PreferenceHelper.ins().getStringShareData("ng_version_code", ""));
        map.put("app_id", PreferenceHelper.ins().getStringShareData("ng_app_id", ""));
        map.put("ad_version", PreferenceHelper.ins().getStringShareData("ng_ad_version", ""));
        return map;
    }

    /**
     * 取 token，应答 {"token": ..., "token_id": ...}
     */
    public void getNGToken(String tag, RawResponseHandler handler) {
        HashMap<String, Object> map = postData();
        HttpUtils.ins().connectedByPostNanGua(getRealUrl("ng_token_uri"), tag,
                SignRequestParams.generationParams(map, "", false, 0), CacheMode.DEFAULT, handler);
    }

    /**
     * 用已存的 token 请求列表接口，检查当前 host 与 token 是否仍可用（HTTP 200 为可用）
     *
     * @param time  当前时间（秒）
     * @param isKey 是否签名（以 app_id 为 key）
     */
    public void getUrlBack(String tag, long time, RawResponseHandler handler, boolean isKey) {
        HashMap<String, Object> map = postData();
        map.put("token", PreferenceHelper.ins().getStringShareData("ng_api_token", ""));
        map.put("token_id", PreferenceHelper.ins().getStringShareData("ng_api_token_id", ""));
        map.put("time", time);
        HttpUtils.ins().connectedByPostNanGua(getRealUrl("ng_list_uri"), tag,
                SignRequestParams.generationParams(map, PreferenceHelper.ins().getStringShareData("ng_app_id", ""), isKey, time),
                CacheMode.DEFAULT, handler);
    }
}
