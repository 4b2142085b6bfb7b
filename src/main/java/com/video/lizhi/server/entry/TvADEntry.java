/*
 * Holds the app's ad configuration as one object tree that is saved to and read from preferences
 * under the key "KEY_AD_INFO". saveADInfo stores a JSON string exactly as given. loadADInfo later
 * turns that string back into a TvADEntry through GsonUtils.json2Bean, and falls back to a fresh
 * empty instance when nothing is stored or the conversion throws. Each top-level field holds one
 * nested bean or list, and most nested beans share the same shape: adtype, index, often isvideo,
 * an ADCode under hd, and often show_time. Every getHd hands back a throwaway empty ADCode when
 * none was set, and three beans build their substitute list lazily from two other fields, so
 * callers should read these through the getters rather than the fields.
 */
package com.video.lizhi.server.entry;

import android.text.TextUtils;

import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Nothing here checks the content. A field that was never filled stays null, or 0 for the ints, so
 * code reading a loaded entry must treat each getter result as possibly null; getHd on the nested
 * beans is the exception.
 */
public class TvADEntry implements Serializable {

    /**
     * Each placement bean below is null on the empty instance that loadADInfo falls back to, so a
     * chained call such as getUser().getAdtype() needs a null check on the first step.
     */
    private UserBean user;

    /**
     * Banner slots in list order; each BannerBean also carries its own index string, which
     * getIndexInt parses, so list position and index value are separate things.
     */
    private ArrayList<BannerBean> banner;

    /**
     * A list of slot beans with the same four fields as the single-bean placements; it is null
     * rather than empty on a fallback entry.
     */
    private ArrayList<ColumnBean> column;

    private AllTvBean all_tv;

    private RecommendBean recommend;

    private SearchBean search;

    private GameBean game;

    private DetailRecommendBean detailrecommend;

    private LetterBean letter;

    private FullScreenBean fullscreen;

    private DownloadBean download;

    private VideoPauseBean videopause;

    /**
     * stimulate, player and open are the three placements whose getAd_substitute_all synthesizes a
     * fallback list from adtype and ad_substitute.
     */
    private StimulateBean stimulate;

    private LockScreenBean lockscreen;

    private USBBean checkusb;

    private ExitAppBean exitapp;

    private JiBean ji;

    private PlayerBean player;

    private OpenBean open;

    private TablePlaque table_plaque;

    private Ad_q5 ad_q5;

    /**
     * Unlike the Ad_* flag beans, HeiFive keeps show as a String, so checks against it compare
     * text rather than an int.
     */
    private HeiFive hei5;

    /**
     * A plain int read straight from the data. It is 0 on the empty fallback instance as well as
     * when 0 was stored, so those two cases cannot be told apart from this value alone.
     */
    private int is_show_ad_down_dialog;

    private Ad_jq ad_jq;

    private Ad_jy ad_jy;

    private Ad_nqb ad_nqb;

    private Ad_lr ad_lr;

    private ArrayList<String> feedback;//反馈内容默认选项

    /**
     * Conversion failures never escape. A missing or empty stored string, or any exception from
     * json2Bean, yields a new TvADEntry with every field unset. Each call reads the preference
     * again and converts it anew, so setters on a returned entry change only that object; nothing
     * is written back unless saveADInfo is called with new JSON.
     */
    public static TvADEntry loadADInfo() {
        // Reads the JSON that saveADInfo stored under the same key. The "" default sends an absent
        // key down the same empty-string branch as an empty stored value.
        String preSessionID = PreferenceHelper.ins().getStringShareData("KEY_AD_INFO", "");
        TvADEntry recordInfo;
        try {
            // TextUtils.isEmpty is true for both null and a zero-length string, so only a
            // non-empty stored value reaches the parser.
            if (!TextUtils.isEmpty(preSessionID)) {
                recordInfo = GsonUtils.json2Bean(preSessionID, TvADEntry.class);
            } else {
                recordInfo = new TvADEntry();
            }
        } catch (Exception ex) {
            recordInfo = new TvADEntry();
        }
        return recordInfo;
    }

