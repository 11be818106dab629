/*
 * Drives the camera-account side of the app on one background thread and reports to callbacks
 * through a main-thread handler. Each request first gets the phone's token through
 * Business.userToken and then calls Business.post directly. getDevice fills the Business channel
 * cache that the player and alarm screens read. A camera is stored as an address that joins its
 * serial number and safe code: generateAddress builds it, and deviceIdOf and keyOf split it. Wi-Fi
 * pairing is handed to WifiPairing.
 */
package com.velrifen.icasa.device.camera.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.infos.ChannelInfo;
import com.velrifen.stub.camera.WifiPairing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 乐橙摄像头: binds the family's cameras to the camera account of the family admin's phone, lists
 * their channels and sends a wireless camera its Wi-Fi. Callbacks run on the main thread.
 */
public class LeChangeInstance {

    // how long a bind waits for the camera to come online, and how often it asks
    private static final long SEARCH_TIMEOUT = 60 * 1000;
    /**
     * Polls every 2 s for up to 60 s, so about 30 online checks before giving up, plus the time
     * each request takes.
     */
    private static final long SEARCH_INTERVAL = 2000;
    // between the s/n and the safe code in a camera's address
    private static final String ADDRESS_SEPARATOR = "_";

    private static LeChangeInstance instance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a stopSearchDevice call on the main thread is seen by the polling loop on the
     * executor.
     */
    private volatile boolean mSearching;

    public static synchronized LeChangeInstance getInstance() {
        if (instance == null) {
            instance = new LeChangeInstance();
        }
        return instance;
    }

    /**
     * 清除缓存: the account and channels of the family left.
     */
    public void clearData() {
        Business.getInstance().clear();
    }

    /**
     * The camera's QR text ("SN:xxx,DT:xxx,RC:xxx", braces allowed) as {s/n, safe code}; a text
     * without fields is the s/n alone.
     */
    public String[] getSNAndRC(String text) {
        String sn = null;
        String rc = "";
        // Example: "{SN:AB12,DT:X,RC:ZZ}" loses its braces and whitespace, splits on comma or
        // semicolon into three fields, and gives {"AB12", "ZZ"}. Keys match in any case, other
        // keys are ignored, and a later SN or RC field overwrites an earlier one.
        for (String field : text.replaceAll("[{}\\s]", "").split("[,;]")) {
            int colon = field.indexOf(':');
            // colon > 0 skips fields with no key, e.g. ":x" or "x".
            if (colon > 0) {
                String key = field.substring(0, colon).toUpperCase();
                if ("SN".equals(key)) {
                    sn = field.substring(colon + 1);
                } else if ("RC".equals(key)) {
                    rc = field.substring(colon + 1);
                }
            }
        }
        // Without an SN field the whole trimmed text is the serial; the safe code stays empty,
        // which generateAddress treats as none.
        return new String[]{sn != null ? sn : text.trim(), rc};
    }

    /**
     * The address a camera is saved under: its s/n, then its safe code (the key of its pictures).
     */
    public String generateAddress(String sn, String safeCode) {
        // Example: sn "A1" and code "K" give "A1_K", while a null or empty code gives "A1".
        return TextUtils.isEmpty(safeCode) ? sn : sn + ADDRESS_SEPARATOR + safeCode;
    }

