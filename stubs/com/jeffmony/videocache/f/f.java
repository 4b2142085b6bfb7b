// Stand-in for JeffVideoCache's obfuscated URL helper (com.jeffmony.videocache.f.f; library not
// served): a(url) is the key a URL's cache is kept under, the MD5 of the URL (32 lowercase hex).
package com.jeffmony.videocache.f;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class f {
    public static String a(String url) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : d) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
