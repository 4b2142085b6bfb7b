/*
 * Builds and sends the user-account requests: login and logout, SMS codes, profile edits,
 * comments, watch history, favorites, followed series, sign-in and tasks, invites, earnings and
 * withdrawals, and playback reports. Each public request method fills a fresh HashMap with its own
 * keys and hands it, with the caller's tag and handler, to the private post helper. That helper
 * joins the path to the main base address and calls HttpUtils with POST and CacheMode.DEFAULT. The
 * two page-address getters only return joined URLs and send nothing. The class keeps no
 * per-request state, so the one shared instance from ins() serves all callers.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.entry.SttingUserBean;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 用户相关接口：登录、资料、观看记录、收藏、追剧、评论、福利任务、收益与提现、邀请
 */
public class API_User {
    /**
     * Volatile so the double-checked locking in ins() never lets another thread read a reference
     * to a half-built instance; without it the unlocked first check could see the field set before
     * the constructor has finished.
     */
    private static volatile API_User api;

    /**
     * Each path below is a suffix with no leading slash; getRealUrl prepends the base address, and
     * post is the only place the request paths are sent.
     */
    private final static String USER_INFO = "user/get_user_info";// 用户信息
    private final static String LOGIN = "user/login_password";// 手机号+密码登录
    private final static String LOGIN_NOTE = "user/login_phone";// 手机号+验证码登录
    private final static String LOGIN_THIRD = "user/login_third";// 第三方登录
    private final static String LOGOUT = "user/logout";// 退出登录
    private final static String SEND_CODE = "user/send_code";// 发送短信验证码
    private final static String MODIFY_PWD = "user/modify_pwd";// 找回/修改密码
    private final static String BIND_PHONE = "user/bind_phone";// 绑定手机
    private final static String RELIEVE_PHONE = "user/relieve_phone";// 解绑手机
    private final static String STTING_USER = "user/update_info";// 修改资料
    private final static String ISSUE_COMMENT = "user/issue_comment";// 发表评论
    private final static String COMMENT_LIST = "user/comment_list";// 我的评论
    private final static String COMMENT_DELETE = "user/comment_delete";// 删除我的评论
    private final static String READ_LIST = "user/read_list";// 观看记录
    private final static String READ_DELETE = "user/read_delete";// 删除观看记录
    private final static String READ_CLEAR = "user/read_clear";// 清空观看记录
    private final static String COLLECT_LIST = "user/collect_list";// 收藏列表
    private final static String COLLECT_ADD = "user/collect_add";// 收藏/取消收藏
    private final static String COLLECT_DELETE = "user/collect_delete";// 删除收藏
    private final static String COLLECT_CLEAR = "user/collect_clear";// 清空收藏
    private final static String ZHUI_LIST = "user/zhui_list";// 追剧列表
    private final static String ZHUI_DELETE = "user/zhui_delete";// 删除追剧
    private final static String ZHUI_CLEAR = "user/zhui_clear";// 清空追剧
    private final static String SIGN = "user/sign";// 签到
    private final static String SIGN_LIST = "user/sign_list";// 签到日历
    private final static String TASK_LIST = "user/task_list";// 福利任务列表
    private final static String TASK_COMPLETE = "user/task_complete";// 领取任务奖励
    private final static String UP_CODE = "user/up_code";// 填写邀请码
    private final static String INVITE_FRIENDS = "user/invite_friends";// 邀请信息
    private final static String INVITE_FRIENDS_LIST = "user/invite_friends_list";// 好友贡献列表
    private final static String USER_BILL = "user/bill";// 金币/零钱明细
    private final static String WITHDRAW_LIST = "user/withdraw_list";// 提现档位
    private final static String WITHDRAW = "user/withdraw";// 提现
    private final static String ORDER_LIST = "user/order_list";// 提现记录
    private final static String ADD_PAY_NUM = "user/add_pay_num";// 设置收款账户
    private final static String APP_IMAGE = "user/app_image";// 启动图
    private final static String UPDATE_CHID = "user/update_chid";// 上报渠道
    private final static String SETTING_API = "user/setting";// 用户中心配置
    private final static String LATER = "user/later";// 继续观看
    private final static String UP_TIME = "user/up_time";// 观看时长上报
    private final static String PLAY_ERROR = "user/play_error";// 播放失败上报
    private final static String PLAY_LOCATION_ERROR = "user/play_location_error";// 本地解析失败上报
    private final static String SHARE_UPLOAD = "user/share_upload";// 分享上报
    /**
     * These two are h5 pages rather than API calls: getUserUprot and getUserPrivacy only turn them
     * into full addresses, and nothing here ever posts them.
     */
    private final static String USER_UPROT = "h5/user_agreement.html";// 用户协议
    private final static String USER_PRIVACY = "h5/user_privacy.html";// 隐私政策

