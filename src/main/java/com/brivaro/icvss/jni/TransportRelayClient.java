/*
 * Creates a native relay client in its constructor and keeps the relay address for callers to read
 * later. The native handle itself serves as the channel id.
 */
package com.brivaro.icvss.jni;

/**
 * JNI handle: a client of the relay server at relayIP:relayPort; its channel
 * is 0 when it could not connect.
 */
public class TransportRelayClient {
    private long client;
    private final String relayIP;
    private final int relayPort;

    public TransportRelayClient(String relayIP, int relayPort, String token) {
        this.relayIP = relayIP;
        this.relayPort = relayPort;
        // The returned handle is used directly as the channel; 0 means creation failed, and
        // close() then does nothing.
        client = nativeCreate(relayIP, relayPort, token);
    }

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
        // The native client is destroyed at most once; the address fields stay readable after
        // close.
        if (client != 0) {
            nativeDestroy(client);
            client = 0;
        }
    }

    private native long nativeCreate(String ip, int port, String token);

    private native void nativeDestroy(long id);
}
