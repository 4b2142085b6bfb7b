// Stand-in for com.goodl.aes.AesDecryptor (an outside AES library no registry serves), written from
// its caller TVPlayLinkCallback: decrypt(key, link) turns a site-9 link back into its URL. The
// scheme is written out at the top of AesUtils.java:
//   link = P + C; key = 32 hex digits (AesUtils.decrypt(P, ...)) standing for 16 key bytes;
//   URL  = AES-128/CBC/PKCS5Padding decryption of Base64-decoded C, iv = the 16 UTF-8 bytes of P,
//          read as UTF-8.
package com.goodl.aes;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    private static final String TAG = "AesDecryptor";

    /** @return the plain text, or null when the key or the link does not decrypt */
    public String decrypt(String key, String link) {
        try {
            byte[] k = new byte[16];
            for (int i = 0; i < 16; i++) {
                k[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] iv = link.substring(0, 16).getBytes(StandardCharsets.UTF_8);
            byte[] data = Base64.getDecoder().decode(link.substring(16));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt: " + e);
            return null;
        }
    }
}
