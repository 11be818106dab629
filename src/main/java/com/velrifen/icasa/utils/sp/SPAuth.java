package com.velrifen.icasa.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.model.User;

/**
 * Stored login state. The read methods of the session values also put them back into AuthServer /
 * Constant, so a restarted app carries on with the saved session.
 */
public class SPAuth {

    private static final String NAME = "auth";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static String read(String key) {
        return sp().getString(key, "");
    }

    /**
     * The negotiated AES key (hex).
     */
    public static void saveSoftKernelAEEES(String aeees) {
        save("aeees", aeees);
    }

    public static String readSoftKernelAEEES() {
        return read("aeees");
    }

    public static void saveSoftKernelToken(String token) {
        save("token", token);
    }

    public static String readSoftKernelToken() {
        AuthServer.TOKEN = read("token");
        return AuthServer.TOKEN;
    }

    public static void saveHardKernelUserId(String userId) {
        save("userId", userId);
    }

    public static String readHardKernelUserId() {
        AuthServer.USERID = read("userId");
        return AuthServer.USERID;
    }

    public static void saveNegoToken(String negoToken) {
        save("negoToken", negoToken);
    }

    public static String readNegoToken() {
        AuthServer.NEGOTIATE_TOKEN = read("negoToken");
        return AuthServer.NEGOTIATE_TOKEN;
    }

    /**
     * The login answer as JSON ({"user":{...},"token":...}).
     */
    public static void saveUser(String user) {
        save("user", user);
    }

    public static User readUser() {
        String json = read("user");
        if (!TextUtils.isEmpty(json)) {
            Constant.LOGIN_USER = new Gson().fromJson(json, User.class);
        }
        return Constant.LOGIN_USER;
    }

    /**
     * Keeps the logged-in user's id and height for the ryfit body scale (its openId and height).
     */
    public static void saveRyfit() {
        if (Constant.LOGIN_USER != null && Constant.LOGIN_USER.getUser() != null) {
            sp().edit().putString("ryfitOpenId", Constant.LOGIN_USER.getUser().getId())
                    .putString("ryfitHeight", Constant.LOGIN_USER.getUser().getHeight()).apply();
        }
    }

    public static void saveCountryCode(String countryCode) {
        save("countryCode", countryCode);
    }

    public static String readCountryCode() {
        return read("countryCode");
    }

    public static void saveLoginName(String loginName) {
        save("loginName", loginName);
    }

    public static String readLoginName() {
        return read("loginName");
    }

    public static void saveLoginPwd(String loginPwd) {
        save("loginPwd", loginPwd);
    }

    public static String readLoginPwd() {
        return read("loginPwd");
    }

    /**
     * Push registration id.
     */
    public static void saveClientID(String clientId) {
        save("clientId", clientId);
    }

    public static String readClientID() {
        return read("clientId");
    }
}
