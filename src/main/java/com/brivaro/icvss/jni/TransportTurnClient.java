/*
 * Wraps a native TURN client handle, which also serves as its channel id, together with the server
 * address it belongs to.
 */
package com.brivaro.icvss.jni;

/**
 * JNI handle: a client of the turn server at relayIP:relayPort.
 */
public class TransportTurnClient {
    private long client;
    private String relayIP;
    private int relayPort;

    public String getRelayIP() {
        return relayIP;
    }

    public int getRelayPort() {
        return relayPort;
    }

    public long getChannel() {
        return client;
    }

    public void close() {
        // Destroys the handle at most once and zeroes it; getChannel() then returns 0.
        if (client != 0) {
            nativeDestroy(client);
            client = 0;
        }
    }

    private native void nativeDestroy(long id);
}
