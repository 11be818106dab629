/*
 * Wraps a native TURN peer handle whose value is the channel id; 0 means there is no handle.
 */
package com.brivaro.icvss.jni;

/**
 * JNI handle: the turn channel to a peer.
 */
public class TransportTurnPeer {
    private long peer;

    public long getChannel() {
        return peer;
    }

    public void close() {
        // Destroys the handle at most once, then zeroes it.
        if (peer != 0) {
            nativeDestroy(peer);
            peer = 0;
        }
    }

    private native void nativeDestroy(long id);
}
