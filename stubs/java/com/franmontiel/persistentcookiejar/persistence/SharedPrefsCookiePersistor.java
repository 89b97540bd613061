// Stand-in for PersistentCookieJar's persistor: cookies kept in SharedPreferences as Set-Cookie strings.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie c) {
        return (c.secure() ? "https://" : "http://") + c.domain() + c.path() + "|" + c.name();
    }

    public List<Cookie> loadAll() {
        List<Cookie> list = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            String[] hostAndCookie = String.valueOf(value).split("\n", 2);
            HttpUrl url = HttpUrl.parse("https://" + hostAndCookie[0] + "/");
            Cookie c = url == null || hostAndCookie.length < 2 ? null : Cookie.parse(url, hostAndCookie[1]);
            if (c != null) list.add(c);
        }
        return list;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores each cookie's domain and Set-Cookie text, unlike PersistentCookieJar, which
        // stores a serialized encoding of the cookie.
        for (Cookie c : cookies) editor.putString(key(c), c.domain() + "\n" + c);
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(key(c));
        editor.apply();
    }
}
