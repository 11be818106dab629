/*
 * Builds request body strings from a parameter map. locParams wraps the map as plain JSON for the
 * local gateway. cloudAesParams adds the auth token, serializes the map to JSON, AES-encrypts it
 * with AuthServer.AES and URL-encodes the result. PacketBody pairs each string with the matching
 * media type below.
 */
package com.velrifen.icasa.http.query;

import android.text.TextUtils;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.encryption.iHomeUtils;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 创建Param
 * Create the json Params
 */

public class CreateParams {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8"); //application/json
    public static final MediaType X_WWW = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"); //application/x-www-form-urlencoded

    /**
     * 创建一个局域网的Json Param
     *
     * @return String
     */
    public static String locParams(Map params) {
        if (params == null)
            params = new HashMap();
        // The caller's map becomes the value of a single "sparam" key, so {a=1} is sent as
        // {"sparam":{"a":1}} and a null map gives {"sparam":{}}.
        Map localParam = new HashMap();
        localParam.put("sparam", params);
        String json = new Gson().toJson(localParam);  //解析成Json
        Loger.i("http connection Params == " + json);
        return json;
    }
 /**
     * 创建一个云端的Json Param  通过Aes加密
     * @return String
     */
    public static String cloudAesParams(Map params) {
        if (params == null)
            params = new HashMap();
        // A token the caller supplied is kept. Otherwise the token is written into the caller's
        // own map, and an empty string is sent when AuthServer.TOKEN is still empty after
        // SPAuth.readSoftKernelToken().
        if (!params.containsKey("token")) {
            if (TextUtils.isEmpty(AuthServer.TOKEN)) {
                SPAuth.readSoftKernelToken();
            }
            if (TextUtils.isEmpty(AuthServer.TOKEN)) {
                params.put("token", "");
            } else {
                params.put("token", AuthServer.TOKEN);
            }
        }
        String json = new Gson().toJson(params);  //解析成Json
        // 日志中不输出token
        Map logParams = new HashMap(params);
        logParams.remove("token");
        Loger.i("http connection Params = " + new Gson().toJson(logParams));
        String enData  = null;
        try {
            enData = iHomeUtils.AESEncryData(json, AuthServer.AES);
            // The encoded ciphertext followed by '=' reads as one form field named by the
            // ciphertext with an empty value; if encryption or encoding throws, null is returned.
            enData = URLEncoder.encode(enData, "UTF-8") + "="; // 编码
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enData;
    }
}
