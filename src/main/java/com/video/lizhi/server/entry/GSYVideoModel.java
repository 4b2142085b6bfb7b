/*
 * Holds a single url string, stored and returned with no check or change.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

/**
 * 分段播放时的一段本地视频。
 */
public class GSYVideoModel implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
