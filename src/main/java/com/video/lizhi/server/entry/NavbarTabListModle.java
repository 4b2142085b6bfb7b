/*
 * Holds one navigation tab's fields as read: name and icon_url, url_type with url_params, the
 * string flags is_login and specical_is_new, and a nested SkipListBean in skip_condition.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class NavbarTabListModle implements Serializable {
    private String name;
    private String icon_url;
    private String url_type;
    private String url_params;
    /**
     * Stored as a string, so any check must compare text values rather than test a boolean; when
     * unset it is null.
     */
    private String is_login;
    /**
     * This nested bean is null when not set, so read its fields only after a null check.
     */
    private SkipListBean skip_condition;
    private String specical_is_new;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl_params() {
        return url_params;
    }

    public void setUrl_params(String url_params) {
        this.url_params = url_params;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public SkipListBean getSkip_condition() {
        return skip_condition;
    }

    public void setSkip_condition(SkipListBean skip_condition) {
        this.skip_condition = skip_condition;
    }

    public String getSpecical_is_new() {
        return specical_is_new;
    }

    public void setSpecical_is_new(String specical_is_new) {
        this.specical_is_new = specical_is_new;
    }
}
