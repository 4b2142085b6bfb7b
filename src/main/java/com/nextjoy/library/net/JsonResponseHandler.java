package com.nextjoy.library.net;

import org.json.JSONObject;

/**
 * Handler that takes the envelope's data as a JSONObject (null when the data is not an object).
 */
public abstract class JsonResponseHandler extends ObjectResponseHandler {

    @Override
    protected boolean deliver(Object data, int code, String msg, int id, boolean fromCache) {
        return onJsonResponse(data instanceof JSONObject ? (JSONObject) data : null, code, msg, id, fromCache);
    }

    /**
     * @param result the data object, null when there is none or the request failed
     * @param code   200 on success, the server's error code, or the transport code on failure
     * @param msg    the server's message
     */
    public abstract boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache);
}
