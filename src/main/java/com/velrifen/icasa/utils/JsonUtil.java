/*
 * Parses the text as a JSON object on every call and reads one top-level field. Null input or
 * malformed JSON gives a default value instead of an exception.
 */
package com.velrifen.icasa.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads top-level fields of a JSON answer.
 */
public class JsonUtil {

    /**
     * The field as text, "" when absent or not JSON.
     */
    public static String parseString(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The field as a number, 0 when absent or not a number.
     */
    public static int parseInt(String json, String key) {
        try {
            return new JSONObject(json).optInt(key, 0);
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * True when the answer's "ret" is 0.
     */
    public static boolean parseStateCode(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // has() is checked first, so an answer without ret fails. A non-numeric ret reads as
            // -1 and also fails, for example {"ret":"x"}, while {"ret":"0"} passes.
            return object.has("ret") && object.optInt("ret", -1) == 0;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }
}
