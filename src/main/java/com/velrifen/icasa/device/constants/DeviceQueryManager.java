/*
 * Keeps one process-wide poller that asks the server every five seconds, on the main thread, for
 * the device set by init, and posts each answer on the default EventBus. Screens call register to
 * subscribe to EventBus and start polling, and unregister to leave; the observer list decides when
 * the loop stops. init must run before register, because each query uses the ids init stores.
 */
package com.velrifen.icasa.device.constants;

import android.os.Handler;
import android.os.Looper;

import com.velrifen.icasa.device.datas.DeviceQueryData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Polls the values of the device set by init while screens are registered and posts each result
 * as a DeviceQueryData event.
 */
public class DeviceQueryManager {
    /**
     * Milliseconds between queries: 5 * 1000 = 5000, which is five seconds.
     */
    private static final int QUERY_PERIOD = 5 * 1000;
    private static DeviceQueryManager instance;

    /**
     * Bound to the main looper, so the runnable and each of its reschedules run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> observers = new ArrayList<>();
    private String houseId;
    private String roomId;
    private String equipmentId;

    /**
     * The next run is scheduled right after a query is sent, not when its answer arrives, so a
     * slow reply does not delay the next query and replies can overlap.
     */
    private final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            queryDevice(data -> EventBus.getDefault().post(data));
            handler.postDelayed(this, QUERY_PERIOD);
        }
    };

    public interface QueryCallback {
        void onQuery(DeviceQueryData data);
    }

    public static synchronized DeviceQueryManager getInstance() {
        if (instance == null) {
            instance = new DeviceQueryManager();
        }
        return instance;
    }

    public void init(Object houseId, Object roomId, String equipmentId) {
        // String.valueOf accepts ids of any type; a null id becomes the text "null" and is sent as
        // is.
        this.houseId = String.valueOf(houseId);
        this.roomId = String.valueOf(roomId);
        this.equipmentId = equipmentId;
    }

    /**
     * The first observer starts the polling; an observer receives events until unregister.
     */
    public void register(Object observer) {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(observer)) {
            EventBus.getDefault().register(observer);
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        // Removing before posting restarts the loop instead of stacking a second copy of it, and
        // each register triggers an immediate query.
        handler.removeCallbacks(queryRunnable);
        handler.post(queryRunnable);
    }

    public void unregister(Object observer) {
        EventBus.getDefault().unregister(observer);
        observers.remove(observer);
        // Polling stops only when the last observer has left.
        if (observers.isEmpty()) {
            handler.removeCallbacks(queryRunnable);
        }
    }

    /**
     * One query of the current device; a failure is not reported.
     */
    public void queryDevice(QueryCallback callback) {
        // Uses whatever ids init stored last; before any init all three are null.
        DeviceQueryData.Request.request(houseId, roomId, equipmentId, new DeviceQueryData.Response<DeviceQueryData>() {
            @Override
            protected void onSuccessRsp(DeviceQueryData data) {
                callback.onQuery(data);
            }

            @Override
            protected void onFail(String s) {
            }
        });
    }
}
