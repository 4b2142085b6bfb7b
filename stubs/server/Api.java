// The answers of the content-server stand-in: every path the app's API classes call (see
// /work/devtools/api-paths.md for paths, params and shapes), computed from the request and from the
// state kept here (users and tokens, SMS codes, history/collect/follow lists, comments, film
// requests, sign-in days, gold, money and withdrawals, live collects, pay orders), plus images,
// HLS playlists and segments and small HTML pages. Login state arrives as the params uid and token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import static server.Catalogue.i;
import static server.Catalogue.s;
import static server.Catalogue.strings;

final class Api {
    /** HttpUtils.APP_KEY: the key signed params are checked with. */
    static final String APP_KEY = "YOUR_APP_KEY";
    static final String IMAGE_BASE = "http://image.media.example/";
    static final String MEDIA_BASE = "http://static.media.example/";
    static final String PAY_BASE = "https://pay.app-prod.example/";
    static final int PAGE_SIZE = 10;
    /** Gold per 1 yuan when gold is shown as money. */
    static final int EXCHANGE_RATE = 10000;

    static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class User {
        String uid;
        String token;
        String mobile = "";
        String password;
        String third;
        String nickname;
        String headpic;
        int sex;
        String city = "";
        String birthday = "";
        String des = "";
        String code;
        long gold;
        long moneyCents;
        String invitedBy;
        long invitedAt;
        final Set<LocalDate> signDays = new HashSet<>();
        final List<JsonObject> bill = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final Map<String, LocalDate> tasksDone = new HashMap<>();
        final Set<String> rewardedFriends = new HashSet<>();
        LocalDate lastShare;
        String alipayAccount = "";
        String alipayName = "";
    }

    static final class Comment {
        String id;
        String newsId;
        String uid;
        String content;
        long time;
        String parentId;
    }

    static final class Ask {
        String id;
        String title;
        String person;
        String cat;
        /** uid of the signed-in user, else "device:" + device id */
        String owner;
        long time;
        int reads;
    }

    static final class ForumComment {
        String id;
        String askId;
        String owner;
        String deviceid;
        String content;
        long time;
        String parentId;
    }

    private final Catalogue cat;
    private volatile int appLock;
    private final Random random = new SecureRandom();
    private int nextId = 1000;

    private final Map<String, User> usersByUid = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Failed password logins per mobile: from the third on a captcha (validate) is asked for. */
    private final Map<String, Integer> passwordFailures = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> reads = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> collects = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> follows = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> liveCollects = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Ask> asks = new ArrayList<>();
    private final List<ForumComment> forumComments = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> ngTokens = new HashMap<>();
    /** The ad reports received, each "path {params}" in arrival order (read by tests). */
    private final List<String> adReports = new ArrayList<>();

    Api(Catalogue cat, int appLock) {
        this.cat = cat;
        this.appLock = appLock;
    }

