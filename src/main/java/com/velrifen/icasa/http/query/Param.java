/*
 * Turns request parameters into flat key/value form fields.
 */
package com.velrifen.icasa.http.query;

import java.util.Map;

/**
 * One plain form field.
 */
public class Param {
    public String key;
    public String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The map's entries as fields; a null value becomes "", a null map no fields.
     */
    public static Param[] map2Params(Map<String, Object> params) {
        if (params == null) {
            return new Param[0];
        }
        Param[] array = new Param[params.size()];
        int i = 0;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf renders each value as text, so an Integer 5 becomes "5", and a null
            // value becomes the empty string rather than the text "null". The order of the fields
            // follows the map's own iteration order.
            array[i++] = new Param(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return array;
    }
}
