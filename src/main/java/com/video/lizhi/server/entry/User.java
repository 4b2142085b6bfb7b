/*
 * Holds one user's profile as Gson reads it from JSON, with the nested Share holding the
 * share_info object. formatUser turns JSON text into a User. Gson binds by field name and nothing
 * here is annotated, so each field name must match its JSON key exactly, underscores included.
 * Both classes implement Serializable, so a User can be written with Java serialization together
 * with its Share.
 */
package com.video.lizhi.server.entry;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 登录用户（登录、第三方登录与用户信息接口的 userinfo）。
 */
public class User implements Serializable {
    private String uid;
    private String token;
    private String nickname;
    private String headpic;
    /**
     * Primitive int, so when the key is missing from the JSON Gson leaves it at 0.
     */
    private int sex;
    private String city;
    private String birthday;
    private String des;
    private String mobile;
    private String code;
    /**
     * Kept as String, and Gson's String reading also accepts a JSON number here, so callers must
     * parse gold and money before doing arithmetic.
     */
    private String gold;
    private String money;
    /**
     * Like sex, these ints stay 0 when their keys are absent.
     */
    private int firm_finish;
    private int idcard_finish;
    /**
     * Null when the answer has no share_info object; callers must check before reading the share
     * texts.
     */
    private Share share_info;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public Share getShare_info() {
        return share_info;
    }

    public void setShare_info(Share share_info) {
        this.share_info = share_info;
    }

    /**
     * Static, so Gson can create it without an enclosing User. It must be Serializable because
     * User serializes it as a field, and otherwise writing a User throws NotSerializableException.
     */
    public static class Share implements Serializable {
        private String share_title;
        private String share_desc;
        private String share_image;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }

    /**
     * Parses the user object of a login or profile answer.
     */
    public static User formatUser(String json) {
        // Builds a new Gson on every call. Malformed JSON makes Gson throw JsonSyntaxException,
        // which is not caught here.
        return new Gson().fromJson(json, User.class);
    }
}