    /**
     * Waits for the camera to be online (stopSearchDevice ends the wait), then binds it with its
     * safe code to the phone's camera account.
     */
    public void bindDevice(String phone, String deviceId, String safeCode, BindDeviceCallBack callBack) {
        Context context = BaseApplication.getContext();
        // Set on the caller's thread before queuing, so a stopSearchDevice called at any time
        // after this returns ends the wait; each new bindDevice sets it again.
        mSearching = true;
        mExecutor.execute(() -> {
            try {
                Business business = Business.getInstance();
                // A token failure goes to onFailed through the catch, carrying the cloud's
                // message.
                String token = business.userToken(phone);
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("deviceId", deviceId);
                status(callBack, context.getString(R.string.camera_searching));
                long end = System.currentTimeMillis() + SEARCH_TIMEOUT;
                // Each pass asks the cloud and the loop ends when onLine is "1". The stop flag and
                // deadline are checked only after a poll answers offline, so a stop is noticed
                // after the current request or sleep and the next poll.
                while (!"1".equals(business.post("deviceOnline", params).get("onLine").getAsString())) {
                    if (!mSearching || System.currentTimeMillis() > end) {
                        // A stop reports the same offline failure as a timeout.
                        failed(callBack, context.getString(R.string.camera_offline));
                        return;
                    }
                    // An interrupt ends the wait here with InterruptedException, which is reported
                    // through onFailed.
                    Thread.sleep(SEARCH_INTERVAL);
                }
                status(callBack, context.getString(R.string.camera_binding));
                // The safe code is added to the same params, so bindDevice sends the token,
                // deviceId and code.
                params.put("code", safeCode);
                business.post("bindDevice", params);
                // Callbacks are posted rather than called, so they all run on the main thread in
                // the order they were queued.
                mMainHandler.post(callBack::onSuccess);
            } catch (Exception e) {
                failed(callBack, e.getMessage());
            }
        });
    }

    public void stopSearchDevice() {
        mSearching = false;
    }

    /**
     * Sends only the serial part of the address; the safe code is not used.
     */
    public void unBindDevice(String phone, String address, BindDeviceCallBack callBack) {
        mExecutor.execute(() -> {
            try {
                Business business = Business.getInstance();
                Map<String, Object> params = new HashMap<>();
                params.put("token", business.userToken(phone));
                params.put("deviceId", deviceIdOf(address));
                business.post("unBindDevice", params);
                mMainHandler.post(callBack::onSuccess);
            } catch (Exception e) {
                failed(callBack, e.getMessage());
            }
        });
    }

    /**
     * The channels of the camera at that address, kept for Business.getChannel.
     */
    public void getDevice(String phone, String address, GetDeviceCallBack callBack) {
        mExecutor.execute(() -> {
            try {
                Business business = Business.getInstance();
                String deviceId = deviceIdOf(address);
                Map<String, Object> params = new HashMap<>();
                params.put("token", business.userToken(phone));
                params.put("deviceId", deviceId);
                List<ChannelInfo> list = new ArrayList<>();
                for (JsonElement e : business.post("deviceChannels", params).getAsJsonArray("channels")) {
                    JsonObject o = e.getAsJsonObject();
                    // Every channel of the device gets the key from the address, or null when the
                    // address has no separator.
                    list.add(new ChannelInfo(deviceId, o.get("channelId").getAsInt(), keyOf(address)));
                }
                // Cached before the callback, so a screen opened from onSuccess can resolve these
                // uuids.
                business.putChannels(list);
                mMainHandler.post(() -> callBack.onSuccess(list));
            } catch (Exception e) {
                // Failures go straight to onFailed; no status updates are sent here, unlike
                // binding.
                mMainHandler.post(() -> callBack.onFailed(e.getMessage()));
            }
        });
    }

    /**
     * Sends the camera the Wi-Fi to join (until configWifiStop); the caller passes no handler.
     */
    public void configWifiStart(String deviceId, String ssid, String password, String capabilities,
                                Handler handler) {
        WifiPairing.start(deviceId, ssid, password, capabilities);
    }

    public void configWifiStop() {
        WifiPairing.stop();
    }

    private static String deviceIdOf(String address) {
        // Splits at the first separator, e.g. "A1_K_2" gives the device "A1", and keyOf gives
        // "K_2".
        int at = address.indexOf(ADDRESS_SEPARATOR);
        return at < 0 ? address : address.substring(0, at);
    }

    private static String keyOf(String address) {
        int at = address.indexOf(ADDRESS_SEPARATOR);
        return at < 0 ? null : address.substring(at + 1);
    }

    private void status(BindDeviceCallBack callBack, String status) {
        mMainHandler.post(() -> callBack.onStatus(status));
    }

    private void failed(BindDeviceCallBack callBack, String msg) {
        mMainHandler.post(() -> callBack.onFailed(msg));
    }
}
