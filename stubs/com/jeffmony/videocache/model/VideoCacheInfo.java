// Stand-in for JeffVideoCache's cache state (com.jeffmony.videocache.model.VideoCacheInfo; the
// library, com.github.JeffMony:JeffVideoCache, is not served). The cache manager (com.jeffmony.videocache.j)
// hands a copy of it to the listeners (com.jeffmony.videocache.a.a_2).
package com.jeffmony.videocache.model;

public class VideoCacheInfo {
    private final String videoUrl;
    private final String md5;
    private String savePath;
    private long cachedSize;
    private long totalSize = -1;
    private float percent;
    private boolean completed;

    public VideoCacheInfo(String videoUrl, String md5) {
        this.videoUrl = videoUrl;
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /** Bytes cached so far. */
    public long getCachedSize() {
        return cachedSize;
    }

    public void setCachedSize(long cachedSize) {
        this.cachedSize = cachedSize;
    }

    /** Whole size in bytes, -1 while unknown. */
    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /** 0..100 */
    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public VideoCacheInfo copy() {
        VideoCacheInfo c = new VideoCacheInfo(videoUrl, md5);
        c.savePath = savePath;
        c.cachedSize = cachedSize;
        c.totalSize = totalSize;
        c.percent = percent;
        c.completed = completed;
        return c;
    }
}
