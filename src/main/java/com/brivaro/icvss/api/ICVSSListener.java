/*
 * Callbacks through which the SDK reports messages, disconnect codes and ping results to the app.
 */
package com.brivaro.icvss.api;

import org.json.JSONObject;

/**
 * I:ICVSS event listener. Called from the SDK's own threads, never from the main thread.
 */
public interface ICVSSListener {

    /** A server or device message, or an SDK result such as "login" or "onCallResult". */
    void onMeaasgeResponse(JSONObject message);

    void onDisconnect(int code);

    /** 4000 when the server answered the ping, 4002 when it did not. */
    void onPingPong(int code);
}
