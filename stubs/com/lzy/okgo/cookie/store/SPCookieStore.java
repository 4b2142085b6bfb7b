// Stand-in for OkGo's SharedPreferences cookie store (com.lzy.okgo.cookie.store.SPCookieStore,
// library com.lzy.net:okgo, not served). Each cookie is one entry of the preferences file
// "okgo_cookie": key "<host>|<name>|<domain>|<path>", value the cookie in Set-Cookie form. Expired
// cookies are dropped when read.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {
    private static final String PREFS = "okgo_cookie";
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the cookies an answer from url set (an already expired one deletes the stored one). */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            String key = url.host() + "|" + c.name() + "|" + c.domain() + "|" + c.path();
            if (c.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else {
                editor.putString(key, c.toString());
            }
        }
        editor.apply();
    }

    /** The stored, unexpired cookies that match url. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String host = e.getKey().substring(0, e.getKey().indexOf('|'));
            HttpUrl origin = HttpUrl.parse("http://" + host + "/");
            Cookie c = origin == null || !(e.getValue() instanceof String) ? null : Cookie.parse(origin, (String) e.getValue());
            if (c == null || c.expiresAt() < now) {
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.remove(e.getKey());
            } else if (c.matches(url)) {
                result.add(c);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }
}
