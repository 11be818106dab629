package com.velrifen.icasa.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.model.Language;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stored settings: app language ("" follows the system), ring tone index and vibration ("1" on).
 */
public class SPSettings {

    private static final String NAME = "settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveLanguage(Context context, String language) {
        sp(context).edit().putString("language", language).apply();
    }

    public static String readLanguage(Context context) {
        return sp(context).getString("language", "");
    }

    public static void saveRing(Context context, String ring) {
        sp(context).edit().putString("ring", ring).apply();
    }

    public static String readRing(Context context) {
        return sp(context).getString("ring", "0");
    }

    public static void saveShake(Context context, String shake) {
        sp(context).edit().putString("shake", shake).apply();
    }

    public static String readShake(Context context) {
        return sp(context).getString("shake", "0");
    }

    /**
     * The language code in use: the chosen one, else the system's.
     */
    public static String getCurrentLanguage() {
        String language = readLanguage(BaseApplication.getContext());
        return TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    /**
     * Name of the chosen language, or "follow the system" when none is chosen.
     */
    public static String getCurrentLanguageName() {
        String language = readLanguage(BaseApplication.getContext());
        for (Language item : loadLanguageConf()) {
            if (item.getLocale().equals(language)) {
                return item.getEn();
            }
        }
        return BaseApplication.getContext().getString(R.string.language_default);
    }

    /**
     * The languages offered, from assets/language.json.
     */
    public static List<Language> loadLanguageConf() {
        try (Reader reader = new InputStreamReader(BaseApplication.getContext().getAssets().open("language.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Language>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
