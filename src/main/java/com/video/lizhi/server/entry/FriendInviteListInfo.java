/*
 * Holds an invitation page: a Title header and a list of rows. The rows reuse FriendListInfo.List,
 * so any change to that class changes this list too. Its own Title repeats the four fields of
 * FriendListInfo.Title and adds four more. The two are separate classes, so moving values between
 * them means copying field by field.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendInviteListInfo implements Serializable {
    private Title title;
    /**
     * Typed with the nested List class of FriendListInfo, not java.util.List.
     */
    private ArrayList<FriendListInfo.List> list;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public ArrayList<FriendListInfo.List> getList() {
        return list;
    }

    public void setList(ArrayList<FriendListInfo.List> list) {
        this.list = list;
    }

    /**
     * Adds face_to_face_img, share_links, activities_that and logo to the cumulative, active,
     * expect and actual strings.
     */
    public static class Title implements Serializable {
        private String face_to_face_img;
        private String share_links;
        private String activities_that;
        private String logo;
        /**
         * cumulative, active, expect and actual are text, so any sum or comparison needs parsing.
         */
        private String cumulative;
        private String active;
        private String expect;
        private String actual;

        public String getFace_to_face_img() {
            return face_to_face_img;
        }

        public void setFace_to_face_img(String face_to_face_img) {
            this.face_to_face_img = face_to_face_img;
        }

        /**
         * share_links is returned as stored, with no check that it is a valid address.
         */
        public String getShare_links() {
            return share_links;
        }

        public void setShare_links(String share_links) {
            this.share_links = share_links;
        }

        public String getActivities_that() {
            return activities_that;
        }

        public void setActivities_that(String activities_that) {
            this.activities_that = activities_that;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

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

        public String getActual() {
            return actual;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }
    }
}
