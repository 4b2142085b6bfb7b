/*
 * Holds one set of appearance values as plain data: an int flag, image references for numbered
 * icons in a normal and a selected state, and images and text colors for a bottom bar and a top
 * bar. Every member is a bare field with a getter and setter, so the object keeps no rules of its
 * own. Nothing checks that values are present or well formed. String fields stay null until set,
 * and is_show stays 0. Being Serializable, the whole set can be passed or stored as one object and
 * read back with the same values.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class AppSplashImageBean implements Serializable {
    /**
     * The only non-string field; an unset value reads as 0, so 0 cannot be told apart from a value
     * that was never supplied.
     */
    private int is_show;
    /**
     * Icons come in normal and select pairs per index, kept as separate strings so each state can
     * change on its own.
     */
    private String dynamic_icon1_normal;
    private String dynamic_icon1_select;
    private String dynamic_icon2_normal;
    private String dynamic_icon2_select;
    /**
     * Index 3 has only a select entry here, so code that reads both states for each index from 1
     * to 5 gets no normal value for 3.
     */
    private String dynamic_icon3_select;
    private String dynamic_icon4_normal;
    private String dynamic_icon4_select;
    private String dynamic_icon5_normal;
    private String dynamic_icon5_select;
    /**
     * Bottom bar values: one background entry and two text colors, named nor and select like the
     * icon pairs.
     */
    private String dynamic_main_bottom_bg;
    /**
     * Colors are stored as text; nothing here parses them, so a malformed value only fails where a
     * caller converts it.
     */
    private String dynamic_main_bottom_textcolor_nor;
    private String dynamic_main_bottom_textcolor_select;
    /**
     * Top bar icon references, one string each, with no normal or selected variants.
     */
    private String dynamic_main_top_download_icon;
    private String dynamic_main_top_history_icon;
    private String dynamic_main_top_more_icon;
    private String dynamic_main_top_shadow_icon;
    /**
     * The top bar keeps three text colors, nor, select and shuayishua, each an independent string.
     */
    private String dynamic_main_top_textcolor_nor;
    private String dynamic_main_top_textcolor_select;
    private String dynamic_main_top_textcolor_shuayishua;

    /**
     * Returns the stored int unchanged; the class gives no meaning to particular values.
     */
    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /**
     * Getters return the stored reference directly, so two calls see the same string until a
     * setter replaces it.
     */
    public String getDynamic_icon1_normal() {
        return dynamic_icon1_normal;
    }

    public void setDynamic_icon1_normal(String dynamic_icon1_normal) {
        this.dynamic_icon1_normal = dynamic_icon1_normal;
    }

    public String getDynamic_icon1_select() {
        return dynamic_icon1_select;
    }

    public void setDynamic_icon1_select(String dynamic_icon1_select) {
        this.dynamic_icon1_select = dynamic_icon1_select;
    }

    public String getDynamic_icon2_normal() {
        return dynamic_icon2_normal;
    }

    public void setDynamic_icon2_normal(String dynamic_icon2_normal) {
        this.dynamic_icon2_normal = dynamic_icon2_normal;
    }

    public String getDynamic_icon2_select() {
        return dynamic_icon2_select;
    }

    public void setDynamic_icon2_select(String dynamic_icon2_select) {
        this.dynamic_icon2_select = dynamic_icon2_select;
    }

    public String getDynamic_icon3_select() {
        return dynamic_icon3_select;
    }

    public void setDynamic_icon3_select(String dynamic_icon3_select) {
        this.dynamic_icon3_select = dynamic_icon3_select;
    }

    public String getDynamic_icon4_normal() {
        return dynamic_icon4_normal;
    }

    public void setDynamic_icon4_normal(String dynamic_icon4_normal) {
        this.dynamic_icon4_normal = dynamic_icon4_normal;
    }

    public String getDynamic_icon4_select() {
        return dynamic_icon4_select;
    }

    public void setDynamic_icon4_select(String dynamic_icon4_select) {
        this.dynamic_icon4_select = dynamic_icon4_select;
    }

    public String getDynamic_icon5_normal() {
        return dynamic_icon5_normal;
    }

    public void setDynamic_icon5_normal(String dynamic_icon5_normal) {
        this.dynamic_icon5_normal = dynamic_icon5_normal;
    }

    public String getDynamic_icon5_select() {
        return dynamic_icon5_select;
    }

    public void setDynamic_icon5_select(String dynamic_icon5_select) {
        this.dynamic_icon5_select = dynamic_icon5_select;
    }

    public String getDynamic_main_bottom_bg() {
        return dynamic_main_bottom_bg;
    }

    public void setDynamic_main_bottom_bg(String dynamic_main_bottom_bg) {
        this.dynamic_main_bottom_bg = dynamic_main_bottom_bg;
    }

    public String getDynamic_main_bottom_textcolor_nor() {
        return dynamic_main_bottom_textcolor_nor;
    }

    public void setDynamic_main_bottom_textcolor_nor(String dynamic_main_bottom_textcolor_nor) {
        this.dynamic_main_bottom_textcolor_nor = dynamic_main_bottom_textcolor_nor;
    }

    public String getDynamic_main_bottom_textcolor_select() {
        return dynamic_main_bottom_textcolor_select;
    }

    public void setDynamic_main_bottom_textcolor_select(String dynamic_main_bottom_textcolor_select) {
        this.dynamic_main_bottom_textcolor_select = dynamic_main_bottom_textcolor_select;
    }

    public String getDynamic_main_top_download_icon() {
        return dynamic_main_top_download_icon;
    }

    public void setDynamic_main_top_download_icon(String dynamic_main_top_download_icon) {
        this.dynamic_main_top_download_icon = dynamic_main_top_download_icon;
    }

    public String getDynamic_main_top_history_icon() {
        return dynamic_main_top_history_icon;
    }

    public void setDynamic_main_top_history_icon(String dynamic_main_top_history_icon) {
        this.dynamic_main_top_history_icon = dynamic_main_top_history_icon;
    }

    public String getDynamic_main_top_more_icon() {
        return dynamic_main_top_more_icon;
    }

    public void setDynamic_main_top_more_icon(String dynamic_main_top_more_icon) {
        this.dynamic_main_top_more_icon = dynamic_main_top_more_icon;
    }

    public String getDynamic_main_top_shadow_icon() {
        return dynamic_main_top_shadow_icon;
    }

    public void setDynamic_main_top_shadow_icon(String dynamic_main_top_shadow_icon) {
        this.dynamic_main_top_shadow_icon = dynamic_main_top_shadow_icon;
    }

    public String getDynamic_main_top_textcolor_nor() {
        return dynamic_main_top_textcolor_nor;
    }

    public void setDynamic_main_top_textcolor_nor(String dynamic_main_top_textcolor_nor) {
        this.dynamic_main_top_textcolor_nor = dynamic_main_top_textcolor_nor;
    }

    public String getDynamic_main_top_textcolor_select() {
        return dynamic_main_top_textcolor_select;
    }

    public void setDynamic_main_top_textcolor_select(String dynamic_main_top_textcolor_select) {
        this.dynamic_main_top_textcolor_select = dynamic_main_top_textcolor_select;
    }

    public String getDynamic_main_top_textcolor_shuayishua() {
        return dynamic_main_top_textcolor_shuayishua;
    }

    /**
     * Like every setter here, it overwrites the field with no check, so passing null clears a
     * value set earlier.
     */
    public void setDynamic_main_top_textcolor_shuayishua(String dynamic_main_top_textcolor_shuayishua) {
        this.dynamic_main_top_textcolor_shuayishua = dynamic_main_top_textcolor_shuayishua;
    }
}