    void setAppLock(int appLock) {
        this.appLock = appLock;
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The newer version setting/update offers (tests only); null: the latest version below. */
    private volatile JsonObject update;
    /** The latest version code (-Dserver.latest); offered, not forced, to an older app. 0: none. */
    private final int latest = Integer.getInteger("server.latest", 0);
    /** Whether the ad config names the catalogue's networks; a test may switch them off. */
    private volatile boolean ads = true;

    void setAds(boolean ads) {
        this.ads = ads;
    }

    void offerUpdate(String version, int forceUpdate, String intro) {
        update = obj("version", version, "version_code", version, "intro", intro, "download_url",
                "http://api.service.example/app.apk", "force_update", forceUpdate);
    }

    /** The splash slot's networks, first and substitute ("1" GDT, "2" CSJ); none until a test offers them. */
    private volatile String splashAdtype = "", splashSubstitute = "0";

    void offerSplashAd(String adtype, String substitute) {
        splashAdtype = adtype;
        splashSubstitute = substitute;
    }

    synchronized List<String> adReports() {
        return new ArrayList<>(adReports);
    }

    /** The user's reports received (report/index, user/share_upload), each "path {params}" in arrival order (read by tests). */
    private final List<String> userReports = new ArrayList<>();
    /** The app's own reports received (play errors, channel, live and cast reports, behaviour logs), each "path {params}". */
    private final List<String> appReports = new ArrayList<>();

    synchronized List<String> userReports() {
        return new ArrayList<>(userReports);
    }

    synchronized List<String> appReports() {
        return new ArrayList<>(appReports);
    }

    synchronized void markOrderPaid(String orderno) {
        JsonObject o = orders.get(orderno);
        if (o != null) {
            o.addProperty("order_status", 4);
        }
    }

    // ---------------------------------------------------------------- dispatch

    /** Per request: the params, the signed-in user (null when none) and who owns the lists. */
    private static final class Req {
        Map<String, String> p;
        Map<String, String> headers;
        User user;
        boolean staleToken;
        String owner;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, num("page", 1));
        }
    }

    private static final Set<String> LOGIN_REQUIRED = new HashSet<>(Arrays.asList(
            "user/get_user_info", "user/logout", "user/bind_phone", "user/relieve_phone", "user/update_info",
            "user/issue_comment", "user/comment_list", "user/comment_delete", "user/sign",
            "user/task_complete", "user/up_code", "user/invite_friends", "user/invite_friends_list", "user/bill",
            "user/withdraw_list", "user/withdraw", "user/order_list", "user/add_pay_num"));

    synchronized Answer handle(String method, String host, String path, Map<String, String> p, Map<String, String> headers) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif") || lower.endsWith(".webp")) {
            return new Answer(200, "image/png", Media.png(path, 96, 54));
        }
        if (lower.endsWith(".m3u8")) {
            return new Answer(200, "application/vnd.apple.mpegurl", Media.playlist(path).getBytes(StandardCharsets.UTF_8));
        }
        if (lower.endsWith(".ts")) {
            return new Answer(200, "video/mp2t", Media.segment(path));
        }
        if (lower.endsWith(".apk")) {
            return new Answer(200, "application/vnd.android.package-archive", Media.segment(path));
        }
        if (path.startsWith("ng/")) {
            return nangua(path.substring(3), p);
        }
        if (path.startsWith("h5/") || path.equals("pay/page") || path.startsWith("share/page") || path.startsWith("play/")) {
            return page(path, p);
        }
        Req r = new Req();
        r.p = p;
        r.headers = headers;
        String token = p.get("token");
        if (token != null && !token.isEmpty()) {
            User u = usersByToken.get(token);
            String uid = p.get("uid");
            if (u == null || (uid != null && !uid.isEmpty() && !uid.equals(u.uid))) {
                r.staleToken = true;
            } else {
                r.user = u;
            }
        }
        String device = headers.get("deviceid");
        r.owner = r.user != null ? r.user.uid : "device:" + (device == null || device.isEmpty() ? "unknown" : device);
        if (p.containsKey("sign") && p.containsKey("retime") && !p.get("sign").equals(sign(p))) {
            return error(1001, "签名错误");
        }
        if (LOGIN_REQUIRED.contains(path) && r.user == null) {
            return r.staleToken ? error(1602, "登录已失效，请重新登录") : error(1601, "请先登录");
        }
        try {
            JsonElement data = route(path, r);
            if (data == null) {
                return new Answer(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
            return ok(data);
        } catch (Failure f) {
            JsonObject env = new JsonObject();
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", f.data == null ? new JsonObject() : f.data);
            return json(env);
        }
    }

    /** An error answer: the envelope with code and msg. */
    private static final class Failure extends RuntimeException {
        final int code;
        final JsonElement data;

        Failure(int code, String msg) {
            this(code, msg, null);
        }

        Failure(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static String sign(Map<String, String> p) {
        return signWith(p, APP_KEY, p.get("retime"));
    }

    /** md5 of the params but sign, sorted by name, joined as k=v&..., then key and time. */
    private static String signWith(Map<String, String> p, String key, String time) {
        List<String> names = new ArrayList<>();
        for (String k : p.keySet()) {
            if (!k.equals("sign")) {
                names.add(k);
            }
        }
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String k : names) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(k).append('=').append(p.get(k));
        }
        sb.append(key).append(time);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Answer ok(JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("msg", "success");
        env.add("data", data);
        return json(env);
    }

    private static Answer error(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", new JsonObject());
        return json(env);
    }

    private static Answer json(JsonObject env) {
        return new Answer(200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String path, Req r) {
        switch (path) {
            // ---- config
            case "common/get_config": return config();
            case "index/nangua": return nanguaHosts();
            case "adver/wmvest/index": return adConfig();
            case "adver/custom/detail": return adDetail(r);
            case "share/getShareUrl": return shareInfo(null);
            case "mapi/common/get_lunbopic": return bannersOf("1");
            case "adver/list/get_thridgame_info": return new JsonArray();
            case "adver/custom/report": case "news/ad/report": case "news/ad/playerReport":
            case "news/ad/showReport": case "news/ad/vbbReport": case "news/ad/showOwnAdvertisingReport":
                adReports.add(path + " " + new TreeMap<>(r.p));
                return new JsonObject();
            case "stat/log/behaviourReport": case "user/update_chid": case "user/play_error": case "user/play_location_error":
            case "live/report": case "collect/screen/report":
                appReports.add(path + " " + new TreeMap<>(r.p));
                return new JsonObject();
            case "setting/up_imei":
                return new JsonObject();
            case "report/index":
                userReports.add(path + " " + new TreeMap<>(r.p));
                return new JsonObject();
            case "common/city_list": return obj("provList", cat.array("cities"));
            case "setting/update": return update(r);
            case "setting/qq": return obj("qq", "10001");
            // ---- users
            case "user/send_code": return sendCode(r);
            case "user/login_phone": return loginPhone(r);
            case "user/login_password": return loginPassword(r);
            case "user/login_third": return loginThird(r);
            case "user/logout": usersByToken.remove(r.user.token); r.user.token = null; return new JsonObject();
            case "user/get_user_info": return obj("userinfo", userJson(r.user));
            case "user/modify_pwd": return modifyPwd(r);
            case "user/bind_phone": return bindPhone(r);
            case "user/relieve_phone": return relievePhone(r);
            case "user/update_info": return updateInfo(r);
            case "user/app_image": return appImage();
            case "user/setting": return setting(r);
            case "user/later": return later(r);
            case "user/up_time": return upTime(r);
            case "user/share_upload":
                userReports.add(path + " " + new TreeMap<>(r.p));
                if (r.user != null) {
                    r.user.lastShare = LocalDate.now();
                }
                return new JsonObject();
            // ---- lists
            case "user/read_list": return page(listOf(reads, r.owner, r.get("type")), r.page(), PAGE_SIZE);
            case "user/read_delete": return deleteIds(reads, r);
            case "user/read_clear": return clear(reads, r);
            case "user/collect_list": return page(withProgress(listOf(collects, r.owner, r.get("type")), r.owner), r.page(), PAGE_SIZE);
            case "user/collect_add": return collectAdd(r);
            case "user/collect_delete": return deleteIds(collects, r);
            case "user/collect_clear": return clear(collects, r);
            case "user/zhui_list": return page(withProgress(listOf(follows, r.owner, ""), r.owner), r.page(), PAGE_SIZE);
            case "user/zhui_delete": return deleteIds(follows, r);
            case "user/zhui_clear": return clear(follows, r);
            case "tv/read_collect": return readCollect(r);
            case "tv/calendar_state": return calendarState(r);
            case "tv/calendar_list": return calendarList(r);
            // ---- comments
            case "user/issue_comment": return issueComment(r);
            case "user/comment_list": return myComments(r);
            case "user/comment_delete": return deleteComments(r);
            case "comment/list": return commentList(r);
            case "tv/not_video_comment_list": return fakeComments(r);
            // ---- welfare
            case "user/sign": return signIn(r);
            case "user/sign_list": return signList(r);
            case "user/task_list": return taskList(r);
            case "user/task_complete": return taskComplete(r);
            case "user/up_code": return upCode(r);
            case "user/invite_friends": return inviteFriends(r);
            case "user/invite_friends_list": return inviteFriendsList(r);
            case "user/bill": return bill(r);
            case "user/withdraw_list": return withdrawList(r);
            case "user/withdraw": return withdraw(r);
            case "user/order_list": return orderList(r);
            case "user/add_pay_num": r.user.alipayName = r.get("name"); r.user.alipayAccount = r.get("phone"); return new JsonObject();
            // ---- catalogue
            case "news/tv/columns": return videoTabs();
            case "news/tv/getNewsTimes": return obj("times", i(cat.root.getAsJsonObject("settings"), "channels_version"));
            case "news/tv/filterConList": return filters();
            case "news/tv/tvListByFilterCon": return filterList(r);
            case "news/tv/tvListBySection": return sectionList(r);
            case "tv/item_tv_list": return itemTvList(r);
            case "tv/columnt_list": return columnList(r);
            case "tv/list_by_columnt": return listByColumn(r);
            case "tv/guess_you_like": return guessYouLike(r);
            case "tv/video_detail": return videoDetail(r);
            case "tv/video_sign": return videoSign(r);
            case "tv/episode_list": return episodeList(r);
            case "tv/series_list": return seriesList(r);
            case "tv/video_correlation": return correlation(r);
            case "tv/cat_rank_list": return catRank(r);
            case "tv/not_video_detail": return notVideoDetail(r);
            case "tv/tv_url": return tvUrl(r);
            case "tv/tv_cular": return tvCular(r);
            case "tv/douban_list": return doubanList(r);
            case "tv/short_movie_list": return shortMovies(r);
            case "tv/play_url": return shortPlayUrl(r);
            case "flvcd/video_tabs": return videoTabsInfo();
            case "album/list": return albumList(r);
            case "album/detail": return albumDetail(r);
            case "album/new_detail": return newAlbumDetail(r);
            case "rank/tags": return rankTags();
            case "rank/list": return rankList(r);
            case "search/hot_list": return hotList();
            case "search/associate_list": return associate(r);
            case "search/list": return search(r);
            case "nineshow/room_hot_list": return rooms("hot", r);
            case "nineshow/room_sound_list": return rooms("sound", r);
            case "nineshow/room_video_list": return rooms("video", r);
            // ---- live
            case "live/list": return liveList(r);
            case "live/timer_list": return timerList(r);
            case "live/data": return liveData(r);
            case "live/collect": return liveCollect(r);
            // ---- film requests (forum)
            case "seek/reply_count": return replyCount(r);
            case "seek/ask_submit": return askSubmit(r);
            case "seek/community_index": return communityIndex(r, false);
            case "seek/ask_record": return communityIndex(r, true);
            case "seek/community_detail": return askJson(findAsk(r.get("id")), true);
            case "seek/comment_list": return forumComments(r);
            case "seek/comment_publish": return forumPublish(r);
            case "seek/comment_delete": return forumDelete(r);
            // ---- pay
            case "pay/order_create": return orderCreate(r);
            case "pay/order_query": return orderQuery(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], el(kv[k + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray page(List<JsonObject> all, int page, int size) {
        return arr(slice(all, page, size));
    }

    static int pageCount(int total, int size) {
        return Math.max(1, (total + size - 1) / size);
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    /** A time as the app reads it: epoch seconds, as text. */
    static String time(long ms) {
        return String.valueOf(ms / 1000L);
    }

    /** A time as text to show as it is. */
    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    static boolean isToday(String seconds) {
        try {
            return java.time.Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** When a film went online (epoch seconds): a day of its year, picked by its id. */
    static long onlineTime(JsonObject v) {
        int year;
        try {
            year = Integer.parseInt(s(v, "pubdate"));
        } catch (NumberFormatException e) {
            year = 2020;
        }
        int id = Math.abs(s(v, "news_id").hashCode());
        return LocalDate.of(year, 1 + id % 12, 1 + id % 28).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A duration as the app reads it: seconds, as text. */
    static String dur(JsonObject v) {
        return String.valueOf(seconds(s(v, "duration")));
    }

    static String img(String kind, String id) {
        return IMAGE_BASE + "img/" + kind + "_" + id + ".png";
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    private User requireUser(Req r) {
        if (r.user == null) {
            throw r.staleToken ? new Failure(1602, "登录已失效，请重新登录") : new Failure(1601, "请先登录");
        }
        return r.user;
    }

    private JsonObject requireVideo(String newsId) {
        JsonObject v = cat.video(newsId);
        if (v == null) {
            throw new Failure(1404, "影片不存在");
        }
        return v;
    }

    // ---------------------------------------------------------------- config

    private JsonElement config() {
        return obj("applock", appLock, "appstyle", 0, "ask_news_reply_count", 3, "isloadrelese", 0);
    }

    /** The second content source as the catalogue's settings give it: its app id, hosts and list. */
    private JsonObject secondSource() {
        return cat.root.getAsJsonObject("settings").getAsJsonObject("second_source");
    }

    private JsonElement nanguaHosts() {
        JsonObject ng = secondSource();
        return obj("post_data", obj("phone_type", "android", "versions_code", "1", "app_id", s(ng, "app_id"), "ad_version", "1"),
                "token_uri", "token", "list_uri", "list", "play_param_uri", "play_param",
                "host_list", ng.getAsJsonArray("hosts").deepCopy());
    }

    /**
     * The {NG} calls, answered raw (no envelope): "token" hands out a token; "list" answers HTTP
     * 200 only for a token handed out here and a valid signature
     * (md5(sorted k=v&... + app id + time)), else 401 or 403.
     */
    private Answer nangua(String path, Map<String, String> p) {
        JsonObject o;
        int status = 200;
        if (path.equals("token")) {
            String token = md5("ng" + random.nextLong());
            String tokenId = newId();
            ngTokens.put(tokenId, token);
            o = obj("token", token, "token_id", tokenId);
        } else if (path.equals("list")) {
            String id = p.get("token_id");
            if (id == null || p.get("token") == null || !p.get("token").equals(ngTokens.get(id))) {
                status = 401;
                o = obj("error", "token");
            } else if (p.containsKey("sign") && !p.get("sign").equals(signWith(p, s(secondSource(), "app_id"), p.get("time")))) {
                status = 403;
                o = obj("error", "sign");
            } else {
                o = obj("list", secondSource().getAsJsonArray("list").deepCopy(), "time", p.get("time"));
            }
        } else {
            status = 404;
            o = obj("error", path);
        }
        return new Answer(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The object places of the ad config; banner and column are lists, open is the splash's (below). */
    private static final String[] AD_PLACES = {"user", "all_tv", "recommend", "search", "detailrecommend", "letter", "fullscreen",
            "download", "videopause", "lockscreen", "checkusb", "exitapp", "ji", "table_plaque", "player", "stimulate"};

    /**
     * The ad config: each place as the catalogue's "ads" gives it (adtype "1" the GDT stand-in, "2"
     * the CSJ one, "3" the site's own; index, isvideo and the ids in hd), a place it leaves out
     * switched off (an empty adtype). Review mode and a test's setAds(false) switch every place off.
     * "game" is left out: its index would be a step the app divides by.
     */
    private JsonElement adConfig() {
        boolean on = ads && appLock != 1;
        JsonObject given = on && cat.root.has("ads") ? cat.root.getAsJsonObject("ads") : new JsonObject();
        JsonObject hd = obj("g_imgid", "", "g_videoid", "", "c_imgid", "", "c_videoid", "");
        JsonObject o = new JsonObject();
        for (String k : AD_PLACES) {
            JsonObject place = obj("adtype", "", "isvideo", "0", "index", "0", "hd", hd.deepCopy(), "show_time", "0",
                    "ad_substitute", "0", "ad_substitute_all", new JsonArray());
            if (given.has(k)) {
                for (Map.Entry<String, JsonElement> e : given.getAsJsonObject(k).entrySet()) {
                    place.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            o.add(k, place);
        }
        o.add("banner", given.has("banner") ? given.get("banner").deepCopy() : new JsonArray());
        o.add("column", given.has("column") ? given.get("column").deepCopy() : new JsonArray());
        o.add("open", obj("adtype", splashAdtype, "isvideo", "0", "index", "0", "hd",
                obj("g_imgid", "open-g", "g_videoid", "", "c_imgid", "open-c", "c_videoid", ""),
                "show_time", 0, "ad_substitute", splashSubstitute, "ad_substitute_all", new JsonArray()));
        o.add("ad_q5", obj("show", 0));
        o.add("hei5", obj("show", "0", "url", "", "commit", ""));
        o.addProperty("is_show_ad_down_dialog", 0);
        o.add("ad_jq", given.has("ad_jq") ? given.get("ad_jq").deepCopy() : obj("show", 0, "title", "", "url", ""));
        o.add("ad_jy", given.has("ad_jy") ? given.get("ad_jy").deepCopy() : obj("img", "", "url", "", "show", 0));
        o.add("ad_nqb", obj("show", 0, "showDetail", 0, "showMain", 0));
        o.add("ad_lr", given.has("ad_lr") ? given.get("ad_lr").deepCopy() : obj("show", 0));
        o.add("feedback", arr(Arrays.asList(new JsonPrimitive("播放卡顿"), new JsonPrimitive("无法播放"), new JsonPrimitive("其他问题"))));
        return o;
    }

    /** The test's offer, else the latest version when the app (header versioncode) is older; else empty data. */
    private JsonElement update(Req r) {
        if (update != null) {
            return update;
        }
        int current;
        try {
            current = Integer.parseInt(String.valueOf(r.headers.get("versioncode")).trim());
        } catch (NumberFormatException e) {
            current = 0;
        }
        if (latest <= current) {
            return new JsonPrimitive("");
        }
        return obj("version", String.valueOf(latest), "version_code", String.valueOf(latest), "intro", "新版本 " + latest,
                "download_url", "http://api.service.example/app.apk", "force_update", 0);
    }

    private JsonElement adDetail(Req r) {
        String type = r.get("type");
        return obj("id", type, "title", "本站推荐", "image", img("ad", type.isEmpty() ? "0" : type), "url", MEDIA_BASE + "share/page?id=" + type, "video_url", "");
    }

    private JsonObject shareInfo(JsonObject v) {
        String id = v == null ? "app" : s(v, "news_id");
        return obj("news_id", v == null ? "" : id, "share_title", v == null ? "一起来看视频" : s(v, "title"),
                "share_desc", v == null ? "好看的电影电视剧都在这里" : s(v, "desc"),
                "share_image", img("ver", id), "share_url", MEDIA_BASE + "share/page?news_id=" + id);
    }

    /** The skin of the main screen's bars, as the catalogue's settings give it (is_show 0: none). */
    private JsonElement appImage() {
        JsonObject skin = cat.root.getAsJsonObject("settings").getAsJsonObject("skin");
        return skin == null ? obj("is_show", 0) : skin.deepCopy();
    }

    private JsonElement setting(Req r) {
        boolean signedToday = r.user != null && r.user.signDays.contains(LocalDate.now());
        return obj("restart_splash_time", 0, "is_task", appLock == 1 ? 0 : 1, "is_history", 1, "is_show_layer", 0,
                "is_history_close", 0, "is_open_server", 1, "is_show_sign", appLock == 1 ? 0 : 1, "today_is_sign", signedToday ? 1 : 0,
                "menu_list", appLock == 1
                        ? strArr(Arrays.asList("观看历史", "我的下载", "我的收藏", "系统设置", "意见反馈"))
                        : strArr(Arrays.asList("观看历史", "我的下载", "我的收藏", "我的追更", "求片社区", "天天赚钱", "系统设置", "意见反馈")),
                "is_whitelist", 0, "auth_code", "", "fengxing_ad_sdk_status", 0, "plate_image", new JsonArray());
    }

    /**
     * The in-app notice: the newest film request of this user or device that the catalogue now
     * answers (empty data when there is none).
     */
    private JsonElement later(Req r) {
        for (int k = asks.size() - 1; k >= 0; k--) {
            Ask a = asks.get(k);
            JsonObject v = a.owner.equals(r.owner) ? matchFor(a) : null;
            if (v != null) {
                return obj("id", a.id, "news_id", s(v, "news_id"), "title", "求片已上线", "info_title", "求片已上线",
                        "desc", "你求的《" + a.title + "》已经可以观看了", "img", img("har", s(v, "news_id")), "url", "",
                        "show_rule", "1", "route_type", "1", "add_time", time(a.time), "release_time", String.valueOf(onlineTime(v)),
                        "special_id", "", "vid", "");
            }
        }
        return new JsonPrimitive("");
    }

    // ---------------------------------------------------------------- users

    private JsonElement sendCode(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure(1201, "手机号格式不正确");
        }
        String type = r.get("type");
        if (type.equals("4") || type.equals("3")) {
            User other = userByMobile(mobile);
            if (other != null && (r.user == null || other != r.user)) {
                throw new Failure(1210, "该手机号已绑定其他账号");
            }
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // The code is printed to standard output rather than sent as a text message, which is what
        // a real send-code endpoint does; lastSmsCode hands the same stored code back.
        System.out.println("SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    private void checkCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new Failure(1202, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private User userByMobile(String mobile) {
        for (User u : usersByUid.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private User register() {
        User u = new User();
        u.uid = String.valueOf(100000 + usersByUid.size() + 1);
        u.nickname = "用户" + u.uid;
        u.headpic = img("head", u.uid);
        u.code = Integer.toString(Integer.parseInt(u.uid) * 7 + 12345, 36).toUpperCase(Locale.ROOT);
        usersByUid.put(u.uid, u);
        return u;
    }

    private JsonObject signIn(User u) {
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        u.token = md5(u.uid + ":" + random.nextLong());
        usersByToken.put(u.token, u);
        return userJson(u);
    }

    private JsonObject userJson(User u) {
        return obj("uid", u.uid, "token", u.token, "nickname", u.nickname, "headpic", u.headpic, "sex", u.sex,
                "city", u.city, "birthday", u.birthday, "des", u.des, "mobile", u.mobile, "code", u.code,
                "gold", String.valueOf(u.gold), "money", money(u.moneyCents), "firm_finish", 0, "idcard_finish", 0,
                "share_info", obj("share_title", u.nickname + "邀请你一起看视频", "share_desc", "填写邀请码 " + u.code + " 领取金币",
                        "share_image", u.headpic, "share_url", MEDIA_BASE + "share/page?code=" + u.code));
    }

    private JsonElement loginPhone(Req r) {
        String mobile = r.get("mobile");
        checkCode(mobile, r.get("code"));
        User u = userByMobile(mobile);
        if (u == null) {
            u = register();
            u.mobile = mobile;
        }
        return signIn(u);
    }

    private JsonElement loginPassword(Req r) {
        String mobile = r.get("mobile");
        int failed = passwordFailures.getOrDefault(mobile, 0);
        if (failed >= 3 && r.get("validate").isEmpty()) {
            throw new Failure(1702, "请先完成安全验证");
        }
        User u = userByMobile(mobile);
        if (u == null || u.password == null || !u.password.equals(r.get("password"))) {
            passwordFailures.put(mobile, failed + 1);
            throw new Failure(1203, "手机号或密码错误");
        }
        passwordFailures.remove(mobile);
        return signIn(u);
    }

    private JsonElement loginThird(Req r) {
        String key = r.get("type") + ":" + r.get("openid");
        if (r.get("openid").isEmpty()) {
            throw new Failure(1204, "授权失败");
        }
        User found = null;
        for (User u : usersByUid.values()) {
            if (key.equals(u.third)) {
                found = u;
            }
        }
        if (found == null) {
            found = register();
            found.third = key;
        }
        return signIn(found);
    }

    private JsonElement modifyPwd(Req r) {
        String mobile = r.get("mobile");
        User u = userByMobile(mobile);
        if (u == null) {
            throw new Failure(1213, "该手机号未注册，请用验证码登录");
        }
        checkCode(mobile, r.get("code"));
        if (r.get("password").length() < 6) {
            throw new Failure(1205, "密码至少6位");
        }
        u.password = r.get("password");
        return signIn(u);
    }

    private JsonElement bindPhone(Req r) {
        String mobile = r.get("mobile");
        User other = userByMobile(mobile);
        if (other != null && other != r.user) {
            throw new Failure(1210, "该手机号已绑定其他账号");
        }
        checkCode(mobile, r.get("code"));
        r.user.mobile = mobile;
        return new JsonObject();
    }

    private JsonElement relievePhone(Req r) {
        if (!r.get("mobile").equals(r.user.mobile)) {
            throw new Failure(1211, "手机号与绑定的不一致");
        }
        checkCode(r.get("mobile"), r.get("code"));
        r.user.mobile = "";
        return new JsonObject();
    }

    private JsonElement updateInfo(Req r) {
        User u = r.user;
        if (r.p.containsKey("nickname")) {
            if (r.get("nickname").trim().isEmpty()) {
                throw new Failure(1206, "昵称不能为空");
            }
            u.nickname = r.get("nickname");
        }
        if (r.p.containsKey("sex")) {
            u.sex = r.num("sex", u.sex);
        }
        if (r.p.containsKey("birthday")) {
            u.birthday = r.get("birthday");
        }
        if (r.p.containsKey("signature")) {
            u.des = r.get("signature");
        }
        if (r.p.containsKey("city")) {
            u.city = r.get("city");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- history, collect, follow

    private static List<JsonObject> listOf(Map<String, LinkedHashMap<String, JsonObject>> lists, String owner, String type) {
        List<JsonObject> out = new ArrayList<>();
        LinkedHashMap<String, JsonObject> m = lists.get(owner);
        if (m != null) {
            for (JsonObject e : m.values()) {
                if (type.isEmpty() || type.equals(s(e, "list_type"))) {
                    out.add(e);
                }
            }
        }
        Collections.reverse(out); // newest first
        return out;
    }

    private static LinkedHashMap<String, JsonObject> listFor(Map<String, LinkedHashMap<String, JsonObject>> lists, String owner) {
        return lists.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    /** A VideoModel of a catalogue film or a short video (list_type 1 long, 2 short). */
    private JsonObject videoModel(String newsId) {
        JsonObject v = cat.video(newsId);
        if (v != null) {
            return obj("news_id", newsId, "title", s(v, "title"), "ver_pic", img("ver", newsId), "news_type", s(v, "news_type"),
                    "cat", s(v, "cat"), "tags", s(v, "cat"), "duration", dur(v), "up_count", String.valueOf(i(v, "up_count")),
                    "total_count", String.valueOf(i(v, "total_count")), "online_time", String.valueOf(onlineTime(v)), "type", 1, "list_type", "1",
                    "pic", arr(Collections.singletonList(new JsonPrimitive(img("har", newsId)))));
        }
        for (JsonObject m : cat.shortMovies) {
            if (s(m, "id").equals(newsId)) {
                return obj("news_id", newsId, "title", s(m, "title"), "ver_pic", img("short", newsId), "news_type", "15",
                        "duration", dur(m), "read_count", String.valueOf(i(m, "hits")), "type", 1, "list_type", "2", "play_url", shortUrl(m),
                        "pic", arr(Collections.singletonList(new JsonPrimitive(img("short", newsId)))));
            }
        }
        throw new Failure(1404, "影片不存在");
    }

    /**
     * Collected and followed entries carry the owner's watch progress as the history keeps it
     * (episode index and seconds; 0 when the title was not watched): the lists show "观看至…".
     */
    private List<JsonObject> withProgress(List<JsonObject> entries, String owner) {
        LinkedHashMap<String, JsonObject> watched = listFor(reads, owner);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            JsonObject o = e.deepCopy();
            JsonObject w = watched.get(s(e, "news_id"));
            o.addProperty("playlink_num", w == null ? "0" : s(w, "playlink_num"));
            o.addProperty("play_seconds", w == null ? "0" : s(w, "play_seconds"));
            o.addProperty("current", w == null ? "0" : s(w, "current"));
            out.add(o);
        }
        return out;
    }

    private JsonElement readCollect(Req r) {
        String newsId = r.get("news_id");
        JsonObject v = requireVideo(newsId);
        // position: the episode's index (0 for the first); playlink_num keeps it as sent
        int position = Math.max(0, r.num("position", 0));
        JsonObject e = videoModel(newsId);
        long now = System.currentTimeMillis();
        e.addProperty("current", r.get("current"));
        e.addProperty("play_seconds", r.get("current"));
        e.addProperty("total_seconds", dur(v));
        e.addProperty("playlink_num", String.valueOf(position));
        e.addProperty("pl_id", plId(newsId, position + 1));
        e.addProperty("playlink_txt", s(v, "news_type").equals("11") ? "" : "第" + (position + 1) + "集");
        e.addProperty("read_time", time(now));
        LinkedHashMap<String, JsonObject> m = listFor(reads, r.owner);
        m.remove(newsId);
        m.put(newsId, e);
        return new JsonObject();
    }

    private JsonElement upTime(Req r) {
        // a short video watched (news_type 15/14) goes to the short-video history
        String newsId = r.get("news_id");
        for (JsonObject m : cat.shortMovies) {
            if (s(m, "id").equals(newsId)) {
                JsonObject e = videoModel(newsId);
                e.addProperty("read_time", time(System.currentTimeMillis()));
                LinkedHashMap<String, JsonObject> list = listFor(reads, r.owner);
                list.remove(newsId);
                list.put(newsId, e);
            }
        }
        return new JsonObject();
    }

    private JsonElement collectAdd(Req r) {
        String newsId = r.get("news_id");
        LinkedHashMap<String, JsonObject> m = listFor(collects, r.owner);
        if (r.get("type").equals("1")) {
            m.remove(newsId);
        } else {
            JsonObject e = videoModel(newsId);
            e.addProperty("collect_time", time(System.currentTimeMillis()));
            m.remove(newsId);
            m.put(newsId, e);
        }
        return new JsonObject();
    }

    private JsonElement deleteIds(Map<String, LinkedHashMap<String, JsonObject>> lists, Req r) {
        LinkedHashMap<String, JsonObject> m = listFor(lists, r.owner);
        JsonArray removed = new JsonArray();
        for (String id : r.get("ids").split(",")) {
            if (m.remove(id.trim()) != null) {
                removed.add(id.trim());
            }
        }
        return removed;
    }

    private JsonElement clear(Map<String, LinkedHashMap<String, JsonObject>> lists, Req r) {
        LinkedHashMap<String, JsonObject> m = listFor(lists, r.owner);
        String type = lists == follows ? "" : r.get("type");
        JsonArray removed = new JsonArray();
        for (JsonObject e : listOf(lists, r.owner, type)) {
            m.remove(s(e, "news_id"));
            removed.add(s(e, "news_id"));
        }
        return removed;
    }

    private JsonElement calendarState(Req r) {
        String newsId = r.get("news_id");
        LinkedHashMap<String, JsonObject> m = listFor(follows, r.owner);
        if (r.get("type").equals("1")) {
            JsonObject e = videoModel(newsId);
            e.addProperty("is_traceup", "1");
            e.addProperty("collect_time", time(System.currentTimeMillis()));
            m.put(newsId, e);
        } else {
            m.remove(newsId);
        }
        return new JsonObject();
    }

    /** Seven lists, Monday to Sunday: the series and shows that update that weekday. */
    private JsonElement calendarList(Req r) {
        LinkedHashMap<String, JsonObject> followed = listFor(follows, r.owner);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonArray day = new JsonArray();
            for (JsonObject v : cat.videos.values()) {
                if (i(v, "weekday") == d) {
                    JsonObject m = videoModel(s(v, "news_id"));
                    m.addProperty("is_traceup", followed.containsKey(s(v, "news_id")) ? "1" : "0");
                    m.addProperty("playlink_txt", "更新至第" + i(v, "up_count") + "集");
                    m.addProperty("newNews_type", s(v, "news_type"));
                    day.add(m);
                }
            }
            days.add(day);
        }
        return obj("list", days);
    }

    // ---------------------------------------------------------------- comments

    private JsonElement issueComment(Req r) {
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            throw new Failure(1301, "评论内容不能为空");
        }
        requireVideo(r.get("news_id"));
        Comment c = new Comment();
        c.id = newId();
        c.newsId = r.get("news_id");
        c.uid = r.user.uid;
        c.content = content;
        c.time = System.currentTimeMillis();
        c.parentId = r.get("parent_id").equals("0") ? "" : r.get("parent_id");
        comments.add(c);
        return obj("comment_id", c.id, "note", "");
    }

    private Comment comment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private String nick(String uid) {
        User u = usersByUid.get(uid);
        return u == null ? "用户" + uid : u.nickname;
    }

    private JsonElement myComments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = comments.size() - 1; k >= 0; k--) {
            Comment c = comments.get(k);
            if (!c.uid.equals(r.user.uid)) {
                continue;
            }
            JsonObject v = cat.video(c.newsId);
            Comment parent = c.parentId.isEmpty() ? null : comment(c.parentId);
            out.add(obj("comment_id", c.id, "content", c.content, "comment_time", time(c.time),
                    "news", obj("news_id", c.newsId, "news_type", s(v, "news_type"), "pic", img("har", c.newsId), "duration", dur(v)),
                    "p_comment", parent == null ? new JsonPrimitive("") : obj("nickname", nick(parent.uid), "content", parent.content)));
        }
        return page(out, r.page(), PAGE_SIZE);
    }

    private JsonElement deleteComments(Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.get("ids").split(",")));
        comments.removeIf(c -> ids.contains(c.id) && c.uid.equals(r.user.uid));
        return new JsonObject();
    }

    private JsonElement commentList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = comments.size() - 1; k >= 0; k--) {
            Comment c = comments.get(k);
            if (!c.newsId.equals(r.get("news_id")) || !c.parentId.isEmpty()) {
                continue;
            }
            int replies = 0;
            Comment latest = null;
            for (Comment x : comments) {
                if (x.parentId.equals(c.id)) {
                    replies++;
                    latest = x;
                }
            }
            User u = usersByUid.get(c.uid);
            JsonObject o = obj("comment_id", c.id, "nickname", nick(c.uid), "headerimage_bz", u == null ? img("head", c.uid) : u.headpic,
                    "content", c.content, "comment_time", time(c.time), "comment_count", replies, "firm_finish", 0, "idcard_finish", 0);
            if (latest != null) {
                o.add("sub_comment", obj("nickname", nick(latest.uid), "content", latest.content));
            }
            out.add(o);
        }
        return page(out, r.page(), PAGE_SIZE);
    }

    /** The short reviews of a title without a source go 20 to a page (the app asks for more after a full 20). */
    private JsonElement fakeComments(Req r) {
        final int pageSize = 20;
        requireVideo(r.get("news_id"));
        int after = r.num("page", 0);
        List<JsonObject> out = new ArrayList<>();
        int index = 0;
        for (Comment c : comments) {
            if (c.newsId.equals(r.get("news_id")) && c.parentId.isEmpty()) {
                index++;
                if (index > after && out.size() < pageSize) {
                    out.add(obj("index", index, "avatar_img", img("head", c.uid), "avatar_name", nick(c.uid),
                            "comment_time", time(c.time), "content", c.content));
                }
            }
        }
        return arr(out);
    }

    // ---------------------------------------------------------------- welfare

    private static final int[] SIGN_GOLD = {10, 20, 30, 40, 50, 60, 100};

    private int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signDays.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private void addBill(User u, String title, String type, String amount, int symbol) {
        u.bill.add(0, obj("title", title, "type", type, "time", time(System.currentTimeMillis()), "getNumber", amount, "symbol", symbol));
    }

    private JsonElement signIn(Req r) {
        User u = r.user;
        if (u.signDays.contains(LocalDate.now())) {
            throw new Failure(1401, "今天已经签到过了");
        }
        u.signDays.add(LocalDate.now());
        int day = (streak(u) - 1) % 7;
        int gold = SIGN_GOLD[day];
        u.gold += gold;
        addBill(u, "签到奖励", "1", String.valueOf(gold), 1);
        return obj("monetary_amount", gold);
    }

    /** The sign-in days; a guest (the main screen's popup) has a 0-day streak. */
    private JsonElement signList(Req r) {
        int streak = r.user == null ? 0 : streak(r.user);
        int inCycle = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        JsonArray list = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            list.add(obj("name", d <= inCycle ? "已签" : "第" + d + "天", "number_type", 2, "monetary_amount", SIGN_GOLD[d - 1]));
        }
        return obj("title", "连续签到领金币", "continuous_sign", String.valueOf(streak), "list", list);
    }

    /**
     * id, type ("1" money in cents, "2" gold), title, reward, once ("1": once ever, else daily),
     * the button_status while not done (1 invite, 2 bind, 3 sign in, 6 share, 7 collect, 8 watch).
     * When a task can be rewarded its button is 4 (take), once rewarded 5 (come back tomorrow), a
     * once-only task its own (status "1": done).
     * The ids of binding are the app's (TaskAdapter): "8" the phone, "16" an invite code; the
     * invite code's reward comes with up_code, so that task is done once the user has an inviter.
     */
    private static final String[][] TASKS = {
            {"1", "2", "每日签到", "10", "0", "3"},
            {"2", "2", "观看一部影片", "50", "0", "8"},
            {"3", "2", "分享给好友", "30", "0", "6"},
            {"4", "2", "收藏一部影片", "20", "0", "7"},
            {"8", "2", "绑定手机号", "200", "1", "2"},
            {"16", "2", "填写邀请码", "100", "1", "2"},
            {"6", "1", "邀请好友（每位1元）", "100", "0", "1"},
    };

    private boolean taskDone(User u, String[] t) {
        LocalDate done = u.tasksDone.get(t[0]);
        return done != null && (t[4].equals("1") || done.equals(LocalDate.now()));
    }

    private int unrewardedFriends(User u) {
        int n = 0;
        for (User f : friends(u)) {
            if (!u.rewardedFriends.contains(f.uid)) {
                n++;
            }
        }
        return n;
    }

    private boolean taskReady(User u, String id) {
        switch (id) {
            case "1": return u.signDays.contains(LocalDate.now());
            case "2":
                for (JsonObject e : listOf(reads, u.uid, "")) {
                    if (isToday(s(e, "read_time"))) {
                        return true;
                    }
                }
                return false;
            case "3": return LocalDate.now().equals(u.lastShare);
            case "4":
                for (JsonObject e : listOf(collects, u.uid, "")) {
                    if (isToday(s(e, "collect_time"))) {
                        return true;
                    }
                }
                return false;
            case "8": return !u.mobile.isEmpty();
            case "6": return unrewardedFriends(u) > 0;
            default: return false;
        }
    }

    private JsonElement taskList(Req r) {
        JsonArray list = new JsonArray();
        for (String[] t : TASKS) {
            String status = "0";
            String button = t[5];
            if (r.user != null) {
                if (t[0].equals("16") ? r.user.invitedBy != null
                        : t[0].equals("6") ? !taskReady(r.user, "6") && !friends(r.user).isEmpty() && taskDone(r.user, t) : taskDone(r.user, t)) {
                    status = "1";
                    // a once-only task keeps its own button, which reads done (已绑定)
                    button = t[4].equals("1") ? t[5] : "5";
                } else if (taskReady(r.user, t[0])) {
                    button = "4";
                }
            }
            String reward = t[1].equals("1") ? money(Long.parseLong(t[3])) + "元" : t[3] + "金币";
            // title: the reward shown on the coin; the user's invite code on the invite row only
            list.add(obj("id", t[0], "type", t[1], "title", "+" + (t[1].equals("1") ? money(Long.parseLong(t[3])) : t[3]), "name", t[2],
                    "content", "完成可得" + reward, "logo", img("task", t[0]),
                    "code", r.user == null || !t[5].equals("1") ? "" : r.user.code, "status", status, "button_status", button));
        }
        return obj("cover_url", img("cover", "gold"), "rule", MEDIA_BASE + "h5/welfare_rule.html",
                "active_hint", s(cat.root.getAsJsonObject("settings"), "welfare_hint"),
                "face_to_face_img", img("qr", r.user == null ? "0" : r.user.uid), "share_links", MEDIA_BASE + "share/page",
                "list", list);
    }

    private JsonElement taskComplete(Req r) {
        User u = r.user;
        String id = r.get("task_id");
        for (String[] t : TASKS) {
            if (t[0].equals(id)) {
                if (!taskReady(u, id)) {
                    throw new Failure(taskDone(u, t) ? 1402 : 1403, taskDone(u, t) ? "已经领取过了" : "任务还未完成");
                }
                if (taskDone(u, t) && !id.equals("6")) {
                    throw new Failure(1402, "已经领取过了");
                }
                u.tasksDone.put(id, LocalDate.now());
                long reward = Long.parseLong(t[3]);
                if (id.equals("6")) {
                    reward *= unrewardedFriends(u);
                    for (User f : friends(u)) {
                        u.rewardedFriends.add(f.uid);
                    }
                }
                if (t[1].equals("1")) {
                    u.moneyCents += reward;
                    addBill(u, t[2], "2", money(reward), 1);
                } else {
                    u.gold += reward;
                    addBill(u, t[2], "1", String.valueOf(reward), 1);
                }
                return new JsonObject();
            }
        }
        throw new Failure(1404, "任务不存在");
    }

    private List<User> friends(User u) {
        List<User> out = new ArrayList<>();
        for (User x : usersByUid.values()) {
            if (u.uid.equals(x.invitedBy)) {
                out.add(x);
            }
        }
        return out;
    }

    private JsonElement upCode(Req r) {
        User inviter = null;
        for (User x : usersByUid.values()) {
            if (x.code.equalsIgnoreCase(r.get("code").trim())) {
                inviter = x;
            }
        }
        if (inviter == null) {
            throw new Failure(1501, "邀请码不存在");
        }
        if (inviter == r.user) {
            throw new Failure(1502, "不能填写自己的邀请码");
        }
        if (r.user.invitedBy != null) {
            throw new Failure(1503, "已经填写过邀请码");
        }
        r.user.invitedBy = inviter.uid;
        r.user.invitedAt = System.currentTimeMillis();
        r.user.gold += 100;
        addBill(r.user, "填写邀请码", "1", "100", 1);
        return new JsonObject();
    }

    private JsonArray friendList(User u, int page) {
        List<JsonObject> out = new ArrayList<>();
        for (User f : friends(u)) {
            out.add(obj("nickname", f.nickname, "headerimage", f.headpic, "invite_time", time(f.invitedAt), "amount", money(100),
                    "status", u.rewardedFriends.contains(f.uid) ? "1" : "0", "completed_progress", "1", "the_progress", "1"));
        }
        return page(out, page, PAGE_SIZE);
    }

    private JsonObject friendTitle(User u) {
        int n = friends(u).size();
        return obj("cumulative", String.valueOf(n), "active", String.valueOf(n), "expect", money(n * 100L), "actual", money(n * 100L));
    }

    private JsonElement inviteFriends(Req r) {
        JsonObject title = friendTitle(r.user);
        title.addProperty("face_to_face_img", img("qr", r.user.uid));
        title.addProperty("share_links", MEDIA_BASE + "share/page?code=" + r.user.code);
        title.addProperty("activities_that", "每邀请一位好友填写你的邀请码，得1元零钱");
        title.addProperty("logo", img("logo", "app"));
        return obj("title", title, "list", friendList(r.user, 1));
    }

    private JsonElement inviteFriendsList(Req r) {
        return obj("title", friendTitle(r.user), "list", friendList(r.user, r.page()));
    }

    private JsonElement bill(Req r) {
        String type = r.get("type").isEmpty() ? "1" : r.get("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : r.user.bill) {
            if (type.equals(s(b, "type"))) {
                list.add(b);
            }
        }
        return obj("gold", String.valueOf(r.user.gold), "money", money(r.user.moneyCents), "exchange_rate", "汇率：" + EXCHANGE_RATE + "金币=1元",
                "list", page(list, r.page(), PAGE_SIZE));
    }

    private static final int[] WITHDRAW_RMB = {1, 5, 10, 50};

    private JsonElement withdrawList(Req r) {
        JsonArray config = new JsonArray();
        for (int rmb : WITHDRAW_RMB) {
            config.add(obj("rmb", String.valueOf(rmb), "status", r.user.moneyCents >= rmb * 100L ? "1" : "0"));
        }
        return obj("money", money(r.user.moneyCents), "desc", "提现1-3个工作日到账",
                "account", obj("alipay_account", r.user.alipayAccount, "alipay_username", r.user.alipayName), "config_list", config);
    }

    private JsonElement withdraw(Req r) {
        int rmb = r.num("rmb", 0);
        boolean allowed = false;
        for (int x : WITHDRAW_RMB) {
            allowed |= x == rmb;
        }
        if (!allowed) {
            throw new Failure(1611, "提现金额不正确");
        }
        if (r.user.moneyCents < rmb * 100L) {
            throw new Failure(1612, "零钱不足");
        }
        if (!r.get("name").isEmpty()) {
            r.user.alipayName = r.get("name");
        }
        if (!r.get("phone").isEmpty()) {
            r.user.alipayAccount = r.get("phone");
        }
        if (r.user.alipayAccount.isEmpty()) {
            throw new Failure(1613, "请先设置收款账户");
        }
        r.user.moneyCents -= rmb * 100L;
        addBill(r.user, "提现", "2", money(rmb * 100L), 2);
        r.user.withdrawals.add(0, obj("withdrawal_amount", String.valueOf(rmb), "order_status", "0", "create_time", fmt(System.currentTimeMillis())));
        return new JsonObject();
    }

    private JsonElement orderList(Req r) {
        return obj("info", "提现申请将在1-3个工作日内处理", "list", page(r.user.withdrawals, r.page(), PAGE_SIZE));
    }

    // ---------------------------------------------------------------- catalogue

    static int seconds(String hms) {
        int total = 0;
        for (String part : hms.split(":")) {
            try {
                total = total * 60 + Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return total;
    }

    static String plId(String newsId, int n) {
        return newsId + "_" + n;
    }

    private JsonObject styleModel(JsonObject v) {
        String id = s(v, "news_id");
        int up = i(v, "up_count");
        int total = i(v, "total_count");
        String mark = s(v, "news_type").equals("11") ? s(v, "score") : (up >= total ? total + "集全" : "更新至" + up + "集");
        return obj("news_id", id, "id", id, "title", s(v, "title"), "name", s(v, "title"), "desc", s(v, "desc"), "sub_title", s(v, "desc"),
                "tag", s(v, "cat"), "cat", s(v, "cat"), "area", s(v, "area"), "act", s(v, "act"), "dir", s(v, "dir"),
                "pubdate", s(v, "pubdate"), "score", s(v, "score"), "news_type", s(v, "news_type"),
                "up_count", String.valueOf(up), "total_count", String.valueOf(total), "duration", dur(v),
                "ver_pic", img("ver", id), "har_pic", img("har", id), "cdn_har_pic", img("har", id),
                "mark", mark, "playlink_num", String.valueOf(up), "is_vip", "0", "is_new", "0", "type", 1,
                "newest_online_time", onlineTime(v), "isEnd", up >= total);
    }

    private List<JsonObject> videosOf(List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject v = cat.video(id);
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }

    private JsonArray styleModels(List<JsonObject> vs) {
        JsonArray a = new JsonArray();
        for (JsonObject v : vs) {
            a.add(styleModel(v));
        }
        return a;
    }

    private JsonElement videoTabs() {
        JsonArray list = new JsonArray();
        for (JsonObject c : cat.channels) {
            list.add(c.deepCopy());
        }
        return obj("list", list);
    }

    /**
     * The tabs of the "刷" screen: a short-video tab (style -1) for each film channel, its column id
     * as the video type, then the live-room tabs (-2 颜值 for hot rooms, -3 交友 for sound rooms)
     * when there are such rooms.
     */
    private JsonElement videoTabsInfo() {
        JsonArray list = new JsonArray();
        for (JsonObject c : cat.channels) {
            for (String[] t : TYPES) {
                if (t[1].equals(s(c, "news_type"))) {
                    list.add(obj("column_id", s(c, "column_id"), "name", s(c, "name"), "style", -1,
                            "videoType", Integer.parseInt(s(c, "column_id"))));
                }
            }
        }
        String[][] roomTabs = {{"hot", "颜值", "-2"}, {"sound", "交友", "-3"}};
        for (String[] t : roomTabs) {
            for (JsonObject room : cat.rooms) {
                if (t[0].equals(s(room, "kind"))) {
                    list.add(obj("name", t[1], "style", Integer.parseInt(t[2]), "videoType", 0));
                    break;
                }
            }
        }
        return list;
    }

    private static final String[][] TYPES = {{"电影", "11"}, {"电视剧", "12"}, {"综艺", "13"}};

    private JsonElement filters() {
        Set<String> areas = new LinkedHashSet<>();
        Set<String> years = new LinkedHashSet<>();
        Map<String, Set<String>> cats = new LinkedHashMap<>();
        cats.put("全部", new LinkedHashSet<>(Collections.singletonList("全部")));
        for (String[] t : TYPES) {
            cats.put(t[0], new LinkedHashSet<>(Collections.singletonList("全部")));
        }
        List<JsonObject> sorted = new ArrayList<>(cat.videos.values());
        sorted.sort(Comparator.comparing((JsonObject v) -> s(v, "pubdate")).reversed());
        for (JsonObject v : sorted) {
            areas.add(s(v, "area"));
            years.add(s(v, "pubdate"));
            cats.get("全部").add(s(v, "cat"));
            for (String[] t : TYPES) {
                if (t[1].equals(s(v, "news_type"))) {
                    cats.get(t[0]).add(s(v, "cat"));
                }
            }
        }
        JsonObject catMap = new JsonObject();
        for (Map.Entry<String, Set<String>> e : cats.entrySet()) {
            catMap.add(e.getKey(), strArr(e.getValue()));
        }
        List<String> typeNames = new ArrayList<>(Collections.singletonList("全部"));
        for (String[] t : TYPES) {
            typeNames.add(t[0]);
        }
        List<String> areaNames = new ArrayList<>(Collections.singletonList("全部"));
        areaNames.addAll(areas);
        List<String> yearNames = new ArrayList<>(Collections.singletonList("不限"));
        yearNames.addAll(years);
        JsonArray out = new JsonArray();
        out.add(obj("name", "base", "values", strArr(Arrays.asList("最热", "最新", "高分"))));
        out.add(obj("name", "type", "values", strArr(typeNames)));
        out.add(obj("name", "area", "values", strArr(areaNames)));
        out.add(obj("name", "pubdate", "values", strArr(yearNames)));
        out.add(obj("name", "cat", "values", catMap));
        out.add(obj("name", "course", "values", strArr(Arrays.asList("全部", "完结", "连载"))));
        return out;
    }

    static JsonArray strArr(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static boolean any(String value, String all) {
        return value.isEmpty() || value.equals(all);
    }

    private List<JsonObject> sortBy(List<JsonObject> vs, String base) {
        List<JsonObject> out = new ArrayList<>(vs);
        if (base.equals("最新")) {
            out.sort(Comparator.comparing((JsonObject v) -> s(v, "pubdate")).reversed());
        } else if (base.equals("高分")) {
            out.sort(Comparator.comparingDouble((JsonObject v) -> Double.parseDouble(s(v, "score"))).reversed());
        } else {
            out.sort(Comparator.comparingInt((JsonObject v) -> i(v, "hits")).reversed());
        }
        return out;
    }

    private JsonElement filterList(Req r) {
        String type = r.get("type");
        String typeId = "";
        for (String[] t : TYPES) {
            if (t[0].equals(type)) {
                typeId = t[1];
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : cat.videos.values()) {
            boolean end = i(v, "up_count") >= i(v, "total_count");
            if ((any(type, "全部") || typeId.equals(s(v, "news_type")))
                    && (any(r.get("area"), "全部") || r.get("area").equals(s(v, "area")))
                    && (any(r.get("pubdate"), "不限") || r.get("pubdate").equals(s(v, "pubdate")))
                    && (any(r.get("cat"), "全部") || r.get("cat").equals(s(v, "cat")))
                    && (any(r.get("course"), "全部") || (r.get("course").equals("完结") == end))) {
                hits.add(v);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : slice(sortBy(hits, r.get("base")), r.page(), PAGE_SIZE)) {
            JsonObject m = styleModel(v);
            m.addProperty("tv_id", s(v, "news_id"));
            out.add(m);
        }
        return obj("list", arr(out));
    }

    private JsonObject section(JsonObject sec) {
        List<JsonObject> vs = videosOf(strings(sec, "news_ids"));
        return obj("section_id", s(sec, "section_id"), "column_id", s(sec, "column_id"), "is_new", 0, "special_id", "",
                "name", s(sec, "name"), "sort", s(sec, "section_id"), "size", String.valueOf(vs.size()), "color", "#333333",
                "style", s(sec, "style"), "adtype", "", "show_more", vs.size() > 3 ? 1 : 0, "is_jump_more", "1",
                "jump_more_special_id", s(sec, "jump_more_special_id"),
                "jump_more_type", sec.has("jump_more_type") ? i(sec, "jump_more_type") : 1, "isvideo", "0",
                "tv_list", styleModels(vs), "skip_list", filterPreset(s(sec, "column_id")));
    }

    private List<JsonObject> sectionsOf(String columnId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : cat.sections) {
            if (s(sec, "column_id").equals(columnId)) {
                out.add(sec);
            }
        }
        if (out.isEmpty()) {
            // a channel without sections of its own: one section of its films
            String newsType = "";
            for (JsonObject c : cat.channels) {
                if (s(c, "column_id").equals(columnId)) {
                    newsType = s(c, "news_type");
                }
            }
            JsonArray ids = new JsonArray();
            for (JsonObject v : cat.videos.values()) {
                if (newsType.equals(s(v, "news_type")) || newsType.equals("0")) {
                    ids.add(s(v, "news_id"));
                }
            }
            out.add(obj("section_id", columnId + "00", "column_id", columnId, "name", "全部", "style", "1", "news_ids", ids));
        }
        return out;
    }

    private JsonArray bannersOf(String columnId) {
        JsonArray out = new JsonArray();
        int k = 0;
        for (JsonObject b : cat.banners) {
            if (s(b, "column_id").equals(columnId)) {
                // jump_type as the catalogue gives it: "1" (or none) a title (news_id), "2" an
                // album, "4" a live channel (jump_id each), "3" the page or .apk of jump_link
                String type = b.has("jump_type") ? s(b, "jump_type") : "1";
                String id = b.has("jump_id") ? s(b, "jump_id") : s(b, "news_id");
                JsonObject v = type.equals("1") ? cat.video(id) : null;
                String pic = img("banner", columnId + "_" + (++k));
                JsonObject o = obj("sort", String.valueOf(k), "title", s(b, "title"), "jump_link", s(b, "jump_link"), "type", "1", "adtype", "",
                        "jump_news_type", s(v, "news_type"), "jump_news_id", id, "status", "1", "jump_type", type,
                        "relation_id", id, "img_url", pic, "banner_id", columnId + "_" + k,
                        "tv_info", obj("har_pic", v == null ? pic : img("har", id), "score", s(v, "score"), "news_id", id, "news_type", s(v, "news_type")));
                if (type.equals("2")) {
                    o.add("special_info", obj("har_pic", img("album", id), "is_new", i(album(id), "is_new")));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** The film library's filters preset to a channel's type (its "全部" when the channel has none). */
    private JsonObject filterPreset(String columnId) {
        String type = "全部";
        for (JsonObject c : cat.channels) {
            for (String[] t : TYPES) {
                if (s(c, "column_id").equals(columnId) && t[1].equals(s(c, "news_type"))) {
                    type = t[0];
                }
            }
        }
        return obj("base", "最热", "type", type, "area", "全部", "pubdate", "不限", "cat", "全部", "course", "全部");
    }

    private JsonElement itemTvList(Req r) {
        String columnId = r.get("column_id");
        // the navigation row: the filter screen (preset to this channel's type), the follow
        // calendar, the first album and the film-request board
        JsonArray navbar = new JsonArray();
        navbar.add(obj("name", "筛选", "icon_url", img("icon", "filter"), "url_type", "2", "url_params", "", "is_login", "0",
                "specical_is_new", "0", "skip_condition", filterPreset(columnId)));
        navbar.add(obj("name", "追更日历", "icon_url", img("icon", "calendar"), "url_type", "9", "url_params", "", "is_login", "0", "specical_is_new", "0"));
        if (!cat.albums.isEmpty()) {
            navbar.add(obj("name", s(cat.albums.get(0), "title"), "icon_url", img("icon", "album"), "url_type", "4",
                    "url_params", s(cat.albums.get(0), "id"), "is_login", "0", "specical_is_new", "0"));
        }
        navbar.add(obj("name", "求片", "icon_url", img("icon", "seek"), "url_type", "1",
                "url_params", "com.video.lizhi.future.user.activity.ForumActivity", "is_login", "0", "specical_is_new", "0"));
        JsonArray banners = bannersOf(columnId);
        return obj("navbar_list", navbar, "banner_list", banners, "new_banner_list", banners.deepCopy());
    }

    private JsonElement columnList(Req r) {
        List<JsonObject> secs = sectionsOf(r.get("column_id"));
        JsonArray out = new JsonArray();
        for (JsonObject sec : slice(secs, r.page(), 5)) {
            out.add(section(sec));
        }
        return obj("section_list", out, "section_total_page", pageCount(secs.size(), 5), "style", 3);
    }

    private JsonElement listByColumn(Req r) {
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject sec : sectionsOf(r.get("column_id"))) {
            for (JsonObject v : videosOf(strings(sec, "news_ids"))) {
                if (!vs.contains(v)) {
                    vs.add(v);
                }
            }
        }
        return obj("list", styleModels(slice(vs, r.page(), PAGE_SIZE)), "style", 3);
    }

    private JsonElement sectionList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : cat.channels) {
            all.addAll(sectionsOf(s(c, "column_id")));
        }
        for (JsonObject sec : all) {
            if (s(sec, "section_id").equals(r.get("section_id"))) {
                return obj("list", styleModels(slice(videosOf(strings(sec, "news_ids")), r.page(), PAGE_SIZE)), "style", 3);
            }
        }
        throw new Failure(1404, "专区不存在");
    }

    /** Films like those of the history, else the most watched. */
    private JsonElement guessYouLike(Req r) {
        Set<String> seen = new HashSet<>();
        Set<String> cats = new HashSet<>();
        for (JsonObject e : listOf(reads, r.owner, "1")) {
            seen.add(s(e, "news_id"));
            cats.add(s(e, "cat"));
        }
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : sortBy(new ArrayList<>(cat.videos.values()), "最热")) {
            if (!seen.contains(s(v, "news_id")) && (cats.isEmpty() || cats.contains(s(v, "cat")))) {
                vs.add(v);
            }
        }
        if (vs.size() < 3) {
            for (JsonObject v : sortBy(new ArrayList<>(cat.videos.values()), "最热")) {
                if (!vs.contains(v) && !seen.contains(s(v, "news_id"))) {
                    vs.add(v);
                }
            }
        }
        return section(obj("section_id", "guess", "column_id", "1", "name", "猜你喜欢", "style", "1",
                "news_ids", strArr(idsOf(vs.subList(0, Math.min(6, vs.size()))))));
    }

    static List<String> idsOf(List<JsonObject> vs) {
        List<String> out = new ArrayList<>();
        for (JsonObject v : vs) {
            out.add(s(v, "news_id"));
        }
        return out;
    }

    private JsonElement videoDetail(Req r) {
        String id = r.get("news_id");
        JsonObject v = requireVideo(id);
        JsonObject read = listFor(reads, r.owner).get(id);
        int commentCount = 0;
        for (Comment c : comments) {
            if (c.newsId.equals(id)) {
                commentCount++;
            }
        }
        int collectCount = 0;
        for (LinkedHashMap<String, JsonObject> m : collects.values()) {
            if (m.containsKey(id)) {
                collectCount++;
            }
        }
        JsonObject o = styleModel(v);
        o.addProperty("add_time", String.valueOf(onlineTime(v)));
        o.addProperty("hit_count", String.valueOf(i(v, "hits")));
        o.addProperty("read_count", String.valueOf(i(v, "hits")));
        o.addProperty("collect_count", String.valueOf(collectCount));
        o.addProperty("comment_count", String.valueOf(commentCount));
        o.addProperty("comment", String.valueOf(commentCount));
        o.addProperty("share_count", "0");
        o.addProperty("is_collect", listFor(collects, r.owner).containsKey(id) ? "1" : "0");
        o.addProperty("is_down", 1);
        o.addProperty("is_rec", "0");
        o.addProperty("is_ticket", "0");
        o.addProperty("hint", "");
        o.addProperty("broadcast_reporting_time", 30);
        o.addProperty("play_seconds", read == null ? "0" : s(read, "current"));
        o.addProperty("read_seconds", read == null ? "0" : s(read, "current"));
        o.addProperty("read_playlink_num", read == null ? "" : s(read, "playlink_num"));
        o.addProperty("read_pl_id", read == null ? "" : s(read, "pl_id"));
        // the episode to resume as the app saved it (its index, 0 for the first); "0" when never watched
        o.addProperty("playlink_num", read == null ? "0" : s(read, "playlink_num"));
        o.add("share_info", shareInfo(v));
        return o;
    }

    private JsonElement videoSign(Req r) {
        JsonObject v = requireVideo(r.get("news_id"));
        JsonArray catlist = new JsonArray();
        for (JsonObject rank : cat.ranks) {
            List<JsonObject> ranked = ranked(rank);
            int pos = ranked.indexOf(v);
            if (pos >= 0 && pos < 10) {
                catlist.add(obj("list_name", s(rank, "title"), "list_location", String.valueOf(pos + 1)));
            }
        }
        return obj("catlist", catlist, "share_info", shareInfo(v));
    }

    /** Episodes (series, shows) or the one film part: PichVariethBean. */
    private JsonElement episodeList(Req r) {
        String id = r.get("news_id");
        JsonObject v = requireVideo(id);
        JsonArray out = new JsonArray();
        for (int n = 1; n <= i(v, "up_count"); n++) {
            String name = s(v, "news_type").equals("13") ? s(v, "title") + " 第" + n + "期" : s(v, "news_type").equals("11") ? s(v, "title") : "第" + n + "集";
            out.add(obj("id", plId(id, n), "news_id", id, "pl_id", plId(id, n), "mpl_id", plId(id, n), "playlink_num", String.valueOf(n),
                    "name", name, "title", name, "origin_title", s(v, "title"), "news_type", s(v, "news_type"), "type", "1",
                    "duration", dur(v), "pic", img("ep", plId(id, n)), "har_pic", img("ep", plId(id, n)),
                    "ver_pic", img("ver", id), "online_time", String.valueOf(onlineTime(v)), "is_new", n == i(v, "up_count") ? 1 : 0,
                    "isEnd", i(v, "up_count") >= i(v, "total_count"), "score", s(v, "score"), "cat", s(v, "cat"),
                    "act", s(v, "act"), "dir", s(v, "dir"), "area", s(v, "area"), "desc", s(v, "desc"),
                    "up_count", String.valueOf(i(v, "up_count")), "total_count", String.valueOf(i(v, "total_count"))));
        }
        return out;
    }

    /** Films sharing a cast member with this one (as a series list) and the same category. */
    private JsonElement seriesList(Req r) {
        JsonObject v = requireVideo(r.get("news_id"));
        JsonArray lists = new JsonArray();
        JsonArray same = new JsonArray();
        for (JsonObject o : cat.videos.values()) {
            if (o != v && s(o, "cat").equals(s(v, "cat"))) {
                same.add(obj("har_pic", img("har", s(o, "news_id")), "jump_type", 1, "name", s(o, "title"), "title", s(o, "title"),
                        "news_id", s(o, "news_id"), "news_type", s(o, "news_type"), "online_time", String.valueOf(onlineTime(o)), "role", "",
                        "score", s(o, "score"), "special_id", "", "special_name", "", "total_count", String.valueOf(i(o, "total_count")),
                        "type", 1, "up_count", String.valueOf(i(o, "up_count"))));
            }
        }
        if (same.size() > 0) {
            lists.add(obj("name", "同类" + s(v, "cat"), "style", 1, "list", same));
        }
        return lists;
    }

    private JsonElement correlation(Req r) {
        JsonObject v = requireVideo(r.get("news_id"));
        List<JsonObject> rel = new ArrayList<>();
        for (JsonObject o : sortBy(new ArrayList<>(cat.videos.values()), "最热")) {
            if (o != v && (s(o, "news_type").equals(s(v, "news_type")) || s(o, "cat").equals(s(v, "cat")))) {
                rel.add(o);
            }
        }
        return obj("list", styleModels(slice(rel, r.page(), 6)));
    }

    private List<JsonObject> ranked(JsonObject rank) {
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : cat.videos.values()) {
            if (s(rank, "news_type").isEmpty() || s(rank, "news_type").equals(s(v, "news_type"))) {
                vs.add(v);
            }
        }
        return sortBy(vs, s(rank, "order").equals("score") ? "高分" : "最热");
    }

    private JsonObject rankItem(JsonObject v) {
        return obj("news_id", s(v, "news_id"), "title", s(v, "title"), "ver_pic", img("ver", s(v, "news_id")),
                "desc", s(v, "desc"), "cat", s(v, "cat"), "act", s(v, "act"));
    }

    private JsonObject rank(String key) {
        for (JsonObject rank : cat.ranks) {
            if (s(rank, "key").equals(key)) {
                return rank;
            }
        }
        throw new Failure(1404, "榜单不存在");
    }

    /** key: a video_sign list_name without its last character ("电视剧榜" is asked as "电视剧"). */
    private JsonElement catRank(Req r) {
        for (JsonObject rank : cat.ranks) {
            String title = s(rank, "title");
            if (title.substring(0, title.length() - 1).equals(r.get("key"))) {
                JsonArray out = new JsonArray();
                for (JsonObject v : ranked(rank)) {
                    out.add(rankItem(v));
                }
                return out;
            }
        }
        throw new Failure(1404, "榜单不存在");
    }

    /** Each ranking as a one-entry map, key to title: the app sends the key back to rank/list and shows the title. */
    private JsonElement rankTags() {
        JsonArray out = new JsonArray();
        for (JsonObject rank : cat.ranks) {
            out.add(obj(s(rank, "key"), s(rank, "title")));
        }
        return out;
    }

    private JsonElement rankList(Req r) {
        int size = r.num("page_size", 20);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : ranked(rank(r.get("key")))) {
            items.add(rankItem(v));
        }
        return obj("list", page(items, r.page(), size <= 0 ? 20 : size));
    }

    private JsonElement notVideoDetail(Req r) {
        JsonObject v = requireVideo(r.get("news_id"));
        JsonArray act = new JsonArray();
        for (String name : s(v, "act").split(",")) {
            act.add(obj("name", name, "img", img("act", md5(name).substring(0, 8))));
        }
        JsonArray images = new JsonArray();
        for (int k = 1; k <= 3; k++) {
            images.add(img("still", s(v, "news_id") + "_" + k));
        }
        Req first = new Req();
        first.p = new HashMap<>(r.p);
        first.p.put("page", "0");
        first.headers = r.headers;
        return obj("title", s(v, "title"), "ver_pic", img("ver", s(v, "news_id")), "score", s(v, "score"), "cat", s(v, "cat"),
                "duration", String.valueOf(seconds(s(v, "duration")) / 60), "online_time", String.valueOf(onlineTime(v)), "desc", s(v, "desc"), "act", act, "images", images,
                "comments", fakeComments(first));
    }

    // ---------------------------------------------------------------- play links

    static String hlsUrl(String newsId, int n, int def) {
        return MEDIA_BASE + "hls/" + newsId + "/" + n + "/" + def + "/index.m3u8";
    }

    private JsonObject playLink(JsonObject v, int n, String def) {
        String id = s(v, "news_id");
        List<String> defs = strings(v, "defs");
        boolean site9 = s(v, "site").equals("9");
        // every quality in the catalogue's order; the player picks one by def_name
        List<Integer> order = new ArrayList<>();
        for (int k = 0; k < defs.size(); k++) {
            order.add(k);
        }
        if (site9) {
            // the player decrypts the first entry only: just the quality asked for (else 高清)
            int wanted = defs.indexOf(def);
            if (wanted < 0) {
                wanted = Math.max(0, defs.indexOf("高清"));
            }
            order = Collections.singletonList(wanted);
        }
        JsonArray urls = new JsonArray();
        for (int k : order) {
            String url = hlsUrl(id, n, k + 1);
            urls.add(obj("surl", site9 ? Media.encryptLink(url, random) : url, "def_name", defs.get(k),
                    "def_rank", String.valueOf(k + 1), "def_rate", String.valueOf(k + 1), "wurl", MEDIA_BASE + "play/" + id + "/" + n,
                    "ph", new JsonObject()));
        }
        String title = s(v, "news_type").equals("11") ? s(v, "title") : s(v, "title") + " 第" + n + (s(v, "news_type").equals("13") ? "期" : "集");
        // how this title plays, as the catalogue's "play" gives it: play_form ("1" direct, "2" web
        // page, read in the app when is_show_parse is "1", "3" in parts), is_use_server (through the cache proxy), start/end and force_skip
        // (intro and outro), need_share (share or watch an ad first) and adtype (its pre-roll:
        // "1" the full-screen slot, "2" the reward slot, else the player slot's list)
        JsonObject play = v.has("play") ? v.getAsJsonObject("play") : new JsonObject();
        String form = play.has("play_form") ? s(play, "play_form") : "1";
        return obj("news_id", id, "pl_id", plId(id, n), "mpl_id", plId(id, n), "playlink_num", String.valueOf(n),
                "site", s(v, "site"), "site_name", "本站", "show_site_name", "本站", "show_site_logo", img("site", s(v, "site")),
                "title", title, "update_time", String.valueOf(onlineTime(v)), "add_time", String.valueOf(onlineTime(v)), "online_time", String.valueOf(onlineTime(v)),
                "is_show_parse", play.has("is_show_parse") ? s(play, "is_show_parse") : "0", "is_del", "0",
                "start", i(play, "start"), "end", i(play, "end"),
                "force_skip", play.has("force_skip") ? s(play, "force_skip") : "0", "url_list", urls,
                "duration", String.valueOf(seconds(s(v, "duration"))), "ver_pic", img("ver", id), "lock_level", "0",
                "play_timeout", 15, "play_form", form, "show_wurl", "static.media.example", "play_load_time", 15, "adtype", s(play, "adtype"),
                "wurl", MEDIA_BASE + "play/" + id + "/" + n, "type", "1", "share_force", "0", "share_img", img("ver", id),
                "is_use_server", i(play, "is_use_server"), "is_down", 1, "source", "本站", "cp_id", "0",
                "cp_data", form.equals("3") ? formatList(v, n, def, 2) : new JsonObject(),
                "need_share", i(play, "need_share"), "retry_num", 1, "next_num", 1,
                "is_ijk_play", 0, "is_show_float_window", 1, "cp_vid", "", "shortest_time", 0, "cdn_ver_pic", img("ver", id),
                "is_screen", 1);
    }

    private JsonElement tvUrl(Req r) {
        JsonObject v = requireVideo(r.get("news_id"));
        int n = Math.max(1, r.num("playlink_num", 1));
        if (n > i(v, "up_count")) {
            throw new Failure(1405, "该集暂未更新");
        }
        return playLink(v, n, r.get("def"));
    }

    private JsonElement tvCular(Req r) {
        String mpl = r.get("mpl_id");
        int cut = mpl.lastIndexOf('_');
        JsonObject v = cut < 0 ? null : cat.video(mpl.substring(0, cut));
        if (v == null) {
            throw new Failure(1404, "影片不存在");
        }
        int n;
        try {
            n = Integer.parseInt(mpl.substring(cut + 1));
        } catch (NumberFormatException e) {
            throw new Failure(1404, "影片不存在");
        }
        return formatList(v, n, r.get("def"), 1);
    }

    /**
     * A quality switch (tv_cular) answers the format list the player switches with (FlvcdInfo):
     * the qualities by name and the stream of the asked quality (else 高清), in the clear, in
     * parts streams (a link of play_form "3" plays its parts one after another).
     */
    private JsonObject formatList(JsonObject v, int n, String def, int parts) {
        String id = s(v, "news_id");
        List<String> defs = strings(v, "defs");
        int k = defs.indexOf(def);
        if (k < 0) {
            k = Math.max(0, defs.indexOf("高清"));
        }
        String url = hlsUrl(id, n, k + 1);
        JsonArray list = new JsonArray();
        for (int part = 1; part <= parts; part++) {
            String u = parts == 1 ? url : MEDIA_BASE + "hls/" + id + "/" + n + "/" + (k + 1) + "/" + part + "/index.m3u8";
            list.add(obj("U", u, "duration", String.valueOf(seconds(s(v, "duration")) / parts)));
        }
        return obj("title", s(v, "title"), "site", s(v, "site"), "format", defs.get(k), "formatList", String.join(",", defs),
                "u", url, "V", list);
    }

    /** Review mode's list: the films in id order, tv_id the cursor. */
    private JsonElement doubanList(Req r) {
        String after = r.get("tv_id");
        // a channel of one news type lists only that type
        String newsType = "0";
        for (JsonObject c : cat.channels) {
            if (s(c, "column_id").equals(r.get("column_id"))) {
                newsType = s(c, "news_type");
            }
        }
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : cat.videos.values()) {
            if (newsType.equals("0") || newsType.equals(s(v, "news_type"))) {
                vs.add(v);
            }
        }
        JsonArray out = new JsonArray();
        boolean started = after.isEmpty() || after.equals("0");
        for (JsonObject v : vs) {
            if (started && out.size() < PAGE_SIZE) {
                out.add(obj("tv_id", s(v, "news_id"), "news_id", s(v, "news_id"), "title", s(v, "title"), "ver_pic", img("ver", s(v, "news_id")),
                        "score", s(v, "score"), "news_type", s(v, "news_type"), "total_count", String.valueOf(i(v, "total_count")),
                        "up_count", String.valueOf(i(v, "up_count")), "newest_online_time", onlineTime(v),
                        "showType", 0));
            }
            if (s(v, "news_id").equals(after)) {
                started = true;
            }
        }
        return out;
    }

    private String shortUrl(JsonObject m) {
        return MEDIA_BASE + "hls/short" + s(m, "id") + "/1/1/index.m3u8";
    }

    private JsonElement shortMovies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : cat.shortMovies) {
            // a clip of a film the site does not have (news_id "0") names its film itself
            JsonObject v = m.has("film") ? m.getAsJsonObject("film") : cat.video(s(m, "news_id"));
            out.add(obj("id", s(m, "id"), "news_id", s(m, "news_id"), "news_title", s(v, "title"), "news_cat", s(v, "cat"),
                    "news_type", Integer.parseInt(s(v, "news_type")), "news_x_img", img("ver", s(m, "news_id")), "orientation", 0,
                    "play_num", i(v, "hits"), "playlink_number", 1, "total_count", i(v, "total_count"), "url", "",
                    "video_duration", s(m, "duration"), "video_img", img("short", s(m, "id")), "video_title", s(m, "title"),
                    "video_url", "", "isAD", false, "isOver", false, "share_info", shareInfo(v)));
        }
        // a room after each short video: at 1, 3, 5... of the page (the app drops those past its
        // end), for the columns whose list shows rooms (settings' room_columns)
        JsonArray rooms = new JsonArray();
        int k = 0;
        List<String> roomColumns = strings(cat.root.getAsJsonObject("settings"), "room_columns");
        for (JsonObject room : roomColumns.contains(r.get("column_id")) ? cat.rooms : new ArrayList<JsonObject>()) {
            rooms.add(obj("rid", s(room, "rid"), "nickname", s(room, "nickname"), "phonehallposter", img("room", s(room, "rid")),
                    "usercount", i(room, "usercount"), "index", 2 * (++k) - 1));
        }
        return obj("list", page(out, r.page(), PAGE_SIZE), "room_list", rooms, "pageCount", pageCount(out.size(), PAGE_SIZE));
    }

    private JsonElement shortPlayUrl(Req r) {
        for (JsonObject m : cat.shortMovies) {
            if (s(m, "id").equals(r.get("id"))) {
                return obj("play_url", shortUrl(m));
            }
        }
        throw new Failure(1404, "视频不存在");
    }

    private JsonElement rooms(String kind, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : cat.rooms) {
            if (kind.equals(s(room, "kind"))) {
                out.add(obj("rid", s(room, "rid"), "nickname", s(room, "nickname"), "phonehallposter", img("room", s(room, "rid")),
                        "usercount", i(room, "usercount")));
            }
        }
        // rooms come 20 a page; the hot list counts its pages from 0, the others from 1
        int page = kind.equals("hot") ? r.num("page", 0) + 1 : r.page();
        return page(out, page, ROOM_PAGE_SIZE);
    }

    static final int ROOM_PAGE_SIZE = 20;

    // ---------------------------------------------------------------- albums, search

    private JsonObject album(String id) {
        for (JsonObject a : cat.albums) {
            if (s(a, "id").equals(id)) {
                return a;
            }
        }
        throw new Failure(1404, "专题不存在");
    }

    private JsonElement albumList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : cat.albums) {
            out.add(obj("id", s(a, "id"), "title", s(a, "title"), "pic", img("album", s(a, "id")), "is_new", i(a, "is_new")));
        }
        return obj("data", page(out, r.page(), PAGE_SIZE), "pageCount", pageCount(out.size(), PAGE_SIZE));
    }

    private JsonElement albumDetail(Req r) {
        JsonObject a = album(r.get("special_id"));
        List<JsonObject> vs = videosOf(strings(a, "news_ids"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : slice(vs, r.page(), PAGE_SIZE)) {
            items.add(obj("news_id", s(v, "news_id"), "title", s(v, "title"), "ver_pic", img("ver", s(v, "news_id")), "score", s(v, "score"),
                    "desc", s(v, "desc"), "cat", s(v, "cat"), "act", s(v, "act")));
        }
        return obj("special_info", obj("id", s(a, "id"), "title", s(a, "title"), "pic", img("album", s(a, "id")), "desc", s(a, "desc")),
                "news_info", arr(items), "pageCount", pageCount(vs.size(), PAGE_SIZE));
    }

    private JsonElement newAlbumDetail(Req r) {
        JsonObject a = album(r.get("special_id"));
        JsonArray banners = new JsonArray();
        List<JsonObject> vs = videosOf(strings(a, "news_ids"));
        if (!vs.isEmpty()) {
            JsonObject v = vs.get(0);
            banners.add(obj("sort", "1", "title", s(v, "title"), "type", "1", "adtype", "", "jump_news_type", s(v, "news_type"),
                    "jump_news_id", s(v, "news_id"), "status", "1", "jump_type", "1", "relation_id", s(v, "news_id"),
                    "img_url", img("banner", s(v, "news_id")), "banner_id", "album" + s(a, "id")));
        }
        JsonArray columns = new JsonArray();
        columns.add(section(obj("section_id", "album" + s(a, "id"), "column_id", "0", "name", s(a, "title"), "style", "3", "news_ids", a.get("news_ids"))));
        return obj("special_info", obj("title", s(a, "title"), "bg_color", "#1B1B2F", "font_color", "#FFFFFF", "title_color", "#FFFFFF",
                "subtitle_color", "#CCCCCC", "btnback", 1), "banner_list", banners, "column_list", columns);
    }

    private JsonElement hotList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.array("hot_words")) {
            JsonObject h = e.getAsJsonObject();
            JsonArray words = new JsonArray();
            for (String w : strings(h, "words")) {
                words.add(obj("title", w));
            }
            out.add(obj("title", s(h, "title"), "word_list", words));
        }
        return out;
    }

    private boolean matches(JsonObject v, String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return !k.isEmpty() && (s(v, "title").toLowerCase(Locale.ROOT).contains(k) || s(v, "act").toLowerCase(Locale.ROOT).contains(k)
                || s(v, "dir").toLowerCase(Locale.ROOT).contains(k) || s(v, "cat").equals(keyword.trim()));
    }

    private JsonElement associate(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : cat.videos.values()) {
            if (matches(v, r.get("keyword"))) {
                out.add(s(v, "title"));
            }
        }
        return out;
    }

    /** A film as a search hit (PichVariethBean). */
    private JsonObject searchItem(JsonObject v) {
        String id = s(v, "news_id");
        return obj("id", id, "news_id", id, "name", s(v, "title"), "title", s(v, "title"), "origin_title", s(v, "title"),
                "news_type", s(v, "news_type"), "type", "1", "pic", img("ver", id), "ver_pic", img("ver", id), "har_pic", img("har", id),
                "score", s(v, "score"), "cat", s(v, "cat"), "act", s(v, "act"), "dir", s(v, "dir"), "area", s(v, "area"),
                "desc", s(v, "desc"), "duration", dur(v), "online_time", String.valueOf(onlineTime(v)), "is_new", 0, "isEnd", false,
                "playlink_num", String.valueOf(i(v, "up_count")), "up_count", String.valueOf(i(v, "up_count")),
                "total_count", String.valueOf(i(v, "total_count")), "pl_id", plId(id, 1), "mpl_id", plId(id, 1));
    }

    /**
     * The hits grouped as tabs: "全部" (news_type "0", first page only, not paged) and one group per
     * news type with hits (that page of them); tv_list the films whose title holds the keyword.
     */
    private JsonElement search(Req r) {
        String keyword = r.get("keyword");
        JsonArray groups = new JsonArray();
        JsonArray all = new JsonArray();
        JsonArray top = new JsonArray();
        for (String[] t : TYPES) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject v : cat.videos.values()) {
                if (t[1].equals(s(v, "news_type")) && matches(v, keyword)) {
                    hits.add(v);
                    if (r.page() == 1) {
                        all.add(searchItem(v));
                        if (s(v, "title").contains(keyword.trim())) {
                            top.add(styleModel(v));
                        }
                    }
                }
            }
            List<JsonObject> pageHits = slice(hits, r.page(), PAGE_SIZE);
            if (pageHits.isEmpty()) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonObject v : pageHits) {
                items.add(searchItem(v));
            }
            groups.add(obj("name", t[0], "title", t[0], "news_type", t[1], "list", items));
        }
        if (all.size() > 0) {
            JsonArray withAll = new JsonArray();
            withAll.add(obj("name", "全部", "title", "全部", "news_type", "0", "list", all));
            withAll.addAll(groups);
            groups = withAll;
        }
        return obj("params", obj("name", "keyword", "value", keyword), "search_list", groups, "tv_list", top);
    }

    // ---------------------------------------------------------------- live

    /** The programme slots of a channel for today: each programme an hour, cycling from 0:00. */
    private List<JsonObject> programmes(JsonObject channel) {
        List<String> names = strings(channel, "programmes");
        List<JsonObject> out = new ArrayList<>();
        ZoneId zone = ZoneId.systemDefault();
        long dayStart = LocalDate.now().atStartOfDay(zone).toEpochSecond();
        long now = System.currentTimeMillis() / 1000;
        for (int h = 0; h < 24; h++) {
            long start = dayStart + h * 3600L;
            long end = start + 3600L;
            String state = now >= end ? "0" : now >= start ? "1" : "2";
            out.add(obj("cont_id", s(channel, "vid") + "_" + LocalDate.now().toString().replace("-", "") + "_" + h,
                    "title", names.get(h % names.size()), "start_time", String.valueOf(start), "end_time", String.valueOf(end),
                    "now", state, "type", 0));
        }
        return out;
    }

    private JsonObject channelItem(JsonObject c, Req r) {
        JsonObject now = null;
        for (JsonObject p : programmes(c)) {
            if (s(p, "now").equals("1")) {
                now = p;
            }
        }
        String hours = now == null ? "" : LocalDateTime.ofEpochSecond(Long.parseLong(s(now, "start_time")), 0,
                ZoneId.systemDefault().getRules().getOffset(java.time.Instant.now())).toLocalTime().toString();
        String endHours = now == null ? "" : LocalDateTime.ofEpochSecond(Long.parseLong(s(now, "end_time")), 0,
                ZoneId.systemDefault().getRules().getOffset(java.time.Instant.now())).toLocalTime().toString();
        LinkedHashSet<String> fav = liveCollects.computeIfAbsent(r.owner, k -> new LinkedHashSet<>());
        return obj("vid", s(c, "vid"), "title", s(c, "title"), "har_pic", img("live", s(c, "vid")), "is_collect", fav.contains(s(c, "vid")) ? 1 : 0,
                "now", obj("vid", now == null ? "" : s(now, "cont_id"), "cp_id", "0", "title", now == null ? "" : s(now, "title"),
                        "start_hours", hours, "end_hours", endHours));
    }

    /** The first menu: the channels this user or device collected (the app asks for it with parent_id "0"). */
    private static final String FAVOURITES = "0";

    private JsonElement liveList(Req r) {
        JsonArray menus = new JsonArray();
        menus.add(obj("vid", FAVOURITES, "title", "收藏"));
        for (JsonObject m : cat.liveMenus) {
            menus.add(obj("vid", s(m, "vid"), "title", s(m, "title")));
        }
        String parent = r.get("parent_id");
        JsonArray subs = new JsonArray();
        if (parent.equals(FAVOURITES)) {
            for (String vid : liveCollects.computeIfAbsent(r.owner, k -> new LinkedHashSet<>())) {
                JsonObject c = cat.liveChannels.get(vid);
                if (c != null) {
                    subs.add(channelItem(c, r));
                }
            }
        } else {
            JsonObject menu = cat.liveMenus.isEmpty() ? null : cat.liveMenus.get(0);
            for (JsonObject m : cat.liveMenus) {
                if (s(m, "vid").equals(parent)) {
                    menu = m;
                }
            }
            if (menu != null) {
                for (JsonElement c : menu.getAsJsonArray("channels")) {
                    subs.add(channelItem(c.getAsJsonObject(), r));
                }
            }
        }
        return obj("menu_list", menus, "sub_menu_list", subs);
    }

    private JsonObject liveChannel(String vid) {
        JsonObject c = cat.liveChannels.get(vid);
        if (c == null) {
            throw new Failure(1404, "频道不存在");
        }
        return c;
    }

    private JsonElement timerList(Req r) {
        return arr(programmes(liveChannel(r.get("program_id"))));
    }

    private static final String[] LIVE_DEFS = {"标清", "高清"};

    private JsonElement liveData(Req r) {
        String contId = r.get("cont_id");
        JsonObject channel;
        String title;
        String base;
        boolean live = contId.isEmpty();
        if (live) {
            channel = liveChannel(r.get("program_id"));
            title = s(channel, "title");
            base = MEDIA_BASE + "live/" + s(channel, "vid") + "/";
        } else {
            channel = liveChannel(contId.split("_")[0]);
            JsonObject prog = null;
            for (JsonObject p : programmes(channel)) {
                if (s(p, "cont_id").equals(contId)) {
                    prog = p;
                }
            }
            if (prog == null) {
                throw new Failure(1404, "节目不存在");
            }
            if (!s(prog, "now").equals("0")) {
                throw new Failure(1406, "节目还未播出");
            }
            title = s(prog, "title");
            base = MEDIA_BASE + "replay/" + contId + "/";
        }
        JsonArray v = new JsonArray();
        String def = r.get("definition");
        for (int k = 0; k < LIVE_DEFS.length; k++) {
            JsonObject e = obj("def", LIVE_DEFS[k], "u", base + (k + 1) + "/index.m3u8");
            if (LIVE_DEFS[k].equals(def)) {
                JsonArray first = new JsonArray();
                first.add(e);
                first.addAll(v);
                v = first;
            } else {
                v.add(e);
            }
        }
        return obj("title", title, "har_pic", img("live", s(channel, "vid")), "show_wurl", "static.media.example",
                "live_type", live ? "1" : "0", "is_screen", 1, "cp_data", obj("v", v));
    }

    private JsonElement liveCollect(Req r) {
        String vid = r.get("vid");
        liveChannel(vid);
        LinkedHashSet<String> fav = liveCollects.computeIfAbsent(r.owner, k -> new LinkedHashSet<>());
        if (r.get("type").equals("1")) {
            fav.add(vid);
        } else {
            fav.remove(vid);
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- film requests (forum)

    private Ask findAsk(String id) {
        for (Ask a : asks) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new Failure(1404, "求片不存在");
    }

    private int forumCount(Ask a) {
        int n = 0;
        for (ForumComment c : forumComments) {
            if (c.askId.equals(a.id)) {
                n++;
            }
        }
        return n;
    }

    /** A request is solved (ask_status "2", else "1") once the catalogue holds a film of its title. */
    private JsonObject matchFor(Ask a) {
        for (JsonObject v : cat.videos.values()) {
            if (s(v, "title").equals(a.title)) {
                return v;
            }
        }
        return null;
    }

    private long lastCommentTime(Ask a) {
        long t = 0;
        for (ForumComment c : forumComments) {
            if (c.askId.equals(a.id)) {
                t = Math.max(t, c.time);
            }
        }
        return t;
    }

    private JsonObject askJson(Ask a, boolean read) {
        if (read) {
            a.reads++;
        }
        JsonObject v = matchFor(a);
        return obj("id", a.id, "title", a.title, "desc", a.person.isEmpty() ? "" : "主演：" + a.person, "cat", a.cat, "act", a.person,
                "add_time", time(a.time), "ask_status", v == null ? "1" : "2", "type", a.cat, "is_top", "0", "can_comment", "1",
                "comment_count", String.valueOf(forumCount(a)), "read_count", String.valueOf(a.reads),
                "news_id", v == null ? "" : s(v, "news_id"), "link_type", v == null ? "0" : "2",
                "link_title", v == null ? "" : s(v, "title"), "link_url", "");
    }

    private JsonElement replyCount(Req r) {
        int replies = 0;
        int mine = 0;
        for (Ask a : asks) {
            if (a.owner.equals(r.owner)) {
                mine++;
                for (ForumComment c : forumComments) {
                    if (c.askId.equals(a.id) && !c.owner.equals(r.owner)) {
                        replies++;
                    }
                }
            }
        }
        return obj("reply_count", String.valueOf(replies), "all_ask_count", String.valueOf(r.get("type").equals("1") ? mine : asks.size()),
                "ask_type", cat.array("ask_types"));
    }

    private JsonElement askSubmit(Req r) {
        String name = r.get("video_name").trim();
        if (name.isEmpty()) {
            throw new Failure(1701, "请填写片名");
        }
        Ask a = new Ask();
        a.id = newId();
        a.title = name;
        a.person = r.get("video_person").trim();
        a.cat = r.get("video_type");
        a.owner = r.owner;
        a.time = System.currentTimeMillis();
        asks.add(a);
        return new JsonObject();
    }

    /**
     * Requests after the cursor last_id. status: "0" all, "1" still asked for, "2" solved; sort:
     * "0" and "1" newest first, "2" most comments first, "3" latest comment first. My requests
     * (ask_record) come newest first, their sort the status filter.
     */
    private JsonElement communityIndex(Req r, boolean mine) {
        List<Ask> list = new ArrayList<>();
        String status = r.get(mine ? "sort" : "status");
        for (int k = asks.size() - 1; k >= 0; k--) {
            Ask a = asks.get(k);
            if (!mine || a.owner.equals(r.owner)) {
                if ((status.equals("1") || status.equals("2")) && !status.equals(matchFor(a) == null ? "1" : "2")) {
                    continue;
                }
                list.add(a);
            }
        }
        if (!mine && r.get("sort").equals("2")) {
            list.sort(Comparator.comparingInt(this::forumCount).reversed());
        } else if (!mine && r.get("sort").equals("3")) {
            list.sort(Comparator.comparingLong(this::lastCommentTime).reversed());
        }
        String last = r.get("last_id");
        int from = 0;
        if (!last.isEmpty() && !last.equals("0")) {
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k).id.equals(last)) {
                    from = k + 1;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int k = from; k < list.size() && out.size() < PAGE_SIZE; k++) {
            out.add(askJson(list.get(k), false));
        }
        return out;
    }

    private JsonObject forumCommentJson(ForumComment c, Req r, boolean withMain) {
        Ask a = findAsk(c.askId);
        User u = usersByUid.get(c.owner);
        JsonObject o = obj("comment_id", c.id, "nickname", ownerName(c.owner), "head_img", img("head", u == null ? c.deviceid : u.uid),
                "content", c.content, "comment_time", time(c.time), "deviceid", c.deviceid, "is_author", a.owner.equals(c.owner) ? "1" : "0",
                "can_delete", r.owner.equals(c.owner) ? "1" : "0");
        if (u != null) {
            o.addProperty("head_img", u.headpic);
        }
        if (withMain && !c.parentId.isEmpty() && !c.parentId.equals("0")) {
            for (ForumComment p : forumComments) {
                if (p.id.equals(c.parentId)) {
                    o.add("main_comment", forumCommentJson(p, r, false));
                }
            }
        }
        return o;
    }

    /** The name shown for a list owner: the user's nickname, else a guest name from the device. */
    private String ownerName(String owner) {
        User u = usersByUid.get(owner);
        if (u != null) {
            return u.nickname;
        }
        String device = owner.startsWith("device:") ? owner.substring(7) : owner;
        return "游客" + (device.length() > 4 ? device.substring(device.length() - 4) : device);
    }

    private JsonElement forumComments(Req r) {
        Ask a = findAsk(r.get("id"));
        List<JsonObject> out = new ArrayList<>();
        for (int k = forumComments.size() - 1; k >= 0; k--) {
            ForumComment c = forumComments.get(k);
            if (c.askId.equals(a.id)) {
                out.add(forumCommentJson(c, r, true));
            }
        }
        return page(out, r.page(), PAGE_SIZE);
    }

    private JsonElement forumPublish(Req r) {
        Ask a = findAsk(r.get("id"));
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            throw new Failure(1301, "评论内容不能为空");
        }
        ForumComment c = new ForumComment();
        c.id = newId();
        c.askId = a.id;
        c.owner = r.owner;
        String device = r.headers.get("deviceid");
        c.deviceid = device == null ? "" : device;
        c.content = content;
        c.time = System.currentTimeMillis();
        c.parentId = r.get("parent_id");
        forumComments.add(c);
        return new JsonObject();
    }

    private JsonElement forumDelete(Req r) {
        boolean removed = forumComments.removeIf(c -> c.id.equals(r.get("comment_id")) && c.owner.equals(r.owner));
        if (!removed) {
            throw new Failure(1702, "评论不存在");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- pay

    private JsonElement orderCreate(Req r) {
        int num = r.num("num", 0);
        if (num <= 0) {
            throw new Failure(1801, "金额不正确");
        }
        String orderno = "P" + System.currentTimeMillis() + newId();
        orders.put(orderno, obj("orderno", orderno, "order_status", 0, "num", num, "pay_type", r.get("pay_type"),
                "subject", r.get("subject"), "owner", r.owner));
        return obj("params", PAY_BASE + "pay/page?orderno=" + orderno, "orderno", orderno);
    }

    private JsonElement orderQuery(Req r) {
        JsonObject o = orders.get(r.get("orderno"));
        if (o == null) {
            throw new Failure(1802, "订单不存在");
        }
        return obj("orderno", s(o, "orderno"), "order_status", i(o, "order_status"));
    }

    // ---------------------------------------------------------------- pages

    private Answer page(String path, Map<String, String> p) {
        String title;
        String body;
        if (path.equals("h5/user_agreement.html")) {
            title = "用户协议";
            body = "<p>欢迎使用本应用。使用本应用即表示你同意本协议。</p>";
        } else if (path.equals("h5/user_privacy.html")) {
            title = "隐私政策";
            body = "<p>我们只收集提供服务所必需的信息。</p>";
        } else if (path.matches("play/[^/]+/\\d+") && cat.video(path.split("/")[1]) != null) {
            // a title's web page (the wurl of its play links): the episode's video in 高清
            JsonObject v = cat.video(path.split("/")[1]);
            title = s(v, "title");
            body = "<video controls src=\"" + hlsUrl(s(v, "news_id"), Integer.parseInt(path.split("/")[2]),
                    Math.max(0, strings(v, "defs").indexOf("高清")) + 1) + "\"></video>";
        } else if (path.equals("h5/welfare_rule.html")) {
            title = "活动规则";
            body = "<p>完成任务领取金币，金币每日可兑换零钱，" + EXCHANGE_RATE + "金币=1元。</p><p>每邀请一位好友填写你的邀请码，得1元零钱。</p>";
        } else if (path.equals("pay/page")) {
            JsonObject o;
            synchronized (this) {
                o = orders.get(p.get("orderno"));
            }
            if (o == null) {
                return new Answer(404, "text/html; charset=utf-8", "<html><body>订单不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            title = "支付";
            // The page only shows the order and never takes a payment, unlike a real pay page; the
            // order keeps order_status 0 until markOrderPaid sets it to 4.
            body = "<p>订单 " + s(o, "orderno") + "，金额 " + i(o, "num") + " 元。</p><p>支付服务暂不可用，订单保持未支付。</p>";
        } else {
            title = "分享";
            body = "<p>" + (p.isEmpty() ? "" : p.toString().replace("<", "&lt;")) + "</p>";
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
