// Stand-in for OkGo 2.x PersistentCookieStore: an OkHttp CookieJar that keeps cookies, also in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        prefs = context == null ? null : context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        if (prefs == null) return;
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String v = String.valueOf(e.getValue());
            int sep = v.indexOf('|');
            HttpUrl url = sep < 0 ? null : HttpUrl.parse(v.substring(0, sep));
            Cookie c = url == null ? null : Cookie.parse(url, v.substring(sep + 1));
            if (c != null) cookies.put(e.getKey(), c);
        }
    }

    private static String key(Cookie c) {
        return c.domain() + c.path() + "|" + c.name();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
        for (Cookie c : list) {
            boolean expired = c.expiresAt() < System.currentTimeMillis();
            if (expired) cookies.remove(key(c));
            else cookies.put(key(c), c);
            if (edit == null) continue;
            if (expired || !c.persistent()) edit.remove(key(c));
            else edit.putString(key(c), url.scheme() + "://" + url.host() + "|" + c);
        }
        if (edit != null) edit.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : cookies.values()) {
            if (c.expiresAt() >= System.currentTimeMillis() && c.matches(url)) out.add(c);
        }
        return out;
    }
}
