/*
 * Receives the open, message and close events that a frame parser produces for one connection.
 */
package com.brivaro.icvss.nio.base;

/**
 * Frames parsed by SimpleTCPParser.
 */
public interface SimpleWebSocketListener {

    void onOpen(SimpleWebSocket socket);

    void onTextMessage(String message);

    void onBinaryMessage(byte[] data);

    void onClose(int code, String reason);
}
