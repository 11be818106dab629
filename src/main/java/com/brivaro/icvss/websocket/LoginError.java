/*
 * Pairs a fixed result code with optional server-supplied details. The details stay -1 unless
 * their setters are called.
 */
package com.brivaro.icvss.websocket;

/**
 * Why a login failed: a ResultCode, and from the server, how long the account is frozen and how
 * many tries are left (-1 when not given).
 */
public class LoginError {
    private final int code;
    /**
     * Defaults of -1 mark both details as not given.
     */
    private int freezeTime = -1;
    private int tryCount = -1;

    public LoginError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setFreezeTime(int freezeTime) {
        this.freezeTime = freezeTime;
    }

    public void setTryCount(int tryCount) {
        this.tryCount = tryCount;
    }
}
