/*
 * Wraps the gateway's login reply: a numeric ret code, a message text and a User with profile and
 * token. All of it is read-only.
 */
package com.velrifen.icasa.model.local;

import com.velrifen.icasa.model.User;

/**
 * The LAN gateway's login answer.
 */
public class LocalUserResult {
    private int ret;
    private String message;
    private User userInfo;

    public int getRet() {
        return ret;
    }

    public String getMessage() {
        return message;
    }

    public User getUserInfo() {
        return userInfo;
    }
}
