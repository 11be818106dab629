/*
 * Service that holds only a shared static polling interval in seconds; it cannot be bound, because
 * onBind returns null.
 */
package com.velrifen.icasa;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 轮询服务：轮询间隔(秒)随应用前后台切换，前台 20，后台 3600
 */
public class PollService extends Service {

    private static int timerCount = 20;

    public static void setTimerCount(int count) {
        timerCount = count;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
