/*
 * Holds a set of integer flags, strings, a string array and two lists, each exposed by a getter
 * and setter with no checks or derived values. Two fields start away from zero:
 * restart_splash_time is -1 and is_open_server is 1, so an instance that never receives those
 * values still reports them. The list and array getters return the stored reference itself, so
 * edits made through them change this object.
 */
package com.video.lizhi.server.entry;

import java.util.ArrayList;

public class DisparkInfo {
    /**
     * Defaults to -1, which keeps an unset value apart from any zero or positive value a setter
     * may store.
     */
    private int restart_splash_time = -1;

    private int is_task = 0;
    private int is_history = 0;
    private int is_show_layer = 0;
    /**
     * Has no initializer, so like is_whitelist and fengxing_ad_sdk_status it reads 0 until set.
     */
    private int is_history_close;
    /**
     * Defaults to 1, while the neighbouring flags default to 0.
     */
    private int is_open_server = 1;
    private int is_show_sign = 0;
    private int today_is_sign = 0;
    /**
     * These reference fields have no initializer; menu_list, the tag array and plate_image stay
     * null until their setters run, so callers must check for null before iterating.
     */
    private ArrayList<String> menu_list;
    private String[] loyalty_group_umeng_tag_all;
    private String loyalty_group_umeng_tag;
    private int is_whitelist;
    private String auth_code;
    private int fengxing_ad_sdk_status;
    private ArrayList<Bundel> plate_image;

    public String getAuth_code() {
        return auth_code;
    }

    public int getFengxing_ad_sdk_status() {
        return fengxing_ad_sdk_status;
    }

    public int getIs_history() {
        return is_history;
    }

    public int getIs_history_close() {
        return is_history_close;
    }

    public int getIs_open_server() {
        return is_open_server;
    }

    public int getIs_show_layer() {
        return is_show_layer;
    }

    public int getIs_show_sign() {
        return is_show_sign;
    }

    public int getIs_task() {
        return is_task;
    }

    public int getIs_whitelist() {
        return is_whitelist;
    }

    public String getLoyalty_group_umeng_tag() {
        return loyalty_group_umeng_tag;
    }

    public String[] getLoyalty_group_umeng_tag_all() {
        return loyalty_group_umeng_tag_all;
    }

    public ArrayList<String> getMenu_list() {
        return menu_list;
    }

    public ArrayList<Bundel> getPlate_image() {
        return plate_image;
    }

    public int getRestart_splash_time() {
        return restart_splash_time;
    }

    public int getToday_is_sign() {
        return today_is_sign;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setFengxing_ad_sdk_status(int fengxing_ad_sdk_status) {
        this.fengxing_ad_sdk_status = fengxing_ad_sdk_status;
    }

    public void setIs_history(int is_history) {
        this.is_history = is_history;
    }

    public void setIs_history_close(int is_history_close) {
        this.is_history_close = is_history_close;
    }

    public void setIs_open_server(int is_open_server) {
        this.is_open_server = is_open_server;
    }

    public void setIs_show_layer(int is_show_layer) {
        this.is_show_layer = is_show_layer;
    }

    public void setIs_show_sign(int is_show_sign) {
        this.is_show_sign = is_show_sign;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public void setIs_whitelist(int is_whitelist) {
        this.is_whitelist = is_whitelist;
    }

    public void setLoyalty_group_umeng_tag(String loyalty_group_umeng_tag) {
        this.loyalty_group_umeng_tag = loyalty_group_umeng_tag;
    }

    public void setLoyalty_group_umeng_tag_all(String[] loyalty_group_umeng_tag_all) {
        this.loyalty_group_umeng_tag_all = loyalty_group_umeng_tag_all;
    }

    public void setMenu_list(ArrayList<String> menu_list) {
        this.menu_list = menu_list;
    }

    public void setPlate_image(ArrayList<Bundel> plate_image) {
        this.plate_image = plate_image;
    }

    public void setRestart_splash_time(int restart_splash_time) {
        this.restart_splash_time = restart_splash_time;
    }

    public void setToday_is_sign(int today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    /**
     * Declared as a non-static inner class, so creating a Bundel needs an enclosing DisparkInfo
     * instance (outer.new Bundel()). Its two strings have package access and are null until set.
     */
    public class Bundel {

        String type;
        String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
