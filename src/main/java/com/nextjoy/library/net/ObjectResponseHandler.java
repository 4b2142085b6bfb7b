package com.nextjoy.library.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Base of every response handler given to HttpUtils. HttpUtils calls {@link #onPreRequest()} when
 * a request starts and {@link #onResponse(byte[], int, String, int, boolean)} with the raw body
 * (null on a transport error) and the transport code and message.
 * <p>
 * The server answers with the envelope {"code": int, "msg": string, "data": any}. It is parsed
 * here once: the handler then gets the envelope's code and msg in place of the transport ones and
 * its data (subclasses turn it into the type their overrides take). A transport error (null body)
 * keeps the transport code and message with null data; a body that is not a JSON object is handed
 * on as it is, with the transport code.
 */
public class ObjectResponseHandler {

    /**
     * Called before the request is sent.
     */
    public void onPreRequest() {
    }

    /**
     * Entry point of HttpUtils.
     *
     * @param body      raw response body, null when the request failed
     * @param code      transport code (HTTP status, 0 for a cache hit, -1 for no network)
     * @param msg       transport message
     * @param id        request id passed through to the handler
     * @param fromCache whether the body came from the cache
     */
    public void onResponse(byte[] body, int code, String msg, int id, boolean fromCache) {
        Object data = null;
        int resultCode = code;
        String resultMsg = msg;
        if (body != null) {
            String text = new String(body, StandardCharsets.UTF_8);
            try {
                JSONObject envelope = new JSONObject(text);
                resultCode = envelope.optInt("code", code);
                if (envelope.has("msg") && !envelope.isNull("msg")) {
                    resultMsg = envelope.optString("msg");
                }
                data = envelope.isNull("data") ? null : envelope.opt("data");
            } catch (JSONException e) {
                data = text;
            }
        }
        deliver(data, resultCode, resultMsg, id, fromCache);
    }

    /**
     * Hands the envelope's data to the override of this handler's kind. Here: as text (the JSON
     * text of an object or array, the value of a string), through onResponse(Object, ...).
     *
     * @param data JSONObject, JSONArray, String, Number, Boolean or null
     */
    protected boolean deliver(Object data, int code, String msg, int id, boolean fromCache) {
        return onResponse(data == null ? null : (Object) data.toString(), code, msg, id, fromCache);
    }

    /**
     * The answer of the server.
     *
     * @param result the envelope's data as a String, null when there is none
     * @param code   the envelope's code (200 is success), or the transport code on failure
     * @param msg    the envelope's msg, or the transport message on failure
     */
    public boolean onResponse(Object result, int code, String msg, int id, boolean fromCache) {
        return false;
    }
}
