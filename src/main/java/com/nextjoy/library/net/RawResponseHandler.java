package com.nextjoy.library.net;

/**
 * Handler for answers that are not in the server's envelope: it gets the body as it came, with
 * the transport code (HTTP status, -1 for a failed request).
 */
public abstract class RawResponseHandler {

    /**
     * Called before the request is sent.
     */
    public void onPreRequest() {
    }

    /**
     * @param body raw body, null when the request failed
     */
    public abstract void onResponse(byte[] body, int code, String msg, int id, boolean fromCache);
}
