/*
 * Wraps a native LAN server handle and looks up the per-session channel inside it.
 */
package com.brivaro.icvss.jni;

/**
 * JNI handle: a LAN server that peers connect to, one channel per session.
 */
public class TransportLanServer {
    private long server;

    public long getChannel(String sessionId) {
        // Returns 0 without a native call once the server is closed or when it was never created.
        return server == 0 ? 0 : nativeGetChannel(server, sessionId);
    }

    public void close() {
        // Destroys the handle at most once, then zeroes it.
        if (server != 0) {
            nativeDestroy(server);
            server = 0;
        }
    }

    private native long nativeGetChannel(long id, String sessionId);

    private native void nativeDestroy(long id);
}
