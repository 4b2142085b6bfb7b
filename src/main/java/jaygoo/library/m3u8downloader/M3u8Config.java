package jaygoo.library.m3u8downloader;

/**
 * Settings of the m3u8 download library. b.Logger writes its lines only while debug is on; the app
 * never turns it on. The encrypt key (hex, see b.CryptoUtil) is what M3u8Files encrypts downloaded
 * files with while they are not played; none is set by default, which leaves files as they are.
 */
public class M3u8Config {
    private static boolean debug;
    private static String encryptKey;

    public static boolean isDebug() {
        return debug;
    }

    public static String getEncryptKey() {
        return encryptKey;
    }

    public static void setEncryptKey(String key) {
        encryptKey = key;
    }
}
