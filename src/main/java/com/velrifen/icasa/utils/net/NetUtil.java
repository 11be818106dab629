package com.velrifen.icasa.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;

/**
 * Network state and the selected LAN gateway.
 */
public class NetUtil {

    /**
     * IP of the selected LAN gateway, empty when none.
     */
    public static String LOCAL_CONNECTION_IP = "";

    /**
     * HTTP port of the LAN gateway (a setting so a test can use a loopback gateway).
     */
    public static int LOCAL_PORT = 8080;

    /**
     * The net type a request actually went over when it fell back from the cloud to the LAN.
     */
    public static NetType wasteNetType;

    /**
     * Sets Constant.netType to CONN when a network is up, else DISCONN.
     */
    public static void netConnect() {
        NetworkInfo info = activeNetwork(BaseApplication.getContext());
        Constant.netType = info != null && info.isConnected() ? NetType.CONN : NetType.DISCONN;
    }

    /**
     * True when the active network is a mobile (cellular) one, where no LAN gateway is reachable.
     */
    public static boolean isNetWorkMobileConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
