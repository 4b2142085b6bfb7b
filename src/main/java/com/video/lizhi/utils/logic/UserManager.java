package com.video.lizhi.utils.logic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.PreferenceHelper;

/**
 * The signed-in user. The user the server returned is kept as JSON in the preference file
 * (key {@link #KEY_USER_INFO}); the profile getters read its fields and the setters write them
 * back, so an edit made on a screen survives a restart like the login itself.
 */
public class UserManager {
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_LOGIN_TYPE = "user_login_type";
    public static final String KEY_PHONE = "user_phone";
    public static final String KEY_PLAY_NAME = "user_play_name";
    public static final String KEY_PLAY_PHONE_NUMBER = "user_play_phone_number";

    private static UserManager instance;
    private final Gson gson = new Gson();
    private JsonObject userJson;
    /** The current user, or null when nobody is signed in. */
    public User loginUser;

    private UserManager() {
    }

    public static synchronized UserManager ins() {
        if (instance == null) {
            instance = new UserManager();
            instance.loadUserInfo(null);
        }
        return instance;
    }

    /**
     * Reads the saved user back from preferences (the context is not needed: the preference file
     * is the app's own).
     */
    public void loadUserInfo(Context context) {
        String json = PreferenceHelper.ins().getStringShareData(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            userJson = null;
            loginUser = null;
            return;
        }
        try {
            userJson = JsonParser.parseString(json).getAsJsonObject();
            loginUser = gson.fromJson(userJson, User.class);
        } catch (Exception e) {
            userJson = null;
            loginUser = null;
        }
    }

    /**
     * Keeps the user the server returned as the signed-in user.
     */
    public void saveUserInfo(User user) {
        if (user == null) {
            return;
        }
        JsonElement tree = gson.toJsonTree(user);
        userJson = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        loginUser = user;
        store();
    }

    public User getLoginUser() {
        return loginUser;
    }

    public boolean isLogin() {
        return loginUser != null && !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getToken());
    }

    /**
     * Forgets the signed-in user and what was kept with the login.
     */
    public void logout(Context context) {
        userJson = null;
        loginUser = null;
        PreferenceHelper.ins().storeShareStringData(KEY_USER_INFO, "");
        PreferenceHelper.ins().storeIntShareData(KEY_LOGIN_TYPE, 0);
        PreferenceHelper.ins().storeShareStringData(KEY_PLAY_NAME, "");
        PreferenceHelper.ins().storeShareStringData(KEY_PLAY_PHONE_NUMBER, "");
        PreferenceHelper.ins().commit();
    }

    public String getUid() {
        return getString("uid");
    }

    public String getToken() {
        return getString("token");
    }

    public String getNickname() {
        return getString("nickname");
    }

    public void setNickname(String nickname) {
        setField("nickname", nickname);
    }

    public String getHeadpic() {
        return getString("headpic");
    }

    /** The avatar shown beside the user's own comments: the same picture as the profile's. */
    public String getHeaderimage() {
        return getHeadpic();
    }

    public int getSex() {
        return getInt("sex");
    }

    public void setSex(int sex) {
        setField("sex", sex);
    }

    public String getCity() {
        return getString("city");
    }

    public void setCity(String city) {
        setField("city", city);
    }

    public String getBirthday() {
        return getString("birthday");
    }

    public void setBirthday(String birthday) {
        setField("birthday", birthday);
    }

    /** The signature ("des") the user writes on the profile. */
    public String getDes() {
        return getString("des");
    }

    public void setDes(String des) {
        setField("des", des);
    }

    public String getSignature() {
        return getDes();
    }

    public String getMobile() {
        return getString("mobile");
    }

    public void setMobile(String mobile) {
        setField("mobile", mobile);
    }

    /** The user's invite code. */
    public String getCode() {
        return getString("code");
    }

    public int getFirm_finish() {
        return getInt("firm_finish");
    }

    public int getIdcard_finish() {
        return getInt("idcard_finish");
    }

    /** How the user signed in (callers use 2 and 3 for the third-party sign-ins). */
    public void saveLoginType(int type) {
        PreferenceHelper.ins().storeIntShareData(KEY_LOGIN_TYPE, type);
        PreferenceHelper.ins().commit();
    }

    public int getLoginType() {
        return PreferenceHelper.ins().getIntShareData(KEY_LOGIN_TYPE, 0);
    }

    /** The phone number typed at the last password sign-in. */
    public void savePhone(String phone) {
        PreferenceHelper.ins().storeShareStringData(KEY_PHONE, phone);
        PreferenceHelper.ins().commit();
    }

    public String getPhone() {
        return PreferenceHelper.ins().getStringShareData(KEY_PHONE, "");
    }

    /** Name of the withdrawal account holder. */
    public String getPlayName() {
        return PreferenceHelper.ins().getStringShareData(KEY_PLAY_NAME, "");
    }

    public void setPlayName(String playName) {
        PreferenceHelper.ins().storeShareStringData(KEY_PLAY_NAME, playName);
        PreferenceHelper.ins().commit();
    }

    /** The withdrawal account (a phone number). */
    public String getPlayPhoneNumber() {
        return PreferenceHelper.ins().getStringShareData(KEY_PLAY_PHONE_NUMBER, "");
    }

    public void setPlayPhoneNumber(String number) {
        PreferenceHelper.ins().storeShareStringData(KEY_PLAY_PHONE_NUMBER, number);
        PreferenceHelper.ins().commit();
    }

    private String getString(String key) {
        if (userJson == null) {
            return "";
        }
        JsonElement e = userJson.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private int getInt(String key) {
        String s = getString(key);
        try {
            return TextUtils.isEmpty(s) ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setField(String key, Object value) {
        if (userJson == null) {
            return;
        }
        if (value instanceof Number) {
            userJson.addProperty(key, (Number) value);
        } else {
            userJson.addProperty(key, value == null ? null : value.toString());
        }
        try {
            loginUser = gson.fromJson(userJson, User.class);
        } catch (Exception ignored) {
        }
        store();
    }

    private void store() {
        PreferenceHelper.ins().storeShareStringData(KEY_USER_INFO, userJson == null ? "" : userJson.toString());
        PreferenceHelper.ins().commit();
    }
}
