/*
 * A generic decoded answer with getters only; T is the body type, and response stays null when the
 * answer carries no body.
 */
package com.velrifen.icasa.http.resp;

/**
 * The decoded answer: ret (0 is success), msg, and the typed "response" body when there is one.
 */
public class RspModel<T> {
    private int ret;
    private String msg;
    private T response;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getResponse() {
        return response;
    }
}
