/*
 * Holds many loosely related values as strings, integers, string maps and nested holder classes,
 * each read and written through a getter and setter. Two accessors derive their results: getSource
 * substitutes "n" for an empty source, and setPlay_index turns a one-based number string into a
 * zero-based int. The nested classes form a tree: PsData groups one JinRi and three NanGuaInfo
 * objects, each NanGuaInfo wraps a NanGuaPost, and the lists s and V hold S and VURL items. The
 * maps PLAYHEADER, TSHEADER, PH and ph start as empty HashMaps, while HEADER, HEADER_C and the
 * other object references start as null.
 */
package com.video.lizhi.server.entry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FlvcdInfo {

    private String format;
    private String site;
    private String title;
    private String url;
    private String vid;
    private String source;
    /**
     * A list of S items, null until setS runs; nothing here limits its length or requires it to be
     * non-empty.
     */
    private ArrayList<S> s;
    private NanGuaInfo PsInfo;
    private F f;

    /**
     * These fields are plain strings with no format checks; each getter returns exactly what was
     * last set, or null by default.
     */
    private String C;
    private String u;
    private String c_from;
    private String cp_id;
    private String cpre_from;
    private String cpre_te;
    private String cpre_to;
    private String cpre_ts;
    private String CPRE;
    private String C2;
    private String OTYPE;
    private String DT;
    private String TYPE;
    private String ce_code;
    private String access_token;
    /**
     * This is the only public field, so code can read or replace the VURL list directly as well as
     * through getV and setV.
     */
    public ArrayList<VURL> V;
    private String sub_start;
    private String thumb;
    /**
     * crack_type, is_new_crack, kerRetry, is_le, play_index and use_cache are ints that read 0
     * until set; the explicit = 0 initializers change nothing.
     */
    private int crack_type = 0;
    private String news_type;
    private String te;
    private String ts;
    private String ts2;
    private String cost;
    private String total_duration;
    private String mc;

    private String formatList;
    private String formatCodeList;
    /**
     * HEADER and HEADER_C have no initializer and return null until set, unlike the header maps
     * below, which start empty.
     */
    private HashMap<String, String> HEADER;
    private HashMap<String, String> HEADER_C;
    private int play_index;
    private int is_new_crack = 0;
    private PsData postData;
    /**
     * Starts as an empty string rather than null, so getM can be used without a null check until
     * setM stores null.
     */
    private String M = "";
    /**
     * Typed as Object, so the getter hands back whatever was set and callers must cast it
     * themselves.
     */
    private Object D;
    /**
     * Starts as an empty map, so getPLAYHEADER returns a usable map on a fresh instance.
     * setPLAYHEADER replaces the map rather than merging into it, and passing null makes the
     * getter return null.
     */
    private HashMap<String, String> PLAYHEADER = new HashMap<>();
    private HashMap<String, String> TSHEADER = new HashMap<>();
    private int kerRetry = 0;
    /**
     * PH and ph are two separate maps whose names differ only in case. They are reached through
     * getPH/setPH and getPh/setPh, and writing one never affects the other.
     */
    private HashMap<String, String> PH = new HashMap<>();
    private int is_le = 0;
    private HashMap<String, String> ph = new HashMap<>();
    private int use_cache;

    public String getFormat() {
        return format;
    }

    public NanGuaInfo getPsInfo() {
        return PsInfo;
    }

    public String getSite() {
        return site;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public F getF() {
        return f;
    }

    /**
     * Falls back to "n" when source is null or empty, so both setSource("") and a never-set source
     * read as "n"; any other text is returned unchanged.
     */
    public String getSource() {
        if (TextUtils.isEmpty(source)) {
            return "n";
        }
        return source;
    }

    public String getC() {
        return C;
    }

    public String getU() {
        return u;
    }

    public String getC_from() {
        return c_from;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getCpre_from() {
        return cpre_from;
    }

    public String getCpre_te() {
        return cpre_te;
    }

    public String getCpre_to() {
        return cpre_to;
    }

    public String getCpre_ts() {
        return cpre_ts;
    }

    public String getCPRE() {
        return CPRE;
    }

    public String getC2() {
        return C2;
    }

    public String getOTYPE() {
        return OTYPE;
    }

    public String getDT() {
        return DT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getCe_code() {
        return ce_code;
    }

    public ArrayList<VURL> getV() {
        return V;
    }

    public String getSub_start() {
        return sub_start;
    }

    public String getThumb() {
        return thumb;
    }

    public int getCrack_type() {
        return crack_type;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getTe() {
        return te;
    }

    public String getTs() {
        return ts;
    }

    public String getTs2() {
        return ts2;
    }

    public String getCost() {
        return cost;
    }

    public String getMc() {
        return mc;
    }

    /**
     * Returns the stored map itself, so puts through the result change this object's headers.
     */
    public HashMap<String, String> getHEADER() {
        return HEADER;
    }

    public HashMap<String, String> getHEADER_C() {
        return HEADER_C;
    }

    public String getTotal_duration() {
        return total_duration;
    }

    public ArrayList<S> getS() {
        return s;
    }

    public String getFormatList() {
        return formatList;
    }

    public String getFormatCodeList() {
        return formatCodeList;
    }

    /**
     * Returns the zero-based value computed in setPlay_index, or 0 if that setter never ran; a
     * fresh instance looks the same as one given "1".
     */
    public int getPlay_index() {
        return play_index;
    }

    public int getIs_new_crack() {
        return is_new_crack;
    }

    public PsData getPostData() {
        return postData;
    }

    public String getM() {
        return M;
    }

    public Object getD() {
        return D;
    }

    public HashMap<String, String> getPLAYHEADER() {
        return PLAYHEADER;
    }

    public HashMap<String, String> getTSHEADER() {
        return TSHEADER;
    }

    public int getKerRetry() {
        return kerRetry;
    }

    public HashMap<String, String> getPH() {
        return PH;
    }

    public int getIs_le() {
        return is_le;
    }

    public HashMap<String, String> getPh() {
        return ph;
    }

    public int getUse_cache() {
        return use_cache;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setC(String c) {
        C = c;
    }

    public void setC_from(String c_from) {
        this.c_from = c_from;
    }

    public void setCe_code(String ce_code) {
        this.ce_code = ce_code;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public void setCpre_from(String cpre_from) {
        this.cpre_from = cpre_from;
    }

    public void setCpre_te(String cpre_te) {
        this.cpre_te = cpre_te;
    }

    public void setCpre_to(String cpre_to) {
        this.cpre_to = cpre_to;
    }

    public void setCpre_ts(String cpre_ts) {
        this.cpre_ts = cpre_ts;
    }

    public void setCrack_type(int crack_type) {
        this.crack_type = crack_type;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setF(F f) {
        this.f = f;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public void setPsInfo(NanGuaInfo psInfo) {
        PsInfo = psInfo;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSub_start(String sub_start) {
        this.sub_start = sub_start;
    }

    public void setTe(String te) {
        this.te = te;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setTs2(String ts2) {
        this.ts2 = ts2;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setHEADER(HashMap<String, String> hEADER) {
        HEADER = hEADER;
    }

    public void setHEADER_C(HashMap<String, String> hEADER_C) {
        HEADER_C = hEADER_C;
    }

    public void setS(ArrayList<S> s) {
        this.s = s;
    }

    public void setV(ArrayList<VURL> list) {
        V = list;
    }

    public void setTotal_duration(String total_duration) {
        this.total_duration = total_duration;
    }

    public void setFormatList(String formatList) {
        this.formatList = formatList;
    }

    public void setFormatCodeList(String formatCodeList) {
        this.formatCodeList = formatCodeList;
    }


    /**
     * Takes a string and stores it one lower as an int, turning a one-based number into a
     * zero-based one: "1" stores 0 and "3" stores 2, which getPlay_index then returns. A null or
     * non-numeric string makes Integer.parseInt throw NumberFormatException before the assignment,
     * leaving the old value in place. "0" stores -1, since no range check is made.
     */
    public void setPlay_index(String play_index) {
        this.play_index = Integer.parseInt(play_index) - 1;
    }

    public void setIs_new_crack(int is_new_crack) {
        this.is_new_crack = is_new_crack;
    }

    public void setPostData(PsData postData) {
        this.postData = postData;
    }

    public void setM(String m) {
        M = m;
    }

    public void setD(Object d) {
        D = d;
    }

    /**
     * Replaces the whole map with the one passed in; the default empty map is discarded and the
     * caller's map is stored by reference, not copied.
     */
    public void setPLAYHEADER(HashMap<String, String> PLAYHEADER) {
        this.PLAYHEADER = PLAYHEADER;
    }

    public void setTSHEADER(HashMap<String, String> TSHEADER) {
        this.TSHEADER = TSHEADER;
    }

    public void setKerRetry(int kerRetry) {
        this.kerRetry = kerRetry;
    }

    public void setPH(HashMap<String, String> pH) {
        PH = pH;
    }

    public void setIs_le(int is_le) {
        this.is_le = is_le;
    }

    public void setPh(HashMap<String, String> ph) {
        this.ph = ph;
    }

    public void setCPRE(String CPRE) {
        this.CPRE = CPRE;
    }

    public void setC2(String c2) {
        C2 = c2;
    }

    public void setOTYPE(String OTYPE) {
        this.OTYPE = OTYPE;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setUse_cache(int use_cache) {
        this.use_cache = use_cache;
    }

    /**
     * Pairs a string-to-string body map with a type string; both are null until set.
     */
    public static class NanGuaPost {
        private HashMap<String, String> body;
        private String type;

        public HashMap<String, String> getBody() {
            return body;
        }

        public String getType() {
            return type;
        }

        public void setBody(HashMap<String, String> body) {
            this.body = body;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Wraps one NanGuaPost and a requesturl string; either may be null independently of the other.
     */
    public static class NanGuaInfo {
        private NanGuaPost post;
        private String requesturl;

        public NanGuaPost getPost() {
            return post;
        }

        public String getRequesturl() {
            return requesturl;
        }

        public void setPost(NanGuaPost post) {
            this.post = post;
        }

        public void setRequesturl(String requesturl) {
            this.requesturl = requesturl;
        }
    }

    /**
     * Holds three strings a, c and m and two maps: d allows Object values, while h is
     * string-to-string.
     */
    public static class S {
        private String a;
        private String c;
        private HashMap<String, Object> d;
        private HashMap<String, String> h;
        private String m;

        public String getA() {
            return a;
        }

        public String getC() {
            return c;
        }

        public HashMap<String, Object> getD() {
            return d;
        }

        public HashMap<String, String> getH() {
            return h;
        }

        public String getM() {
            return m;
        }

        public void setA(String a) {
            this.a = a;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setD(HashMap<String, Object> d) {
            this.d = d;
        }

        public void setH(HashMap<String, String> h) {
            this.h = h;
        }

        public void setM(String m) {
            this.m = m;
        }
    }


    /**
     * Holds several strings, GET typed as Object and a string-to-string CONFIG map. duration and
     * FSIZE are kept as text, so any arithmetic on them needs the caller to parse them first, and
     * whatever GET returns must be cast.
     */
    public static class VURL {
        private String duration;
        private String DATA;
        private String C;
        private Object GET;
        private String U;
        private String DECODE;
        private HashMap<String, String> CONFIG;
        private String FSIZE;

        public String getDuration() {
            return duration;
        }

        public String getDATA() {
            return DATA;
        }

        public String getC() {
            return C;
        }

        public Object getGET() {
            return GET;
        }

        public String getU() {
            return U;
        }

        public String getDECODE() {
            return DECODE;
        }

        public HashMap<String, String> getCONFIG() {
            return CONFIG;
        }

        public String getFSIZE() {
            return FSIZE;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setDATA(String DATA) {
            this.DATA = DATA;
        }

        public void setC(String c) {
            C = c;
        }

        public void setGET(Object GET) {
            this.GET = GET;
        }

        public void setU(String u) {
            U = u;
        }

        public void setDECODE(String DECODE) {
            this.DECODE = DECODE;
        }

        public void setCONFIG(HashMap<String, String> CONFIG) {
            this.CONFIG = CONFIG;
        }

        public void setFSIZE(String FSIZE) {
            this.FSIZE = FSIZE;
        }
    }

    /**
     * Holds a requesturl string and header as a list of strings rather than a map, unlike the
     * header fields of the outer class.
     */
    public static class JinRi {
        private ArrayList<String> header;
        private String requesturl;

        public ArrayList<String> getHeader() {
            return header;
        }

        public String getRequesturl() {
            return requesturl;
        }

        public void setHeader(ArrayList<String> header) {
            this.header = header;
        }

        public void setRequesturl(String requesturl) {
            this.requesturl = requesturl;
        }
    }

    /**
     * Groups a JinRi under GetData and three NanGuaInfo objects under GetInfo, GetSecret and
     * GetToken, plus the playKey and playRef strings; each member is set independently and may be
     * null.
     */
    public static class PsData {

        private JinRi GetData;
        private NanGuaInfo GetInfo;
        private NanGuaInfo GetSecret;
        private NanGuaInfo GetToken;
        private String playKey;
        private String playRef;

        public JinRi getGetData() {
            return GetData;
        }

        public NanGuaInfo getGetInfo() {
            return GetInfo;
        }

        public NanGuaInfo getGetSecret() {
            return GetSecret;
        }

        public NanGuaInfo getGetToken() {
            return GetToken;
        }

        public String getPlayKey() {
            return playKey;
        }

        public String getPlayRef() {
            return playRef;
        }

        public void setGetData(JinRi getData) {
            GetData = getData;
        }

        public void setGetInfo(NanGuaInfo getInfo) {
            GetInfo = getInfo;
        }

        public void setGetSecret(NanGuaInfo getSecret) {
            GetSecret = getSecret;
        }

        public void setGetToken(NanGuaInfo getToken) {
            GetToken = getToken;
        }

        public void setPlayKey(String playKey) {
            this.playKey = playKey;
        }

        public void setPlayRef(String playRef) {
            this.playRef = playRef;
        }
    }

    /**
     * Holds a string c and a string-to-string map l, both null until set.
     */
    public static class F {
        private String c;
        private HashMap<String, String> l;

        public String getC() {
            return c;
        }

        public HashMap<String, String> getL() {
            return l;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setL(HashMap<String, String> l) {
            this.l = l;
        }
    }


}
