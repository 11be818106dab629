/*
 * Gathers the connection values and QR settings that the bind screen and the unbind helper both
 * pass to ICVSS.
 */
package com.velrifen.icasa.device.doorbell.constants;

import com.brivaro.icvss.api.ServerUrls;
import com.brivaro.icvss.core.module.user.BuddyType;

/**
 * The app's access to the ICVSS doorbell cloud. Host, key and id are settings: the operator
 * gives them, tests point them at a stand-in.
 */
public class DoorbellConstant {
    /** Distribution server, "host:port". */
    public static String SERVER_HOST = "127.0.0.1:" + ServerUrls.SSL_PORT;
    /**
     * Not final, so they can be set at run time before any login.
     */
    public static String APP_KEY = "";
    public static int APP_ID = 0;

    /** Model whose Wi-Fi QR code format the bind screen shows. */
    public static final int QR_DEVICE_TYPE = BuddyType.TYPE_WIFI_DOOR_T21;
    /**
     * Passed to brivaroCreateQrcode as the size of the code's bitmap.
     */
    public static final int QR_SIZE = 600;
}
