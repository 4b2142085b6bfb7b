package com.video.lizhi.utils;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.api.API_Host;

/**
 * Audit log: sends one behaviour entry of the given type to the server (API_Host.upImgLoad,
 * stat/log/behaviourReport). Types used by the callers: 1 two screenshots within two minutes, 2 a
 * screenshot while a web page is on top, 4 the user agreement or privacy policy opened from the
 * settings.
 */
public class AuditLogUtil {

    public static void uplog(int type) {
        AppLogger.d("AuditLogUtil", "uplog type=" + type);
        API_Host.ins().upImgLoad(type, new HttpCallback() {
            @Override
            public boolean onStringResponse(String response, int errorno, String msg, int requestId, boolean fromCache) {
                AppLogger.d("AuditLogUtil", "uplog type=" + type + " code=" + errorno);
                return false;
            }
        });
    }
}
