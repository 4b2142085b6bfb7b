package jaygoo.library.m3u8downloader.bean;

/**
 * One entry of a media playlist: a segment's URL (as written in the playlist, maybe relative) and
 * its length in seconds. An entry made with no URL stands for an #EXT-X-DISCONTINUITY mark.
 */
public class M3U8Ts {
    private String url;
    private float seconds;

    public M3U8Ts() {
    }

    public M3U8Ts(String url, float seconds) {
        this.url = url;
        this.seconds = seconds;
    }

    public String getUrl() {
        return url;
    }

    public float getSeconds() {
        return seconds;
    }

    /** True for the discontinuity mark. */
    public boolean isDiscontinuity() {
        return url == null;
    }

    @Override
    public String toString() {
        return url + " (" + seconds + "s)";
    }
}
