/*
 * Holds a header of four strings and a list of rows, each with nickname, header image, invite
 * time, amount, status and two progress strings. Both nested classes are plain data with getters
 * and setters only. FriendInviteListInfo reuses the row class, so both lists share its shape.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListInfo implements Serializable {
    private Title title;
    /**
     * Inside this class, List means the nested row class, which hides java.util.List; other files
     * must write FriendListInfo.List.
     */
    private ArrayList<List> list;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public ArrayList<List> getList() {
        return list;
    }

    public void setList(ArrayList<List> list) {
        this.list = list;
    }

    /**
     * Adding an import of java.util.List would not change this, because the member class still
     * shadows it within this class body.
     */
    public static class List implements Serializable {
        private String nickname;
        private String headerimage;
        private String invite_time;
        /**
         * amount and the two progress fields are strings, so "10" and "9" compare as text with
         * "10" first; parse them before any arithmetic.
         */
        private String amount;
        private String status;
        private String completed_progress;
        private String the_progress;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeaderimage() {
            return headerimage;
        }

        public void setHeaderimage(String headerimage) {
            this.headerimage = headerimage;
        }

        public String getInvite_time() {
            return invite_time;
        }

        public void setInvite_time(String invite_time) {
            this.invite_time = invite_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCompleted_progress() {
            return completed_progress;
        }

        public void setCompleted_progress(String completed_progress) {
            this.completed_progress = completed_progress;
        }

        public String getThe_progress() {
            return the_progress;
        }

        public void setThe_progress(String the_progress) {
            this.the_progress = the_progress;
        }
    }

    /**
     * Four header strings with the same names that FriendInviteListInfo.Title repeats in its own
     * separate class.
     */
    public static class Title implements Serializable {
        private String cumulative;
        private String active;
        private String expect;
        private String actual;

        public String getCumulative() {
            return cumulative;
        }

        public void setCumulative(String cumulative) {
            this.cumulative = cumulative;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getExpect() {
            return expect;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        /**
         * Returns the stored text as is, or null when it was never set.
         */
        public String getActual() {
            return actual;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }
    }
}
