/*
 * Plain mutable holder addressing one outgoing message; nothing here checks that its fields are
 * set.
 */
package com.brivaro.icvss.utils;

import com.brivaro.icvss.nio.base.SimpleWebSocket;

/**
 * Where a message to a buddy goes: local uid, the buddy's uid and the socket to send on.
 */
public class ClientInfo {
    public String from;
    public String to;
    public SimpleWebSocket webSocket;
}
