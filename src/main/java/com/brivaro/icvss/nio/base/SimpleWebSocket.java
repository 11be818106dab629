/*
 * Common send, ping and close surface for message connections, so holders such as Buddy can keep
 * either kind behind one type.
 */
package com.brivaro.icvss.nio.base;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * A message connection: the server WebSocket or a LAN TCP socket.
 */
public interface SimpleWebSocket {

    void sendMessage(String text) throws IOException;

    void sendBinary(byte[] data) throws IOException;

    void ping();

    boolean isClosed();

    void close();

    InetSocketAddress getRemoteAddress();
}
