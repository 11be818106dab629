package com.velrifen.stub.push;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;

import cn.jpush.android.api.JPushInterface;

/**
 * Stand-in for the push hosts (JPush's server, Huawei's HMS Core): what they give this phone, set by a test or the
 * start, reaches the app as the broadcasts their SDKs send (once an SDK stand-in has been initialised).
 */
public final class PushHost {
    private static Context sApp;
    private static String sJPushId = "";
    private static boolean sJPushUndelivered;
    private static String sHmsToken = "";

    private PushHost() {
    }

    /** Nothing given yet (a new phone). */
    public static void reset() {
        sJPushId = "";
        sJPushUndelivered = false;
        sHmsToken = "";
    }

    /** Called by the SDK stand-ins when the app initialises them. */
    public static void attach(Context context) {
        sApp = context.getApplicationContext();
    }

    public static String jpushId() {
        return sJPushId;
    }

    /** JPush's server gives this phone its registration id (delivered now, or when JPush is initialised). */
    public static void jpushRegister(String id) {
        sJPushId = id;
        sJPushUndelivered = true;
        deliverJPushRegistration();
    }

    /** Broadcasts the registration id once per id issued, as soon as the app has initialised JPush. */
    public static void deliverJPushRegistration() {
        if (sApp == null || !sJPushUndelivered) return;
        sJPushUndelivered = false;
        send(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, sJPushId));
    }

    /** JPush's server pushes a custom message to the app. */
    public static void jpushMessage(String message) {
        send(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, message));
    }

    public static String hmsToken() {
        return sHmsToken;
    }

    /** The token HMS Core gives this phone when the app asks for one. */
    public static void setHmsToken(String token) {
        sHmsToken = token;
    }

    public static void deliverHmsToken() {
        send(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.EXTRA_TOKEN, sHmsToken));
    }

    private static void send(Intent intent) {
        if (sApp == null) return;
        intent.setPackage(sApp.getPackageName());
        sApp.sendBroadcast(intent);
    }
}
