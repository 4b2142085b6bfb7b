/*
 * Holds one page's layout: a style int, a section_total_page count, and five lists covering navbar
 * tabs, two banner lists, sections and video items. Each list is null until set and is returned as
 * the same object.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class TVThmeListBean implements Serializable {
    private int style;
    /**
     * An int that reads 0 when unset; a check such as page < section_total_page is then false for
     * every page from 1 up.
     */
    private int section_total_page;
    private ArrayList<NavbarTabListModle> navbar_list;
    private ArrayList<BannerList> banner_list;
    /**
     * Same element type as banner_list but a separate field; each of the two is filled and read on
     * its own.
     */
    private ArrayList<BannerList> new_banner_list;
    private ArrayList<TVSectionList> section_list;
    /**
     * Shares its element type with the lists in GuessYouLikeInfo and SearchDateInfo.
     */
    private ArrayList<VideoThmeStyleModel> list;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getSection_total_page() {
        return section_total_page;
    }

    public void setSection_total_page(int section_total_page) {
        this.section_total_page = section_total_page;
    }

    public ArrayList<NavbarTabListModle> getNavbar_list() {
        return navbar_list;
    }

    public void setNavbar_list(ArrayList<NavbarTabListModle> navbar_list) {
        this.navbar_list = navbar_list;
    }

    public ArrayList<BannerList> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(ArrayList<BannerList> banner_list) {
        this.banner_list = banner_list;
    }

    public ArrayList<BannerList> getNew_banner_list() {
        return new_banner_list;
    }

    public void setNew_banner_list(ArrayList<BannerList> new_banner_list) {
        this.new_banner_list = new_banner_list;
    }

    public ArrayList<TVSectionList> getSection_list() {
        return section_list;
    }

    public void setSection_list(ArrayList<TVSectionList> section_list) {
        this.section_list = section_list;
    }

    public ArrayList<VideoThmeStyleModel> getList() {
        return list;
    }

    public void setList(ArrayList<VideoThmeStyleModel> list) {
        this.list = list;
    }
}
