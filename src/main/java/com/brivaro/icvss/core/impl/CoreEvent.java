/*
 * One parsed message with its method name and the socket it arrived on, passed from the engine to
 * modules.
 */
package com.brivaro.icvss.core.impl;

import com.brivaro.icvss.nio.base.SimpleWebSocket;

import org.json.JSONObject;

/**
 * One received message. The user module reads it as body/socket, the call module as
 * data/webSocket; both pairs hold the same values.
 */
public class CoreEvent {
    /**
     * The key the engine looks up the handler by.
     */
    public String method;
    public JSONObject body;
    public JSONObject data;
    public SimpleWebSocket socket;
    public SimpleWebSocket webSocket;

    public CoreEvent(String method, JSONObject json, SimpleWebSocket socket) {
        this.method = method;
        this.body = json;
        this.data = json;
        this.socket = socket;
        this.webSocket = socket;
    }
}
