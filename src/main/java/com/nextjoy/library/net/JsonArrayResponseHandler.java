package com.nextjoy.library.net;

import org.json.JSONArray;

/**
 * Handler that takes the envelope's data as a JSONArray (null when the data is not an array).
 * Subclasses override either {@link #onJsonArrayResponse} or {@link #onResponse(JSONArray, int,
 * String, int, boolean)}; the first hands on to the second.
 */
public class JsonArrayResponseHandler extends ObjectResponseHandler {

    @Override
    protected boolean deliver(Object data, int code, String msg, int id, boolean fromCache) {
        return onJsonArrayResponse(data instanceof JSONArray ? (JSONArray) data : null, code, msg, id, fromCache);
    }

    /**
     * @param result the data array, null when there is none or the request failed
     * @param code   200 on success, the server's error code, or the transport code on failure
     * @param msg    the server's message
     */
    public boolean onJsonArrayResponse(JSONArray result, int code, String msg, int id, boolean fromCache) {
        return onResponse(result, code, msg, id, fromCache);
    }

    public boolean onResponse(JSONArray result, int code, String msg, int id, boolean fromCache) {
        return false;
    }
}
