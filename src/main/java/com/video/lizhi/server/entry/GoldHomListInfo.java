/*
 * Holds a page header of five strings (cover, rule, hint, a face_to_face_img image and
 * share_links) and a list of GoldHomInfo entries. Each entry carries id, type, title, name,
 * content, logo, code and two status strings. All values stay text and pass through the getters
 * and setters unchanged, so callers do any decoding of types or statuses.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class GoldHomListInfo implements Serializable {
    private String cover_url;
    private String rule;
    private String active_hint;
    /**
     * face_to_face_img and share_links use the same names as in FriendInviteListInfo.Title, but
     * the classes share no type, so values are copied field by field between them.
     */
    private String face_to_face_img;
    private String share_links;
    /**
     * Null until set, which callers must tell apart from an empty list before iterating.
     */
    private ArrayList<GoldHomInfo> list;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getActive_hint() {
        return active_hint;
    }

    public void setActive_hint(String active_hint) {
        this.active_hint = active_hint;
    }

    public String getFace_to_face_img() {
        return face_to_face_img;
    }

    public void setFace_to_face_img(String face_to_face_img) {
        this.face_to_face_img = face_to_face_img;
    }

    public String getShare_links() {
        return share_links;
    }

    public void setShare_links(String share_links) {
        this.share_links = share_links;
    }

    public ArrayList<GoldHomInfo> getList() {
        return list;
    }

    public void setList(ArrayList<GoldHomInfo> list) {
        this.list = list;
    }

    /**
     * An entry keeps status and button_status as two separate strings, and nothing here keeps them
     * in step.
     */
    public static class GoldHomInfo implements Serializable {
        private String id;
        private String type;
        private String title;
        private String name;
        private String content;
        private String logo;
        /**
         * code is plain text, and no format rule is enforced on it here.
         */
        private String code;
        private String status;
        private String button_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored string; comparing it to a literal with equals called on the literal
         * avoids a NullPointerException when it is null.
         */
        public String getButton_status() {
            return button_status;
        }

        public void setButton_status(String button_status) {
            this.button_status = button_status;
        }
    }
}
