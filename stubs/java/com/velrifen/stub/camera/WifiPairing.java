// Stand-in for the camera SDK's Wi-Fi configuration (smart config): hands the SSID and password to the camera stand-in in pairing mode.
package com.velrifen.stub.camera;

/**
 * start() "broadcasts" the Wi-Fi: the camera of that device id in the running CameraCloud takes it
 * at once, joins and comes online; stop() ends the broadcast (a camera that has joined stays joined).
 */
public class WifiPairing {

    public static void start(String deviceId, String ssid, String password, String encryption) {
        CameraCloud cloud = CameraCloud.get();
        if (cloud != null) {
            cloud.joinWifi(deviceId, ssid, password, encryption);
        }
    }

    public static void stop() {
    }
}
