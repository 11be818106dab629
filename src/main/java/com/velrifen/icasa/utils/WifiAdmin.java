package com.velrifen.icasa.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The connected Wi-Fi: its SSID and the security of a network in range.
 */
public class WifiAdmin {

    private WifiManager mWifiManager;

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The SSID without the quotes Android puts around it, "" when not on Wi-Fi.
     */
    public String getRealWifiSSID() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The capabilities (e.g. "[WPA2-PSK-CCMP][ESS]") of the scanned network ssid, "" when not in
     * range.
     */
    public String getEncType(String ssid) {
        for (ScanResult result : mWifiManager.getScanResults()) {
            if (result.SSID != null && result.SSID.equals(ssid)) {
                return result.capabilities;
            }
        }
        return "";
    }
}
