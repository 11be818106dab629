/*
 * Callback interface the native P2P transport calls with its gathering results, a successful punch
 * or a failure code.
 */
package com.brivaro.icvss.jni;

/**
 * Called by the native engine of a TransportP2P, on the engine's own thread.
 */
public interface NativeP2PListener {

    /** Local candidates gathered: the host address and the address the STUN server saw. */
    void onGathered(String ip, int port, String ip2, int port2);

    /** The hole is punched; the channel carries data. */
    void onConnected();

    /**
     * code comes from the native side; P2pSession hands it on unchanged to onError.
     */
    void onFailed(int code);
}
