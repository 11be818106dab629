/*
 * Wraps the app-private preferences file PREFS_NAME, opened once in the constructor. Each setter
 * writes one key through its own edit() call, and the getters fall back to false, null, 0 or 0.0f
 * when a key is absent.
 */
package com.brivaro.icvss.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	public final static String PREFS_NAME = "brivaro_prefs";
	private SharedPreferences prefs;

	public PrefsHelper(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public SharedPreferences getPrefs() {
		return prefs;
	}

	/**
	 * The returned editor changes nothing until the caller commits or applies it.
	 */
	public SharedPreferences.Editor getEditor() {
		return prefs.edit();
	}

	/**
	 * The setters commit synchronously and block until the write reaches disk.
	 */
	public void putString(String key, String value) {
		getEditor().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		getEditor().putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putInt(String key, int value) {
		getEditor().putInt(key, value).commit();
	}

	public void putFloat(String key, float value) {
		getEditor().putFloat(key, value).commit();
	}

	public void remove(String key) {
		getEditor().remove(key).commit();
	}

	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	/**
	 * Unlike getInt, an absent key here yields the caller's default rather than 0.
	 */
	public int getIntOrDefault(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * The primitive result is boxed, so the Float is never null here, and an absent key gives
	 * 0.0f.
	 */
	public Float getFloat(String key) {
		return prefs.getFloat(key, 0.0f);
	}

	public String getStringOrDefault(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

}