    /**
     * Every request in this class goes to the main (login) base address.
     */
    private String getRealUrl(String suffix) {
        // Plain concatenation, so the base address must supply the separating slash; for example
        // LOGIN gives DEFAULT_BASE_ADDRESS followed by "user/login_password".
        return ServerAddressManager.DEFAULT_BASE_ADDRESS + suffix;
    }

    /**
     * Lazily creates the single shared instance on first use.
     */
    public static API_User ins() {
        // The first check runs without the lock, so once the instance exists the common path never
        // synchronizes.
        if (api == null) {
            synchronized (API_User.class) {
                // The second check, inside the lock, stops two threads that both passed the first
                // check from each building an instance.
                if (api == null) {
                    api = new API_User();
                }
            }
        }
        return api;
    }

    /**
     * Single point every request goes through: changing the method, cache mode or boolean flag
     * here changes every call in the class. The map is handed over as built, so its keys must
     * match the server's parameter names exactly.
     */
    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 用户协议页面地址
     */
    public String getUserUprot() {
        return getRealUrl(USER_UPROT);
    }

    /**
     * 隐私政策页面地址
     */
    public String getUserPrivacy() {
        return getRealUrl(USER_PRIVACY);
    }

    /**
     * 获取用户信息（登录态由 HttpUtils 带上 uid、token）
     */
    public void getUserInfo(String tag, ObjectResponseHandler handler) {
        // The map stays empty; this request carries no body parameters of its own.
        HashMap<String, Object> map = new HashMap<>();
        post(USER_INFO, tag, map, handler);
    }

    /**
     * 手机号+密码登录
     *
     * @param validate 人机验证结果，可为空
     * @param mobile   手机号
     * @param password 密码
     */
    public void login(String tag, String validate, String mobile, String password, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // validate is put even when it is null or empty, so the key is always present in the map.
        map.put("validate", validate);
        map.put("mobile", mobile);
        map.put("password", password);
        post(LOGIN, tag, map, handler);
    }

    /**
     * 手机号+短信验证码登录（未注册的手机号自动注册）
     */
    public void login_note(String tag, String mobile, String code, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        post(LOGIN_NOTE, tag, map, handler);
    }

    /**
     * 第三方登录
     *
     * @param openid 三方账号 id
     * @param token  三方授权 token
     * @param type   qq / wechat
     */
    public void thirdLogin(String tag, String openid, String token, String type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        // The third-party token goes under the key access_token, not token, so the server's name
        // differs from the parameter name.
        map.put("access_token", token);
        map.put("type", type);
        post(LOGIN_THIRD, tag, map, handler);
    }

    public void logout(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(LOGOUT, tag, map, handler);
    }

    /**
     * 发送短信验证码
     *
     * @param validate 人机验证结果
     * @param type     2 登录，3 换绑，4 绑定，7 找回密码
     */
    public void sendCode(String tag, String validate, String mobile, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("validate", validate);
        map.put("mobile", mobile);
        // type goes into the map as an Integer, not a String.
        map.put("type", type);
        post(SEND_CODE, tag, map, handler);
    }

    /**
     * 用短信验证码设置新密码
     */
    public void modifyPwd(String tag, String mobile, String code, String password, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        post(MODIFY_PWD, tag, map, handler);
    }

    public void bindPhone(String tag, String mobile, String code, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        post(BIND_PHONE, tag, map, handler);
    }

    public void relievePhone(String tag, String mobile, String code, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        post(RELIEVE_PHONE, tag, map, handler);
    }

    /**
     * 修改资料：只发送 bean 里设置过的字段
     */
    public void sttingUser(String tag, SttingUserBean bean, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Each of the five getters is called, so bean must not be null; the values go in as
        // returned, under keys matching the server's field names.
        map.put("sex", bean.getSex());
        map.put("birthday", bean.getBirthday());
        map.put("nickname", bean.getNickname());
        map.put("signature", bean.getSignature());
        map.put("city", bean.getCity());
        post(STTING_USER, tag, map, handler);
    }

    /**
     * 发表评论
     *
     * @param parent_id 回复的评论 id，空为直接评论
     */
    public void issueComment(String tag, String news_id, String content, String parent_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("content", content);
        // parent_id is put whatever its value, so a direct comment still sends the key.
        map.put("parent_id", parent_id);
        post(ISSUE_COMMENT, tag, map, handler);
    }

