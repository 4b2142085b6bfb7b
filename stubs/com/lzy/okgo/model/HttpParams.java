// Stand-in for OkGo's request parameters (com.lzy.okgo.model.HttpParams, library com.lzy.net:okgo,
// not served): text parameters (query of a GET, form or multipart fields of a POST) and file
// parameters (multipart parts of a POST).
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    /** Read by Request when it builds the OkHttp request. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** Read by PostRequest: any file makes the body multipart. */
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.put(key, file);
        }
    }
}
