/*
 * Callbacks a WSClient delivers to its owner. Only onReady has an empty default, so implementers
 * may leave it out.
 */
package com.brivaro.icvss.websocket;

/**
 * Events of a WSClient: login outcome, messages after login, pong and disconnect.
 */
public interface ClientListener {

    void onLoginSuccess(LoginInfo info);

    void onLoginError(LoginError error);

    void onMessage(String message);

    void onBinaryMessage(byte[] buf);

    /**
     * code is the disconnect code the client reports.
     */
    void onDisconnect(int code);

    void onPong();

    /** The distribution server's answer; null addresses when it gave none. */
    void onGetServerIp(String serverIp, String serverOtherIp);

    /** The connection is ready to carry messages. */
    default void onReady() {
    }
}
