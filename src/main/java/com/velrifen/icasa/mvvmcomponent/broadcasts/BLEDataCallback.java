/*
 * Listener for the four GATT events that BLEBroadCastReceiver forwards, each receiving the
 * broadcast's context and intent unchanged.
 */
package com.velrifen.icasa.mvvmcomponent.broadcasts;

import android.content.Context;
import android.content.Intent;

public interface BLEDataCallback {
    void onGATTConnected(Context context, Intent intent);

    void onGATTDisconnected(Context context, Intent intent);

    void onGATTServiceDiscovered(Context context, Intent intent);

    void onGATTDataAvailable(Context context, Intent intent);
}