    public void getCommentList(String tag, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // page is passed straight through; this class does not check it against any range or page
        // count.
        map.put("page", page);
        post(COMMENT_LIST, tag, map, handler);
    }

    /**
     * @param ids 逗号分隔的评论 id
     */
    public void getDeteleCommentList(String tag, String ids, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        post(COMMENT_DELETE, tag, map, handler);
    }

    /**
     * 观看记录
     *
     * @param type 1 长视频，2 短视频
     */
    public void getReadList(String tag, int page, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        post(READ_LIST, tag, map, handler);
    }

    /**
     * @param ids 逗号分隔的视频 id
     */
    public void getDeteleHisList(String tag, String ids, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        post(READ_DELETE, tag, map, handler);
    }

    /**
     * 清空观看记录
     *
     * @param type 1 长视频，2 短视频
     */
    public void clearHistore(String tag, int type, ObjectResponseHandler handler) {
        // clearHistore and clearReadList hit the same endpoint with the same key; they differ only
        // in whether type goes into the map as an Integer or as a String.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        post(READ_CLEAR, tag, map, handler);
    }

    /**
     * String variant of clearHistore: pass the same values as text, e.g. "1" instead of 1.
     */
    public void clearReadList(String tag, String type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        post(READ_CLEAR, tag, map, handler);
    }

    /**
     * 收藏列表
     *
     * @param type 1 长视频，2 短视频
     */
    public void getCollectList(String tag, int page, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        post(COLLECT_LIST, tag, map, handler);
    }

    /**
     * 收藏或取消收藏
     *
     * @param type 当前是否已收藏：1 已收藏（取消），0 未收藏（收藏）
     */
    public void addCollect(String tag, String news_id, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        // One endpoint both adds and removes; because type describes the current state, a caller
        // toggling a button must send the state it showed before the tap.
        map.put("type", type);
        post(COLLECT_ADD, tag, map, handler);
    }

    public void delectCollectList(String tag, String ids, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        post(COLLECT_DELETE, tag, map, handler);
    }

    /**
     * As with the watch-history pair, clearCollect and clearCollectList both post to COLLECT_CLEAR
     * under the key type, one with an Integer and one with a String.
     */
    public void clearCollect(String tag, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        post(COLLECT_CLEAR, tag, map, handler);
    }

    public void clearCollectList(String tag, String type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        post(COLLECT_CLEAR, tag, map, handler);
    }

    /**
     * 追剧列表
     */
    public void getZhuiList(String tag, int page, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        post(ZHUI_LIST, tag, map, handler);
    }

    public void getDeteleZhui(String tag, String ids, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        post(ZHUI_DELETE, tag, map, handler);
    }

    /**
     * Unlike favorites and history, clearing followed series has only a String-typed variant.
     */
    public void clearZhui(String tag, String type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        post(ZHUI_CLEAR, tag, map, handler);
    }

    /**
     * 签到
     */
    public void sign(String tag, String uid, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike getUserInfo, the sign-in, task, invite, earnings and withdrawal-tier calls put
        // uid into the body explicitly, so callers must pass it.
        map.put("uid", uid);
        post(SIGN, tag, map, handler);
    }

    public void getSignList(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(SIGN_LIST, tag, map, handler);
    }

    public void getTaskList(String tag, String uid, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        post(TASK_LIST, tag, map, handler);
    }

    /**
     * 领取任务奖励
     */
    public void taskCompleteSucceed(String tag, String uid, String task_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // task_id selects which task's reward is claimed; both uid and task_id are sent as
        // Strings.
        map.put("task_id", task_id);
        post(TASK_COMPLETE, tag, map, handler);
    }

    /**
     * 填写邀请码
     */
    public void upCode(String tag, String uid, String code, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("code", code);
        post(UP_CODE, tag, map, handler);
    }

    public void getInvitefriends(String tag, String uid, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        post(INVITE_FRIENDS, tag, map, handler);
    }

