package com.video.lizhi.utils;

import com.google.gson.Gson;
import com.nextjoy.library.util.JsonUtil;

import java.util.ArrayList;

/**
 * Gson helpers used by the response handlers.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a list of clazz; an empty or null string gives an empty list.
     */
    public static <T> ArrayList<T> jsonToList(String json, Class<T> clazz) {
        return JsonUtil.parseList(json, clazz);
    }
}
