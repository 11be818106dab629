/*
 * Holds a country's numeric dialling code and its name in zh; it has getters only and is filled
 * from JSON.
 */
package com.velrifen.icasa.model;

/**
 * A country of assets/code.json: its dialling code and name.
 */
public class Country {
    private int code;
    private String zh;

    public int getCode() {
        return code;
    }

    public String getZh() {
        return zh;
    }
}
