package com.video.lizhi.server.net;

import com.lzy.okgo.model.HttpParams;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a request's parameter map into the HttpParams that OkGo sends, and signs it.
 * <p>
 * Signing: the parameters (retime included, a null value left out) are sorted by name and joined
 * as {@code name=value&name=value...}; the key and the request time are appended, and the MD5 of
 * that text (32 lower-case hex digits) travels as the extra parameter {@code sign}:
 * <pre>sign = md5(k1=v1&amp;k2=v2...&amp;kN=vN + key + retime)</pre>
 * Unsigned requests send the same parameters without {@code sign}.
 */
public class SignRequestParams {

    /** Name of the parameter that carries the signature. */
    public static final String SIGN = "sign";

    /**
     * @param params the request parameters (values are sent as their text)
     * @param key    the signing key (HttpUtils.APP_KEY, or an SDK's own key)
     * @param isKey  whether to sign
     * @param reTime the request time in milliseconds, the same value as the "retime" parameter
     */
    public static HttpParams generationParams(HashMap<String, Object> params, String key, boolean isKey, long reTime) {
        HttpParams httpParams = new HttpParams();
        List<String> names = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    names.add(e.getKey());
                }
            }
        }
        Collections.sort(names);
        for (String name : names) {
            httpParams.put(name, String.valueOf(params.get(name)));
        }
        if (isKey) {
            httpParams.put(SIGN, sign(params, key, reTime));
        }
        return httpParams;
    }

    /**
     * The signature of a parameter map, as generationParams computes it.
     */
    public static String sign(Map<String, Object> params, String key, long reTime) {
        List<String> names = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null && !SIGN.equals(e.getKey())) {
                    names.add(e.getKey());
                }
            }
        }
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(name).append('=').append(String.valueOf(params.get(name)));
        }
        sb.append(key == null ? "" : key).append(reTime);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
