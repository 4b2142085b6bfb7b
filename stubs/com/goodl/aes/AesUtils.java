// Stand-in for com.goodl.aes.AesUtils (an outside AES library no registry serves), written from its
// caller com/video/lizhi/future/video/activity/TVPlayLinkCallback.java, which decrypts a site-9
// play link L (a link without "http") in two steps:
//     String value = L.substring(0, 16);            // P
//     String v_key = AesUtils.decrypt(value, L.substring(16));
//     String url   = new AesDecryptor().decrypt(v_key, L);
//
// The scheme (all text UTF-8, Base64 = RFC 4648 standard alphabet with '=' padding, no line breaks):
//   L = P + C
//   P  16 ASCII characters, chosen per link; its 16 bytes are the CBC IV.
//   K  the per-link key, made from P by this class:
//        K = lowercase hex of AES-128/ECB/NoPadding DECRYPTION of the 16 bytes of P
//            under the library key MASTER_KEY ("goodl.aes.master", its 16 UTF-8 bytes)
//      (32 hex digits; AesDecryptor uses the 16 bytes they stand for as an AES-128 key).
//   C  Base64( AES-128/CBC/PKCS5Padding encryption of the plain URL, key = K's 16 bytes, iv = P ).
// A server making such a link picks P, computes K as above, encrypts the URL into C and sends P + C
// (picking another P should the result happen to contain "http", which the caller takes for a
// plain link). Step one only needs P; the rest of the link (the caller's second argument) is the
// ciphertext AesDecryptor reads.
package com.goodl.aes;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final String TAG = "AesUtils";
    /** The library key that turns a link's first 16 characters into its key. */
    static final String MASTER_KEY = "goodl.aes.master";

    /**
     * The key of a link: P (the link's first 16 characters) decrypted as one AES block under
     * MASTER_KEY, in hex. The link's remaining text is not needed for it.
     *
     * @return 32 lowercase hex digits, or null when P is not 16 bytes long
     */
    public static String decrypt(String value, String content) {
        try {
            byte[] block = value.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MASTER_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] key = cipher.doFinal(block);
            StringBuilder hex = new StringBuilder(32);
            for (byte b : key) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e(TAG, "decrypt: " + e);
            return null;
        }
    }

    /** Writes text to the log. */
    public static void log(String text) {
        Log.d(TAG, String.valueOf(text));
    }
}
