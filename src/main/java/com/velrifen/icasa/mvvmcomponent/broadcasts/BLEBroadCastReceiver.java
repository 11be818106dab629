/*
 * Forwards Bluetooth LE GATT broadcasts to a single callback by matching the intent action against
 * four fixed strings. setBleDataCallback must be called before broadcasts arrive, because
 * onReceive logs and drops every intent while the callback is null.
 */
package com.velrifen.icasa.mvvmcomponent.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BLEBroadCastReceiver extends BroadcastReceiver {
    private static final String TAG = "BLEBroadCastReceiver";
    /**
     * Holds one listener, and each setBleDataCallback call replaces it.
     */
    private BLEDataCallback bleDataCallback;

    public void setBleDataCallback(BLEDataCallback bleDataCallback) {
        this.bleDataCallback = bleDataCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if (action == null) {
            Log.e(TAG, "action is null");
            return;
        }
        if (bleDataCallback == null) {
            Log.e(TAG, "bleDataCallback is null");
            return;
        }
        // Each action goes to exactly one callback method with the original context and intent,
        // and unmatched actions are silently ignored.
        switch (action) {
            case "com.example.bluetooth.le.ACTION_GATT_CONNECTED":
                bleDataCallback.onGATTConnected(context, intent);
                break;
            case "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED":
                bleDataCallback.onGATTDisconnected(context, intent);
                break;
            case "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED":
                bleDataCallback.onGATTServiceDiscovered(context, intent);
                break;
            case "com.example.bluetooth.le.ACTION_DATA_AVAILABLE":
                bleDataCallback.onGATTDataAvailable(context, intent);
                break;
            default:
                break;
        }
    }
}
