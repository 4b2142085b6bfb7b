/*
 * Hostname verifier whose verify returns false for every host and session, so any TLS connection
 * checked with it fails hostname verification.
 */
package com.video.lizhi;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class RejectAllHostnameVerifier implements HostnameVerifier {

    final TestActivity activity;

    RejectAllHostnameVerifier(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return false;
    }
}
