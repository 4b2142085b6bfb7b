/*
 * Describes one forum comment and, through main_comment, the comment it is attached to, using the
 * same class for both. Flags such as is_author and can_delete are strings, so checks compare text,
 * not booleans.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class ForumCommentInfo implements Serializable {
    private String comment_id;
    private String nickname;
    private String head_img;
    private String content;
    private String comment_time;
    /**
     * deviceid is kept as text with no format check.
     */
    private String deviceid;
    private String is_author;
    private String can_delete;
    /**
     * A self-typed link: a reply points at its main comment, which can point further, and the
     * chain ends where main_comment is null, so a walk must stop there.
     */
    private ForumCommentInfo main_comment;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getIs_author() {
        return is_author;
    }

    public void setIs_author(String is_author) {
        this.is_author = is_author;
    }

    public String getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(String can_delete) {
        this.can_delete = can_delete;
    }

    /**
     * Returns null when there is no linked comment, so callers test it before reading its fields.
     */
    public ForumCommentInfo getMain_comment() {
        return main_comment;
    }

    public void setMain_comment(ForumCommentInfo main_comment) {
        this.main_comment = main_comment;
    }
}
