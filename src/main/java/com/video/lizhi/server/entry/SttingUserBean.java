/*
 * Holds five profile fields: sex as an Integer and the other four as strings.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

/**
 * 修改资料请求里要改的字段；没设置的字段为 null，不发送。
 */
public class SttingUserBean implements Serializable {
    /**
     * Boxed, so an unset sex stays null rather than 0; assigning getSex() to an int while it is
     * null throws NullPointerException.
     */
    private Integer sex;
    /**
     * A string, so its date format is up to the caller; nothing here checks it.
     */
    private String birthday;
    private String nickname;
    private String signature;
    private String city;

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
