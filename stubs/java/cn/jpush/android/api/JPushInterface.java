/*
 * init here contacts no server: the id comes from PushHost at once, whereas the real SDK registers
 * over the network asynchronously.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import com.velrifen.stub.push.PushHost;

/**
 * Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface): its registration id is the one the
 * JPush host stand-in (PushHost) gave; the first init after the id was issued broadcasts it, as JPush does once.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        PushHost.attach(context);
        if (sDebug && !PushHost.jpushId().isEmpty()) Log.d("JPush", "registered: " + PushHost.jpushId());
        PushHost.deliverJPushRegistration();
    }

    /** Empty until this phone has registered. */
    public static String getRegistrationID(Context context) {
        return PushHost.jpushId();
    }
}
