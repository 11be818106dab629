package com.velrifen.icasa.utils.unreadmsg;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrifen.icasa.BaseApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Whether an unread message waits in the message tab; kept across restarts.
 */
public class UnreadMsg {

    private static final String KEY = "unread";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("unreadmsg", Context.MODE_PRIVATE);
    }

    public static boolean isUnreadMessageExist() {
        return sp().getBoolean(KEY, false);
    }

    public static void unreadMessageClear() {
        sp().edit().putBoolean(KEY, false).apply();
    }

    /**
     * Marks a message unread and tells the open screens (UnreadMsgEvent).
     */
    public static void unreadMessageReceived() {
        sp().edit().putBoolean(KEY, true).apply();
        EventBus.getDefault().post(new UnreadMsgEvent());
    }
}
