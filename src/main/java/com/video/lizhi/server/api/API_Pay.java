/*
 * Creates and queries payment orders against PAY_HOM_PATH, not the DEFAULT_BASE_ADDRESS_GAME used
 * by most classes in this package. The two public methods are overloads of payAliOrder, told apart
 * by their parameters. The six-argument form posts a new order, and the three-argument form asks
 * whether an order number has been paid. Both send a POST with the default cache mode through
 * HttpUtils.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 支付接口
 */
public class API_Pay {
    /**
     * volatile, so ins() never returns a partly constructed instance to another thread.
     */
    private static volatile API_Pay api;

    private final static String ORDER_CREATE = "pay/order_create";// 下单
    private final static String ORDER_QUERY = "pay/order_query";// 查单

    /**
     * Every request in this class goes to the pay base address.
     */
    private String getRealUrl(String suffix) {
        // This is plain concatenation, so for ORDER_QUERY the URL is PAY_HOM_PATH followed
        // directly by pay/order_query.
        return ServerAddressManager.PAY_HOM_PATH + suffix;
    }

    public static API_Pay ins() {
        if (api == null) {
            synchronized (API_Pay.class) {
                if (api == null) {
                    api = new API_Pay();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 下单
     *
     * @param num      数量
     * @param pay_type 12 支付宝 H5，21 微信 H5
     */
    public void payAliOrder(String tag, int num, int pay_type, String subject, String body, String remark,
                            ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("pay_type", pay_type);
        map.put("subject", subject);
        map.put("body", body);
        map.put("remark", remark);
        // All five fields are put even when null, and nothing here validates them before the order
        // is posted.
        post(ORDER_CREATE, tag, map, handler);
    }

    /**
     * 查询订单是否已支付
     */
    public void payAliOrder(String tag, String orderno, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderno", orderno);
        post(ORDER_QUERY, tag, map, handler);
    }
}
