// Stand-in for MultiLanguages (com.hjq.language): the app's own locale, kept in SharedPreferences and
// applied to each activity's context.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public final class MultiLanguages {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("multi_languages", Context.MODE_PRIVATE);
    }

    public static Context attach(Context base) {
        String tag = prefs(base).getString("language", null);
        if (tag == null) return base;
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(tag));
        return base.createConfigurationContext(config);
    }

    /** The stored language, else the one the context shows (the system's). */
    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString("language", null);
        return tag != null ? Locale.forLanguageTag(tag) : ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }

    /** Stores the language; true when it differs from the one shown so far (screens must be rebuilt). */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString("language", locale.toLanguageTag()).apply();
        return changed;
    }
}
