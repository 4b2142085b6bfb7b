package jaygoo.library.m3u8downloader;

/**
 * How a playlist download reports back while its playlist and key are fetched (b.M3u8ParseCallback,
 * b.KeyFetcher).
 */
public interface DownloadErrorCallback {
    /** The download cannot go on; msg says why. */
    void error(String msg);

    /** The URL is no playlist but the video itself: download it whole under name instead. */
    void turn(String name);
}
