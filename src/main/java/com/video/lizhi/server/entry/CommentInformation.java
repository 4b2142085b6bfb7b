/*
 * Describes one comment with its id, text, time, a nested News summary of the item it belongs to,
 * and a parent comment held as raw Gson JSON. Only getP_comment does any work: it turns the JSON
 * into text and folds every kind of absent value into the empty string, so callers test with
 * isEmpty instead of null.
 */
package com.video.lizhi.server.entry;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class CommentInformation implements Serializable {
    private String comment_id;
    private String content;
    private String comment_time;
    private News news;
    private JsonElement p_comment;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    /** The parent comment as JSON text; "" when there is none (the server answers "", null or nothing). */
    public String getP_comment() {
        // isJsonNull is checked first, and getAsString is reached only for primitives, because
        // Gson throws on it for JSON null and for objects. Examples: an object {"nickname":"a"}
        // returns that JSON text, a primitive "" returns "", and a string x returns x wrapped in
        // quotes, since toString writes JSON.
        return p_comment == null || p_comment.isJsonNull() || (p_comment.isJsonPrimitive() && p_comment.getAsString().isEmpty())
                ? "" : p_comment.toString();
    }

    /**
     * Stores the element as given, so the normalising happens on every read, not here.
     */
    public void setP_comment(JsonElement p_comment) {
        this.p_comment = p_comment;
    }

    /**
     * Keeps duration as text, like the other three fields.
     */
    public static class News implements Serializable {
        private String news_id;
        private String news_type;
        private String pic;
        private String duration;

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    public static class PCommentBean implements Serializable {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
