/*
 * Receives Huawei push callbacks and turns each one into an Intent with action ACTION_UPDATEUI and
 * a readable "log" extra, which callBack hands to every listener added through
 * registerPushCallback. A new device token goes to the server only when AuthServer.TOKEN shows a
 * signed-in session. Pass-through messages also mark an unread message, and an opened or
 * button-clicked notification is removed from the tray by its pushNotifyId. The listener list is
 * static, shared by all instances and guarded by CALLBACK_LOCK.
 */
package com.velrifen.icasa.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.model.PannelModeBean;
import com.velrifen.icasa.utils.unreadmsg.UnreadMsg;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HuaweiPushRevicer extends PushReceiver {

    public static final String TAG = "HuaweiPushRevicer";
    public static final String ACTION_UPDATEUI = "action.updateUI";
    public static final String ACTION_TOKEN = "action.updateToken";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtils.d(token);
        //已登录时向服务器更新手机token
        if (!TextUtils.isEmpty(AuthServer.TOKEN)) updateToken(token, "HuaWei");
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Payload bytes are decoded as UTF-8. Any failure is caught and reported as a log line
            // with the exception message instead.
            String content = new String(msg, "UTF-8");
            Intent newIntent = new Intent();
            newIntent.setAction(ACTION_UPDATEUI);
            newIntent.putExtra("log", "Receive a push pass message with the message:" + content);
            callBack(newIntent);
        } catch (Exception e) {
            Intent newIntent = new Intent();
            newIntent.setAction(ACTION_UPDATEUI);
            newIntent.putExtra("log", "Receive push pass message, exception:" + e.getMessage());
            callBack(newIntent);
        }
        // Runs after either branch, so a message that failed to decode still counts as unread.
        UnreadMsg.unreadMessageReceived();
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Intent newIntent = new Intent();
        newIntent.setAction(ACTION_UPDATEUI);
        int notifyId = 0;
        // Only opened or button-click events carry a notification to clear. For any other event
        // notifyId stays 0, and the log shows 0.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        newIntent.putExtra("log", "Received event,notifyId:" + notifyId + " msg:" + extras.getString("pushMsg"));
        callBack(newIntent);
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Intent newIntent = new Intent();
        newIntent.setAction(ACTION_UPDATEUI);
        newIntent.putExtra("log", "The Push connection status is:" + pushState);
        callBack(newIntent);
    }

    public interface IPushCallback {
        void onReceive(Intent newIntent);
    }

    /**
     * The list is static, so listeners receive events from whichever receiver instance the system
     * creates. An ArrayList allows duplicates, so a callback added twice is called twice, and one
     * unregister removes only one copy.
     */
    private static List<IPushCallback> pushCallbacks = new ArrayList<>();
    private static final Object CALLBACK_LOCK = new Object();

    public static void registerPushCallback(IPushCallback pushCallback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.add(pushCallback);
        }
    }

    public static void unRegisterPushCallback(IPushCallback pushCallback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.remove(pushCallback);
        }
    }

    /**
     * Listeners run synchronously on the calling thread while CALLBACK_LOCK is held, so a register
     * or unregister from another thread waits until dispatch ends. Null entries are skipped.
     */
    private static void callBack(Intent newIntent) {
        synchronized (CALLBACK_LOCK) {
            for (IPushCallback pushCallback : pushCallbacks) {
                if (pushCallback != null) {
                    pushCallback.onReceive(newIntent);
                }
            }
        }
    }

    /**
     * Sends the token and provider type ("HuaWei" from onToken) under request code A119. The call
     * is enqueued asynchronously, and if getUrl returns null nothing is sent.
     */
    private void updateToken(String token, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceToken", token);
        map.put("type", type);
        Call<GeneralResult> call = RetrofitReq.getInstance().getUrl("A119", map);
        if (null != call)
            call.enqueue(new ReqCallback<Map<String, List<PannelModeBean>>>() {
                @Override
                protected void onSuccess(String message) {

                }

                @Override
                protected void onFail(String errCode) {

                }

                @Override
                protected void onSuccessRsp(Map<String, List<PannelModeBean>> modes) {

                }
            });
    }
}
