package jaygoo.library.m3u8downloader;

import jaygoo.library.m3u8downloader.bean.M3U8;

/**
 * Receives a media playlist once b.M3u8ParseCallback has read it.
 */
public interface PlaylistCallback {
    void onM3u8Parsed(M3U8 m3u8);
}
