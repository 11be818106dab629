/*
 * Two-state online flag, with the integer codes the server uses.
 */
package com.brivaro.icvss.core.module.user;

/**
 * Online state of a buddy as the server reports it ("stat"/"status").
 */
public enum BuddyStatus {
    OFFLINE(0), ONLINE(1);

    private final int code;

    BuddyStatus(int code) {
        this.code = code;
    }

    public boolean isOnline() {
        return this == ONLINE;
    }

    /** Unknown codes read as OFFLINE. */
    public static BuddyStatus code(int code) {
        // Any code other than 1, for example 0, 2 or -1, maps to OFFLINE.
        return code == ONLINE.code ? ONLINE : OFFLINE;
    }
}
