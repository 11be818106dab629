/*
 * Exposes the envelope only through getters; nothing here sets the fields, so each keeps its
 * default of 0 or null unless deserialization fills it.
 */
package com.velrifen.icasa.http.resp;

/**
 * Envelope of every cloud and LAN answer: ret/msg, and either sresult (the encrypted or Base64
 * RspModel text) or a token / url.
 */
public class GeneralResult {
    private int ret;
    private String msg;
    private String sresult;
    private String token;
    private String url;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getSresult() {
        return sresult;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
