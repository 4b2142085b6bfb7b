package com.video.lizhi.utils.net;

import com.nextjoy.library.net.HttpCallback;

/**
 * Handler of the play-link answers (tv/tv_url, tv/tv_cular). The answer comes in the server's
 * envelope like any other; its data object reaches onStringResponse as JSON text. Links that are
 * themselves encrypted (site 9) stay as they came and are decrypted by the caller with the AES
 * library, so this class only fixes the handler type the play-link requests take.
 */
public abstract class AESKeyResponseCallback extends HttpCallback {

    /**
     * @param resultString the envelope's data as JSON text, null when there is none
     * @param code         200 on success, else the server's or the transport's code
     * @param msg          the server's message
     */
    @Override
    public abstract boolean onStringResponse(String resultString, int code, String msg, int id, boolean fromCache);
}
