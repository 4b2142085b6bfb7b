package jaygoo.library.m3u8downloader;

/**
 * States of a download task (bean.M3U8Task.getState()), and the library's shared flag for the key
 * of the playlist being downloaded.
 */
public class M3u8State {
    public static final int DEFAULT = 0;
    /** Queued, or reading its playlist. */
    public static final int PREPARE = 1;
    /** Fetching segments; progress moves. */
    public static final int DOWNLOADING = 2;
    public static final int SUCCESS = 3;
    public static final int ERROR = 4;
    public static final int PAUSE = 5;

    /** Set by b.KeyRetryCallback when the playlist's AES key could not be fetched after its retries. */
    public static volatile boolean keyFailed = false;
}
