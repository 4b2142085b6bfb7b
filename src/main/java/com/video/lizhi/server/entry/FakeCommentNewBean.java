/*
 * Holds one comment entry: an int index plus avatar image, avatar name, time and content strings,
 * all stored without checks.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class FakeCommentNewBean implements Serializable {
    /**
     * Defaults to 0, so an entry whose index was never set looks the same as the entry at position
     * 0.
     */
    private int index;
    private String avatar_img;
    private String avatar_name;
    private String comment_time;
    private String content;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public String getAvatar_name() {
        return avatar_name;
    }

    public void setAvatar_name(String avatar_name) {
        this.avatar_name = avatar_name;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    /**
     * Returns the content as stored; null stays null.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
