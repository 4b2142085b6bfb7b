package jaygoo.library.m3u8downloader.bean;

import jaygoo.library.m3u8downloader.M3u8State;

/**
 * The download of one playlist URL as the listener (jaygoo...v) sees it: its state (M3u8State),
 * progress 0..1 (segments done / segments), bytes so far, and the parsed playlist once known.
 */
public class M3U8Task {
    private final String url;
    private int state = M3u8State.DEFAULT;
    private float progress;
    private long totalSize;
    private M3U8 m3u8;

    public M3U8Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public M3U8 getM3U8() {
        return m3u8;
    }

    public void setM3U8(M3U8 m3u8) {
        this.m3u8 = m3u8;
    }

    @Override
    public String toString() {
        return "M3U8Task{url=" + url + ", state=" + state + ", progress=" + progress + ", size=" + totalSize + "}";
    }
}
