/*
 * Returns the MD5 digest of a string as a 32-character lowercase hex string, and logs the input
 * first.
 */
package jaygoo.library.m3u8downloader.b;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
/**
 * 计算字符串的MD5值
 * @param plainText
 *    普通文本
 * @return
 *    32位小写的MD5字符串
 */
    public static String md5(String plainText) {
        byte[] secretBytes = null;
        try {
            Log.e("MD5D",plainText);
            // 生成一个MD5计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The string is turned into bytes with the platform default charset, so the same text
            // can hash differently under a different default.
            md.update(plainText.getBytes());
            secretBytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown as an unchecked RuntimeException, so callers need
            // no throws clause.
            throw new RuntimeException("没有md5这个算法！");
        }
        // 将摘要数据转换为16进制数字
        String md5code = new BigInteger(1, secretBytes).toString(16);// 16进制数字
        // 如果生成数字未满32位，需要前面补0
        int length = md5code.length();
        for (int i = 0; i < 32 - length; i++) {
            md5code = "0" + md5code;
        }
        return md5code.toLowerCase();
    }
}
