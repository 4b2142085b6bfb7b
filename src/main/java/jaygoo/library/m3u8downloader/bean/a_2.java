package jaygoo.library.m3u8downloader.bean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jaygoo.library.m3u8downloader.b.CryptoUtil;

/**
 * An MD5 digest: a(bytes, offset, length) feeds it, a() gives the digest of everything fed so far
 * as upper-case hex (and starts over).
 */
public class a_2 {
    private final MessageDigest digest;

    public a_2() {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void a(byte[] bytes, int offset, int length) {
        digest.update(bytes, offset, length);
    }

    public String a() {
        return CryptoUtil.toHex(digest.digest());
    }
}
