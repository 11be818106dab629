/*
 * Applies the language saved in SPSettings to app resources, falling back to the system locale
 * when none is saved. attachBaseContext wraps a context in a copied configuration.
 * changeAppLanguage rewrites the resources in place and can save the new language, so later calls
 * pick it up.
 */
package com.velrifen.icasa.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.velrifen.icasa.utils.sp.SPSettings;

import java.util.Locale;

/**
 * The app language: the one chosen in the settings, else the system's.
 */
public class MultiLanguageUtil {

    /**
     * A context whose resources use the chosen language (context itself when none is chosen).
     */
    public static Context attachBaseContext(Context context) {
        if (TextUtils.isEmpty(SPSettings.readLanguage(context))) {
            return context;
        }
        // Copies the configuration, so the incoming context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getAppLocale(context));
        return context.createConfigurationContext(configuration);
    }

    /**
     * The chosen language's locale, or the system's when none is chosen.
     */
    public static Locale getAppLocale(Context context) {
        String language = SPSettings.readLanguage(context);
        // Only a language code is stored, so the locale has no region: a saved "en" gives plain
        // en.
        return TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
    }

    /**
     * True when the resources already use the chosen language.
     */
    public static boolean isSameWithSetting(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Compares language codes only, so en-US and en-GB both match a saved en.
        return locale != null && locale.getLanguage().equals(SPSettings.readLanguage(context));
    }

    /**
     * Switches the resources of context to locale; persist also keeps it as the chosen language.
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean persist) {
        Resources resources = context.getResources();
        // Unlike attachBaseContext, this edits the live configuration object and pushes it back,
        // changing resources this context already uses.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (persist) {
            SPSettings.saveLanguage(context, locale.getLanguage());
        }
    }
}