    /**
     * Stores the string exactly as given, with no parse check, so invalid JSON is only noticed on
     * the next loadADInfo, which then falls back to an empty entry. The key string here must stay
     * identical to the one loadADInfo reads, or saved data will never be found.
     */
    public static void saveADInfo(String strData) {
        PreferenceHelper.ins().storeShareStringData("KEY_AD_INFO", strData);
        PreferenceHelper.ins().commit();

    }

    public Ad_jq getAd_jq() {
        return ad_jq;
    }

    public Ad_jy getAd_jy() {
        return ad_jy;
    }

    public Ad_lr getAd_lr() {
        return ad_lr;
    }

    public Ad_nqb getAd_nqb() {
        return ad_nqb;
    }

    public Ad_q5 getAd_q5() {
        return ad_q5;
    }

    public AllTvBean getAll_tv() {
        return all_tv;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entry; it is
     * null on a fallback entry.
     */
    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public USBBean getCheckusb() {
        return checkusb;
    }

    /**
     * Same as getBanner: the live list reference, or null when the entry was never filled.
     */
    public ArrayList<ColumnBean> getColumn() {
        return column;
    }

    public DetailRecommendBean getDetailrecommend() {
        return detailrecommend;
    }

    public DownloadBean getDownload() {
        return download;
    }

    public ExitAppBean getExitapp() {
        return exitapp;
    }

    /**
     * Returns the list held by this entry, so adding to it changes the entry too; it is null on an
     * empty fallback entry.
     */
    public ArrayList<String> getFeedback() {
        return feedback;
    }

    public FullScreenBean getFullscreen() {
        return fullscreen;
    }

    public GameBean getGame() {
        return game;
    }

    public HeiFive getHei5() {
        return hei5;
    }

    /**
     * Returns the raw int. Callers decide what non-zero values mean, and a fallback entry yields
     * 0.
     */
    public int getIs_show_ad_down_dialog() {
        return is_show_ad_down_dialog;
    }

    public JiBean getJi() {
        return ji;
    }

    public LetterBean getLetter() {
        return letter;
    }

    public LockScreenBean getLockscreen() {
        return lockscreen;
    }

    public OpenBean getOpen() {
        return open;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public SearchBean getSearch() {
        return search;
    }

    public StimulateBean getStimulate() {
        return stimulate;
    }

    public TablePlaque getTable_plaque() {
        return table_plaque;
    }

    public UserBean getUser() {
        return user;
    }

    public VideoPauseBean getVideopause() {
        return videopause;
    }

    public void setAd_jq(Ad_jq ad_jq) {
        this.ad_jq = ad_jq;
    }

    public void setAd_jy(Ad_jy ad_jy) {
        this.ad_jy = ad_jy;
    }

    public void setAd_lr(Ad_lr ad_lr) {
        this.ad_lr = ad_lr;
    }

    public void setAd_nqb(Ad_nqb ad_nqb) {
        this.ad_nqb = ad_nqb;
    }

    public void setAd_q5(Ad_q5 ad_q5) {
        this.ad_q5 = ad_q5;
    }

    public void setAll_tv(AllTvBean all_tv) {
        this.all_tv = all_tv;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getBanner.
     */
    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCheckusb(USBBean checkusb) {
        this.checkusb = checkusb;
    }

    public void setColumn(ArrayList<ColumnBean> column) {
        this.column = column;
    }

    public void setDetailrecommend(DetailRecommendBean detailrecommend) {
        this.detailrecommend = detailrecommend;
    }

    public void setDownload(DownloadBean download) {
        this.download = download;
    }

    public void setExitapp(ExitAppBean exitapp) {
        this.exitapp = exitapp;
    }

    public void setFeedback(ArrayList<String> feedback) {
        this.feedback = feedback;
    }

    public void setFullscreen(FullScreenBean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public void setHei5(HeiFive hei5) {
        this.hei5 = hei5;
    }

    public void setIs_show_ad_down_dialog(int is_show_ad_down_dialog) {
        this.is_show_ad_down_dialog = is_show_ad_down_dialog;
    }

    public void setJi(JiBean ji) {
        this.ji = ji;
    }

    public void setLetter(LetterBean letter) {
        this.letter = letter;
    }

    public void setLockscreen(LockScreenBean lockscreen) {
        this.lockscreen = lockscreen;
    }

    public void setOpen(OpenBean open) {
        this.open = open;
    }

    public void setPlayer(PlayerBean player) {
        this.player = player;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public void setStimulate(StimulateBean stimulate) {
        this.stimulate = stimulate;
    }

    public void setTable_plaque(TablePlaque table_plaque) {
        this.table_plaque = table_plaque;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVideopause(VideoPauseBean videopause) {
        this.videopause = videopause;
    }

    /**
     * Pairs an image and a link with an int show flag. The image field here is named img, while
     * Ad_vbb uses image, so the two shapes are not interchangeable when filled from data.
     */
    public static class Ad_jy {
        private String img;
        private String url;
        private int show;

        public String getImg() {
            return img;
        }

        public int getShow() {
            return show;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds only an int show flag, 0 unless set. Ad_q5 has the same one-field shape but is a
     * distinct type held in a different outer field.
     */
    public static class Ad_lr {
        private int show;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    /**
     * Same one-flag shape as Ad_lr, reached through the ad_q5 field of the outer entry; show stays
     * 0 until set.
     */
    public static class Ad_q5 {
        private int show;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    /**
     * Like Ad_jy, but the picture field is named image rather than img; show is an int and
     * defaults to 0.
     */
    public static class Ad_vbb {
        private String image;
        private int show;
        private String url;

        public String getImage() {
            return image;
        }

        public int getShow() {
            return show;
        }

        public String getUrl() {
            return url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Pairs an int show flag with a title and a link url; all three stay null or 0 when not filled
     * in.
     */
    public static class Ad_jq {
        private int show;
        private String title;
        private String url;

        public int getShow() {
            return show;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * Three independent int flags. Nothing in this class combines them, so how show relates to
     * showDetail and showMain is decided by the reading code.
     */
    public static class Ad_nqb {
        private int show;//全部展示
        private int showDetail;//详情展示
        private int showMain;//首页展示

        public int getShow() {
            return show;
        }

        public int getShowDetail() {
            return showDetail;
        }

        public int getShowMain() {
            return showMain;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setShowDetail(int showDetail) {
            this.showDetail = showDetail;
        }

        public void setShowMain(int showMain) {
            this.showMain = showMain;
        }
    }


    /**
     * Four id strings in g_ and c_ pairs, each pair holding an img id and a video id. A fresh
     * instance, such as the one getHd returns when hd is absent, has all four null, so callers
     * still null-check each id they use.
     */
    public static class ADCode {

        private String g_imgid;
        private String g_videoid;
        private String c_imgid;
        private String c_videoid;

        public String getC_imgid() {
            return c_imgid;
        }

        public String getC_videoid() {
            return c_videoid;
        }

        public String getG_imgid() {
            return g_imgid;
        }

        public String getG_videoid() {
            return g_videoid;
        }

        public void setC_imgid(String c_imgid) {
            this.c_imgid = c_imgid;
        }

        public void setC_videoid(String c_videoid) {
            this.c_videoid = c_videoid;
        }

        public void setG_imgid(String g_imgid) {
            this.g_imgid = g_imgid;
        }

        public void setG_videoid(String g_videoid) {
            this.g_videoid = g_videoid;
        }
    }

    /**
     * Placement with only adtype, index and hd. index stays a String here, and unlike BannerBean
     * no numeric accessor is offered.
     */
    public static class UserBean {
        private String adtype;
        private String index;
        private ADCode hd;

        public String getAdtype() {
            return adtype;
        }

        /**
         * While hd is null, each call returns a new empty ADCode and does not store it. Setters
         * called on that result are therefore lost, and two calls return different objects; use
         * setHd to attach one. The same rule holds for every getHd below.
         */
        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    /**
     * The richest slot bean. Besides the shared adtype, index, isvideo and hd fields, it carries
     * display data (pic, link_url, title), a column_id and show_time, all as Strings.
     */
    public static class BannerBean {
        private String adtype;
        private String index;
        private String column_id;
        private String isvideo;
        private ADCode hd;
        private String pic;
        private String link_url;
        private String title;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public String getColumn_id() {
            return column_id;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        /**
         * Parses index on every call with Integer.parseInt, which throws NumberFormatException for
         * null or non-numeric text. For example, "3" gives 3 and "03" gives 3, but "" or "3a"
         * throws, so callers must guard the call or know the value is numeric.
         */
        public int getIndexInt() {
            return Integer.parseInt(index);
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getPic() {
            return pic;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getTitle() {
            return title;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same four fields as AllTvBean and RecommendBean: adtype, isvideo, index and hd, all Strings
     * except hd.
     */
    public static class ColumnBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }
    }

    /**
     * Identical in shape to ColumnBean; the two are kept as separate types, so a change to one
     * does not reach the other.
     */
    public static class AllTvBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }
    }

    /**
     * Same four-field shape again, read through the recommend field of the outer entry.
     */
    public static class RecommendBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }
    }

    /**
     * Like UserBean, this shape has no isvideo field: only adtype, index and hd.
     */
    public static class SearchBean {
        private String adtype;
        private String index;
        private ADCode hd;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    /**
     * Same three-field shape as SearchBean, with the same lazy empty ADCode from getHd.
     */
    public static class GameBean {
        private String adtype;
        private String index;
        private ADCode hd;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    /**
     * Adds show_time to the shared shape and keeps it as a String. PlayerBean, OpenBean and
     * TablePlaque hold show_time as an int instead, so code reading show_time must know which bean
     * it has.
     */
    public static class DetailRecommendBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * LetterBean, FullScreenBean, DownloadBean, VideoPauseBean, LockScreenBean, USBBean and
     * ExitAppBean all repeat DetailRecommendBean's five fields, with show_time as a String. A
     * change to one of these shapes is not shared with the others.
     */
    public static class LetterBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Same five String-based fields as DetailRecommendBean; show_time is text, not a number.
     */
    public static class FullScreenBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Same five-field shape; read through the download field of the outer entry.
     */
    public static class DownloadBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Same five-field shape, held in the videopause field of the outer entry.
     */
    public static class VideoPauseBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Extends the shared shape with an int switch and substitute ad types. It is one of three
     * beans whose substitute list is built on demand.
     */
    public static class StimulateBean {
        /**
         * The explicit initializer gives the same 0 as the int default; only setSti_switch changes
         * it in this class.
         */
        private int sti_switch = 0;
        private String adtype;
        private String index;
        private String isvideo;
        private ADCode hd;
        private String show_time;
        private String ad_substitute;
        private ArrayList<String> ad_substitute_all;

        public String getAd_substitute() {
            return ad_substitute;
        }

        /**
         * When the list is null or empty, it is replaced by a new two-item list of adtype then
         * ad_substitute, and that list is kept. For example, adtype "a" with ad_substitute null
         * gives ["a", null], so items can be null. Once built, the list is non-empty, so later
         * setAdtype or setAd_substitute calls do not change it.
         */
        public ArrayList<String> getAd_substitute_all() {
            // size() <= 0 is the same test as isEmpty(). A list already holding at least one
            // element is returned unchanged, without adtype being added.
            if (ad_substitute_all == null || ad_substitute_all.size() <= 0) {
                ad_substitute_all = new ArrayList<>();
                ad_substitute_all.add(adtype);
                ad_substitute_all.add(ad_substitute);
            }
            return ad_substitute_all;
        }

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public int getSti_switch() {
            return sti_switch;
        }

        public void setAd_substitute(String ad_substitute) {
            this.ad_substitute = ad_substitute;
        }

        /**
         * Passing null or an empty list makes the next getAd_substitute_all rebuild the two-item
         * fallback from the current adtype and ad_substitute.
         */
        public void setAd_substitute_all(ArrayList<String> ad_substitute_all) {
            this.ad_substitute_all = ad_substitute_all;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public void setSti_switch(int sti_switch) {
            this.sti_switch = sti_switch;
        }
    }

    /**
     * Another copy of the five-field shape with String show_time, held in the lockscreen field.
     */
    public static class LockScreenBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Same five fields, read through the outer checkusb field; note the field name differs from
     * the type name.
     */
    public static class USBBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Same five fields, reached through the exitapp field of the outer entry.
     */
    public static class ExitAppBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private String show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Has a single ad_substitute string but, unlike StimulateBean, PlayerBean and OpenBean, no
     * list is built from it.
     */
    public static class JiBean {
        private String adtype;
        private String index;
        private String ad_substitute;
        private ADCode hd;

        public String getAd_substitute() {
            return ad_substitute;
        }

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public void setAd_substitute(String ad_substitute) {
            this.ad_substitute = ad_substitute;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    /**
     * Holds show_time and skip_time as ints, so an unset value reads as 0 rather than null. It
     * also carries the substitute fields with a lazily built list.
     */
    public static class PlayerBean {
        private String adtype;
        private String index;
        private String isvideo;
        private ADCode hd;
        private String ad_substitute;
        private int show_time;
        private int skip_time;
        private ArrayList<String> ad_substitute_all;

        public String getAd_substitute() {
            return ad_substitute;
        }

        /**
         * Same lazy rule as StimulateBean's list: null or empty becomes [adtype, ad_substitute]
         * and is kept. For example, adtype "b" with ad_substitute "c" gives ["b", "c"], and a
         * later setAdtype("d") still leaves ["b", "c"].
         */
        public ArrayList<String> getAd_substitute_all() {
            if (ad_substitute_all == null || ad_substitute_all.size() <= 0) {
                ad_substitute_all = new ArrayList<>();
                ad_substitute_all.add(adtype);
                ad_substitute_all.add(ad_substitute);
            }
            return ad_substitute_all;
        }

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public int getShow_time() {
            return show_time;
        }

        public int getSkip_time() {
            return skip_time;
        }

        public void setAd_substitute(String ad_substitute) {
            this.ad_substitute = ad_substitute;
        }

        /**
         * Setting null or an empty list here makes the next read rebuild the fallback pair from
         * whatever adtype and ad_substitute hold at that moment.
         */
        public void setAd_substitute_all(ArrayList<String> ad_substitute_all) {
            this.ad_substitute_all = ad_substitute_all;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(int show_time) {
            this.show_time = show_time;
        }

        public void setSkip_time(int skip_time) {
            this.skip_time = skip_time;
        }
    }

    /**
     * Like PlayerBean, it uses an int show_time and the substitute fields, but it has no
     * skip_time.
     */
    public static class OpenBean {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private int show_time;
        private String ad_substitute;
        private ArrayList<String> ad_substitute_all;

        public String getAd_substitute() {
            return ad_substitute;
        }

        /**
         * Builds and caches the same two-item fallback as the other substitute lists. Because the
         * getter writes the field, the values of adtype and ad_substitute at the first read decide
         * the list.
         */
        public ArrayList<String> getAd_substitute_all() {
            if (ad_substitute_all == null || ad_substitute_all.size() <= 0) {
                ad_substitute_all = new ArrayList<>();
                ad_substitute_all.add(adtype);
                ad_substitute_all.add(ad_substitute);
            }
            return ad_substitute_all;
        }

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public int getShow_time() {
            return show_time;
        }

        public void setAd_substitute(String ad_substitute) {
            this.ad_substitute = ad_substitute;
        }

        public void setAd_substitute_all(ArrayList<String> ad_substitute_all) {
            this.ad_substitute_all = ad_substitute_all;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(int show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * Slot shape with an int show_time and no substitute fields; show_time reads 0 when unset.
     */
    public static class TablePlaque {
        private String adtype;
        private String isvideo;
        private String index;
        private ADCode hd;
        private int show_time;

        public String getAdtype() {
            return adtype;
        }

        public ADCode getHd() {
            return hd == null ? new ADCode() : hd;
        }

        public String getIndex() {
            return index;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public int getShow_time() {
            return show_time;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public void setHd(ADCode hd) {
            this.hd = hd;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setShow_time(int show_time) {
            this.show_time = show_time;
        }
    }

    /**
     * show is a String here, unlike the int show of the Ad_* beans, so it must be compared as
     * text. url and commit are plain Strings with no defaults.
     */
    public static class HeiFive {
        private String show;
        private String url;
        private String commit;

        public String getCommit() {
            return commit;
        }

        public String getShow() {
            return show;
        }

        public String getUrl() {
            return url;
        }

        public void setCommit(String commit) {
            this.commit = commit;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
