// Stand-in for the camera SDK's Wi-Fi configuration (smart config): hands the SSID and password to the camera stand-in in pairing mode.
package com.velrifen.stub.camera;

import android.os.Handler;

/**
 * start() "broadcasts" the Wi-Fi: the camera of that device id in the running CameraCloud takes it
 * at once, joins and comes online; the handler, if any, then gets what 0. stop() ends the
 * broadcast (a camera that has joined stays joined).
 */
public class WifiPairing {

    public static void start(String deviceId, String ssid, String password, String encryption, Handler handler) {
        CameraCloud cloud = CameraCloud.get();
        if (cloud != null && cloud.joinWifi(deviceId, ssid, password, encryption) && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    public static void stop() {
    }
}
