/*
 * Loads the native library and exposes calls that set up and tear down its global state. The
 * static block runs before either method can execute, so the library is always loaded first.
 */
package com.brivaro.icvss.jni;

/**
 * JNI: loads the native transport/media library and sets up and releases its global state.
 */
public class Global {

    static {
        System.loadLibrary("icvss");
    }

    public static void initGlobal() {
        nativeInitGlobal();
    }

    public static void finiGlobal() {
        nativeFiniGlobal();
    }

    private static native void nativeInitGlobal();

    private static native void nativeFiniGlobal();
}
