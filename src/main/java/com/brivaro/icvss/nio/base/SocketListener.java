/*
 * Connection-level events of a LAN socket, as delivered to its owner.
 */
package com.brivaro.icvss.nio.base;

/**
 * Events of a LAN socket.
 */
public interface SocketListener {

    void onConnect(SimpleWebSocket socket);

    void onMessage(String message);

    void onBinaryMessage(byte[] data);

    void onDisconnect(int code, String reason);
}