    public void getInvitefriendsList(String tag, String uid, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page);
        post(INVITE_FRIENDS_LIST, tag, map, handler);
    }

    /**
     * 收益明细
     *
     * @param type "1" 金币，"2" 零钱
     */
    public void getUserBill(String tag, String uid, String type, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // type is a String here ("1" or "2"), unlike the Integer type of the list calls above.
        map.put("type", type);
        map.put("page", page);
        post(USER_BILL, tag, map, handler);
    }

    public void getWithdrawList(String tag, String uid, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        post(WITHDRAW_LIST, tag, map, handler);
    }

    /**
     * 提现
     *
     * @param rmb   提现金额（档位）
     * @param name  收款人
     * @param phone 收款账户
     */
    public void withdrawalDeposit(String tag, String rmb, String name, String phone, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // rmb is sent as the string given; no amount formatting or checking is done here.
        map.put("rmb", rmb);
        map.put("name", name);
        map.put("phone", phone);
        post(WITHDRAW, tag, map, handler);
    }

    public void getOrderlist(String tag, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        post(ORDER_LIST, tag, map, handler);
    }

    /**
     * 设置收款账户
     */
    public void addPayNum(String tag, String name, String phone, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same name and phone keys as withdrawalDeposit.
        map.put("name", name);
        map.put("phone", phone);
        post(ADD_PAY_NUM, tag, map, handler);
    }

    public void getAppImage(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(APP_IMAGE, tag, map, handler);
    }

    /**
     * 上报渠道（渠道号在请求头 chid/subchid 里），不关心结果
     */
    public void updateChid(String tag) {
        HashMap<String, Object> map = new HashMap<>();
        // The method takes no handler and passes null to post, so callers get no response from
        // this call.
        post(UPDATE_CHID, tag, map, null);
    }

    public void getSettingApi(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(SETTING_API, tag, map, handler);
    }

    public void getlater(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(LATER, tag, map, handler);
    }

    /**
     * 观看时长上报
     *
     * @param time     本次上报的时长（秒）
     * @param position 正在播放的集（从 0 起）
     */
    public void upTime(String tag, int time, String news_id, String title, String site, String news_type, int position, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // All six values go in under keys matching their parameter names; time and position are
        // Integers, the rest Strings.
        map.put("time", time);
        map.put("news_id", news_id);
        map.put("title", title);
        map.put("site", site);
        map.put("news_type", news_type);
        map.put("position", position);
        post(UP_TIME, tag, map, handler);
    }

    /**
     * 播放失败上报
     */
    public void playErrorUpdate(String tag, String news_id, String pl_id, String mpl_id, String is_ok, String title,
                                String site, String play_number, String play_form, String cp_id, int play_position,
                                String news_url, String play_header, String news_type, int retry, int next,
                                int schedule, int is_ad, ObjectResponseHandler handler) {
        // Every parameter except tag and handler becomes one map entry under its own name;
        // play_position, retry, next, schedule and is_ad go in as Integers, the rest as Strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("pl_id", pl_id);
        map.put("mpl_id", mpl_id);
        map.put("is_ok", is_ok);
        map.put("title", title);
        map.put("site", site);
        map.put("play_number", play_number);
        map.put("play_form", play_form);
        map.put("cp_id", cp_id);
        map.put("play_position", play_position);
        map.put("news_url", news_url);
        map.put("play_header", play_header);
        map.put("news_type", news_type);
        map.put("retry", retry);
        map.put("next", next);
        map.put("schedule", schedule);
        map.put("is_ad", is_ad);
        post(PLAY_ERROR, tag, map, handler);
    }

    /**
     * 本地解析失败上报
     */
    public void playLocationErrorUpdate(String tag, String news_id, String pl_id, String mpl_id, String is_ok,
                                        String title, String site, int play_number, String play_form, String cp_id,
                                        int play_position, int error_code, String error_message,
                                        ObjectResponseHandler handler) {
        // Shares its first ten keys with playErrorUpdate but posts to a different path. Here
        // play_number is an int rather than a String, so the same key reaches the server as an
        // Integer from this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("pl_id", pl_id);
        map.put("mpl_id", mpl_id);
        map.put("is_ok", is_ok);
        map.put("title", title);
        map.put("site", site);
        map.put("play_number", play_number);
        map.put("play_form", play_form);
        map.put("cp_id", cp_id);
        map.put("play_position", play_position);
        map.put("error_code", error_code);
        map.put("error_message", error_message);
        post(PLAY_LOCATION_ERROR, tag, map, handler);
    }

    /**
     * 分享上报
     *
     * @param type 0 强制分享，1 主动分享，2 看广告
     */
    public void shraUpLoad(String tag, String news_id, String type, String title, String position, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // type and position are both Strings here, so a value such as 1 must be passed as "1".
        map.put("news_id", news_id);
        map.put("type", type);
        map.put("title", title);
        map.put("position", position);
        post(SHARE_UPLOAD, tag, map, handler);
    }
}
