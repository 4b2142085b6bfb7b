package jaygoo.library.m3u8downloader;

import java.util.HashMap;

import jaygoo.library.m3u8downloader.a.M3u8Server;

/**
 * Shared state of the library: the request headers of the download in progress (the playlist, key
 * and segment requests all send them) and the local playback server.
 */
public class M3u8Utils {
    private static HashMap<String, String> headers = new HashMap<>();
    private static M3u8Server server;

    public static HashMap<String, String> getHeaders() {
        return headers;
    }

    public static void setHeaders(HashMap<String, String> newHeaders) {
        headers = newHeaders == null ? new HashMap<String, String>() : new HashMap<>(newHeaders);
    }

    /** The one local server (made on first use, not started). */
    public static synchronized M3u8Server getServer() {
        if (server == null) {
            server = new M3u8Server();
        }
        return server;
    }
}
