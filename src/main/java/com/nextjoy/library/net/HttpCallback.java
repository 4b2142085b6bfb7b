package com.nextjoy.library.net;

/**
 * Handler that takes the envelope's data as a string: the JSON text of an object or array, or the
 * value of a string.
 */
public abstract class HttpCallback extends ObjectResponseHandler {

    @Override
    public boolean onResponse(Object result, int code, String msg, int id, boolean fromCache) {
        return onStringResponse(result == null ? null : result.toString(), code, msg, id, fromCache);
    }

    /**
     * @param result the data, null when the answer has none or the request failed
     * @param code   200 on success, the server's error code, or the transport code on failure
     * @param msg    the server's message
     */
    public abstract boolean onStringResponse(String result, int code, String msg, int id, boolean fromCache);
}
