/*
 * Holds one banner entry as plain string fields plus optional nested objects and two ad-SDK
 * objects, all read and written through getters and setters. Only the nested TVInfo adds logic:
 * its getScore caps the score text at "10" and its getNews_type rewrites "15" to "12". Everything
 * else returns exactly what was last set, null by default. BannerList, TVInfo and SpecialInfo
 * implement Serializable, so under Java serialization a banner's nested tv_info and special_info
 * travel with it.
 */
package com.video.lizhi.server.entry;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.Serializable;

public class BannerList implements Serializable {

    private String sort;
    private String title;
    private String jump_link;
    private String type;
    private String adtype;
    private String jump_news_type;
    private String jump_news_id;
    private String posId;
    private String status;
    private String jump_type;
    public String getJump_type() {
        return jump_type;
    }
    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }
    private String relation_id;
    private String img_url;
    private String banner_id;
    private SpecialInfo special_info;
    private TVInfo tv_info;
    /**
     * Two slots for ad objects from different SDKs, TTNativeExpressAd and NativeUnifiedADData;
     * nothing in this class ties either one to type or adtype, so the caller decides which one to
     * read.
     */
    private TTNativeExpressAd adCSJData;
    private NativeUnifiedADData adData;
    public TTNativeExpressAd getAdCSJData() {
        return adCSJData;
    }
    public void setAdCSJData(TTNativeExpressAd adCSJData) {
        this.adCSJData = adCSJData;
    }
    public NativeUnifiedADData getAdData() {
        return adData;
    }
    public void setAdData(NativeUnifiedADData adData) {
        this.adData = adData;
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
    public String getJump_link() {
        return jump_link;
    }
    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }
    public String getJump_news_type() {
        return jump_news_type;
    }
    public String getJump_news_id() {
        return jump_news_id;
    }
    public String getSort() {
        return sort;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    public void setJump_news_type(String jump_news_type) {
        this.jump_news_type = jump_news_type;
    }

    public void setJump_news_id(String jump_news_id) {
        this.jump_news_id = jump_news_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public SpecialInfo getSpecial_info() {
        return special_info;
    }

    public void setSpecial_info(SpecialInfo special_info) {
        this.special_info = special_info;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public TVInfo getTv_info() {
        return tv_info;
    }

    public void setTv_info(TVInfo tv_info) {
        this.tv_info = tv_info;
    }

    /**
     * Carries a picture string, a score, an id and a type; the score and type getters derive their
     * results rather than returning the raw field.
     */
    public static class TVInfo implements Serializable {

        String har_pic;
        String score;
        String news_id;
        String news_type;

        public String getHar_pic() {
            return har_pic;
        }

        public void setHar_pic(String har_pic) {
            this.har_pic = har_pic;
        }

        /**
         * Compares the parsed score against 10 and returns "10" for anything at or above it,
         * otherwise the stored text unchanged: "12.5" gives "10", "9.8" gives "9.8". A null or
         * non-numeric score makes Float.parseFloat throw, so score must hold a number before this
         * is called.
         */
        public String getScore() {
            if (Float.parseFloat(score) >= 10) {
                return "10";
            }
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        /**
         * Maps the stored type "15" to "12" and passes every other value through, so "15" yields
         * "12" while "3" yields "3". TextUtils.isEmpty guards the equals call, so a null type
         * returns null instead of throwing.
         */
        public String getNews_type() {
            if (!TextUtils.isEmpty(news_type)) {
                if (news_type.equals("15")) {
                    return "12";
                }
            }
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }
    }

    /**
     * Holds a picture string and an is_new integer that reads 0 until set, since it is a primitive
     * int.
     */
    public static class SpecialInfo implements Serializable {

        String har_pic;
        int is_new;

        public String getHar_pic() {
            return har_pic;
        }

        public void setHar_pic(String har_pic) {
            this.har_pic = har_pic;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }
    }

}
