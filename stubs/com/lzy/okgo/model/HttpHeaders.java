// Stand-in for OkGo's request headers (com.lzy.okgo.model.HttpHeaders, library com.lzy.net:okgo,
// not served): the names and values a request sends, in insertion order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    /** Read by Request when it builds the OkHttp request. */
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** Sets a header; a null name or value is left out. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
