/*
 * Holds one film comment with its author, text, time, two int fields and the latest reply kept as
 * a Gson JsonObject. It is plain data: setters store values unchecked, and getters hand them back
 * unchanged.
 */
package com.video.lizhi.server.entry;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 影片评论。sub_comment 是最新一条回复（{"nickname","content"}），comment_count 是回复数。
 */
public class CommentNewBean implements Serializable {
    private String comment_id;
    private String nickname;
    private String headerimage_bz;
    private String content;
    private String comment_time;
    /**
     * The int fields default to 0 when not set, so a missing count reads as zero.
     */
    private int comment_count;
    private int firm_finish;
    private int idcard_finish;
    /**
     * Left as untyped JSON, so readers fetch keys by name; JsonObject.get returns null for a key
     * that is absent, and the field itself is null when there is no reply object.
     */
    private JsonObject sub_comment;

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

    public String getHeaderimage_bz() {
        return headerimage_bz;
    }

    public void setHeaderimage_bz(String headerimage_bz) {
        this.headerimage_bz = headerimage_bz;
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

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getFirm_finish() {
        return firm_finish;
    }

    public void setFirm_finish(int firm_finish) {
        this.firm_finish = firm_finish;
    }

    public int getIdcard_finish() {
        return idcard_finish;
    }

    public void setIdcard_finish(int idcard_finish) {
        this.idcard_finish = idcard_finish;
    }

    /**
     * Returns the stored object itself, so changes a caller makes to it show up in this bean.
     */
    public JsonObject getSub_comment() {
        return sub_comment;
    }

    public void setSub_comment(JsonObject sub_comment) {
        this.sub_comment = sub_comment;
    }
}
