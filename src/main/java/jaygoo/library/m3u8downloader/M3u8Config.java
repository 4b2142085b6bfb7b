package jaygoo.library.m3u8downloader;

/**
 * Settings of the m3u8 download library. b.Logger writes its lines only while debug is on; the app
 * never turns it on.
 */
public class M3u8Config {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
