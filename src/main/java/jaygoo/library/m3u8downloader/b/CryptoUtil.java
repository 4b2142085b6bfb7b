/*
 * Converts bytes to uppercase hex and back, and runs AES encryption and decryption keyed by a hex
 * string. generateKey makes a random 128-bit key and returns it through toHex, and encrypt and
 * decrypt turn such a string back into key bytes with hexToBytes, so a key made here works with
 * both. A null key makes encrypt and decrypt return their input unchanged.
 */
package jaygoo.library.m3u8downloader.b;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据加解密工具类
 */
public class CryptoUtil {

    public static final String CHARSET = "UTF-8";

    // 转换成十六进制字符串
    public static String toHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed, so negative values are shifted into 0..255; for example -1
            // becomes 255 and is written as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Values below 16 give one hex digit, so a leading zero keeps each byte at two
            // characters; 10 becomes "0a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        String hexString =   md5str.toString().toUpperCase();
        return hexString;
    }

    public static byte[] encrypt(String seed, String cleartext) throws Exception {
        // The text is turned into bytes with the platform default charset before encryption.
        return encrypt(seed, cleartext.getBytes());
    }

    // 加密
    public static byte[] encrypt(String seedHex, byte[] clear) throws Exception {
        if (seedHex == null) return clear;

        // A key from generateKey is 32 hex characters, which become 16 bytes, an AES-128 key.
        byte[] raw = hexToBytes(seedHex);
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    public static byte[] hexToBytes(String str) {
        // An empty string gives null, which SecretKeySpec rejects with an exception.
        if (str.length() < 1)
            return null;
        byte[] result = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            // Each byte comes from two hex digits; "1F" gives 1 * 16 + 15 = 31.
            int high = Integer.parseInt(str.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(str.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    public static String generateKey() throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // 128 bits is 16 bytes, which toHex writes as 32 hex characters.
        kgen.init(128);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        //128位种子
        String seed = toHex(raw);
        return seed;
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        return new String(decrypt(seed, encrypted.getBytes()));
    }

    // 解密的方法
    public static byte[] decrypt(String seedHex, byte[] encrypted) throws Exception {
        // A null key returns the input unchanged, matching encrypt.
        if (seedHex == null) return encrypted;

        byte[] raw = hexToBytes(seedHex);
        SecretKeySpec sKeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec);

        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }
}
