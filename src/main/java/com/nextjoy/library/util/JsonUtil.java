package com.nextjoy.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * JSON helpers over Gson.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * Parses a JSON array text into a list of the given bean class. Empty or null text gives an
     * empty list.
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
