package com.brivaro.icvss.jni;

/**
 * Called by the native media engine of a VideoCall.
 */
public interface NativeVideoCallListener {

    /** The first video frames of the call are being shown. */
    void onVideoDataPlaying();
}
