/*
 * Carries one entry with id, title, image and two separate addresses, url and video_url, all as
 * strings. Nothing here chooses between the two addresses or checks that either is set, so a
 * caller must test each for null itself.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class DetilAdShowBean implements Serializable {
    private String id;
    private String title;
    private String image;
    private String url;
    private String video_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
