/*
 * Handles JPush broadcasts and the local doorbell broadcast. A registration broadcast stores the
 * JPush id through SPAuth and uploads it when a user id is already stored. A custom message shows
 * a toast only while BaseApplication.isVisual is true and always marks an unread message. The
 * doorbell action posts a notification whose target, sound, vibration and, from Android 8, channel
 * come from the ring and shake settings in SPSettings, while boot completion is only logged.
 */
package com.velrifen.icasa.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.device.doorbell.BindSmartDoorbellActivity;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.model.PannelModeBean;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.velrifen.icasa.utils.sp.SPSettings;
import com.velrifen.icasa.utils.unreadmsg.UnreadMsg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Vibration pattern in milliseconds, alternating off and on: wait 0, vibrate 500, pause 700,
     * vibrate 1000.
     */
    private static final long[] VIBRATE = {0, 500, 700, 1000};
    public String message = "";
    public Bundle sBundle = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read only by the JPush branches; the doorbell and boot branches ignore them.
        sBundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String id = sBundle.getString("cn.jpush.android.REGISTRATION_ID");
            // The id is stored even when no user is logged in, so PushHelper.pushToken can fall
            // back to it later. The upload itself waits for a stored user id.
            SPAuth.saveClientID(id);
            if (!StringUtil.isEmpty(SPAuth.readHardKernelUserId()))
                updateToken(id, "jpush");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String msg = sBundle.getString("cn.jpush.android.MESSAGE");
            if (BaseApplication.isVisual) {
                showMsg(context, msg);
            }
            UnreadMsg.unreadMessageReceived();
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            if (!TextUtils.isEmpty(sBundle.getString("cn.jpush.android.ALERT"))) {
                sBundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        } else if (NotifyConstant.DoorBellAction.equals(intent.getAction())) {
            openNotification(NotifyConstant.DoorBellID, context, context.getString(R.string.doorbell_calling));
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {// 开机启动
            Log.v("gl", "BOOT_COMPLETED===");
        }
    }

    // 显示消息内容
    private void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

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

    // 发送自定义通知
    private void openNotification(int notifyID, Context context, String msg) {
        Intent i = new Intent();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder m = new NotificationCompat.Builder(context, null);
        m.setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSmallIcon(context.getApplicationInfo().icon);

        if (!BaseApplication.isVisual) {
            // When the app is not visible the tap targets LoginRegisterActivity; otherwise i stays
            // a bare Intent with no component.
            i = new Intent(context, LoginRegisterActivity.class);
        }

        // openNotification is called here only with DoorBellID, so this always runs. It replaces
        // whichever target was chosen above with BindSmartDoorbellActivity.
        if (NotifyConstant.DoorBellID == notifyID) {
            i.setClass(context, BindSmartDoorbellActivity.class);
        }

        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK makes the
        // activity start a fresh task instead of stacking on an existing one.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so a later
        // doorbell notification overwrites the extras of an earlier one.
        m.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));

        String shake = SPSettings.readShake(context);
        String ring = SPSettings.readRing(context);

        // Vibration is enabled only when the stored shake setting is exactly "1".
        if (shake.equals("1"))
            m.setVibrate(VIBRATE);

        // Ring values 1 to 4 pick a bundled sound, so ring "3" gives menghuan. Any other number
        // keeps qingxin as the default.
        int id = R.raw.qingxin;
        switch (Integer.valueOf(ring)) {
            case 1:
                id = R.raw.dingdong;
                break;
            case 2:
                id = R.raw.gundong;
                break;
            case 3:
                id = R.raw.menghuan;
                break;
            case 4:
                id = R.raw.shangwu;
                break;

        }

        // 使用设置中选择的铃声
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
        m.setSound(uri);
        // From Android 8 a notification is posted only on a channel, which then holds its sound
        // and vibration, so each ring and shake setting gets its own channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each setting pair gets its own channel id, so ring "2" with shake "1" gives
            // "doorbell21". Creating a channel whose id already exists again does not change its
            // sound.
            String channelId = "doorbell" + ring + shake;
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.doorbell_calling), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (shake.equals("1"))
                channel.setVibrationPattern(VIBRATE);
            manager.createNotificationChannel(channel);
            m.setChannelId(channelId);
        }

        // The fixed doorbell id means a new ring replaces the previous doorbell notification
        // rather than adding another.
        manager.notify(notifyID, m.build());
    }

}
