/*
 * Wraps the data object of the user-info answer. A missing userinfo key leaves getUserinfo
 * returning null.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

/**
 * 用户信息接口的 data：{"userinfo": User}。
 */
public class UserBean implements Serializable {
    private User userinfo;

    public User getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(User userinfo) {
        this.userinfo = userinfo;
    }
}
