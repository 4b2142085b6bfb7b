package com.nextjoy.library.net;

import java.nio.charset.StandardCharsets;

/**
 * Raw handler that takes the whole body as a string (it is JSON, read by the override).
 */
public abstract class JsonCallback extends RawResponseHandler {

    @Override
    public void onResponse(byte[] body, int code, String msg, int id, boolean fromCache) {
        onJsonResponse(body == null ? null : new String(body, StandardCharsets.UTF_8), code, msg, id, fromCache);
    }

    /**
     * @param result the body, null when the request failed
     * @param code   the transport code, 200 on success
     */
    public abstract boolean onJsonResponse(String result, int code, String msg, int id, boolean fromCache);
}
