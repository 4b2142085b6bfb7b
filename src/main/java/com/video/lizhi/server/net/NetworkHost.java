package com.video.lizhi.server.net;

/**
 * Which server environment the app talks to (AppUtils.networkHost).
 */
public enum NetworkHost {
    /** The published (production) servers. */
    PUBLISH
}
