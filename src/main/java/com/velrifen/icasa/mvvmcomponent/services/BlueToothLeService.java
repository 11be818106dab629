/*
 * Bound service that owns one GATT connection. onBind starts connecting to the BluetoothDevice in
 * the intent. The callback then discovers services, caches the write characteristic and enables
 * notifications, reporting each step as an in-app broadcast with any notified bytes in EXTRA_DATA.
 * Callers hold the service through SakaBinder and must wait for ACTION_GATT_SERVICES_DISCOVERED
 * before sendData. gatt, writeCharacteristic and connectionState are shared between binder callers
 * and the GATT callback thread.
 */
package com.velrifen.icasa.mvvmcomponent.services;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

/**
 * GATT link to the blood-pressure meter handed in the bind intent (extra "device"): connects,
 * subscribes to the meter's notifications and writes commands. Link events and received frames
 * go out as the broadcasts BLEBroadCastReceiver listens for.
 */
public class BlueToothLeService extends Service {
    private static final String TAG = "BlueToothLeService";
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /**
     * The meter's service, which must expose both NOTIFY_UUID and WRITE_UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * Client configuration descriptor of the notify characteristic; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the meter to send notifications.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private final IBinder binder = new SakaBinder();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Written from onBind, disConnectGATT and the GATT callback thread; read through
     * getConnectionState.
     */
    private int connectionState = STATE_DISCONNECTED;

    public class SakaBinder extends Binder {
        public BlueToothLeService getService() {
            return BlueToothLeService.this;
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectionState = STATE_CONNECTED;
                broadcast(ACTION_GATT_CONNECTED, null);
                // Characteristics are unknown until discovery finishes, so sendData drops writes
                // until onServicesDiscovered has run.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionState = STATE_DISCONNECTED;
                broadcast(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            // On failure nothing is broadcast and writeCharacteristic stays null, so the caller
            // never gets SERVICES_DISCOVERED and sendData remains a no-op.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                Log.e(TAG, "meter service not found");
                return;
            }
            writeCharacteristic = service.getCharacteristic(WRITE_UUID);
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_UUID);
            // Only enables local delivery to onCharacteristicChanged; the descriptor write below
            // is what switches notifications on at the meter.
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            // Sent right after the descriptor write is queued, before it completes, since no
            // onDescriptorWrite is handled.
            broadcast(ACTION_GATT_SERVICES_DISCOVERED, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each notification becomes one broadcast carrying the raw frame, ready for
            // BLEDeviceUtil.isBPPressure.
            broadcast(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra("device");
        // Connects only when no link is held; if gatt is already set, a bind just returns the
        // binder.
        if (device != null && gatt == null) {
            connectionState = STATE_CONNECTING;
            // autoConnect false makes a direct attempt; progress arrives in gattCallback.
            gatt = device.connectGatt(this, false, gattCallback);
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The link lives only while the service is bound: the last unbind disconnects and closes
        // it.
        disConnectGATT();
        return super.onUnbind(intent);
    }

    /**
     * Writes one command frame; ignored until the meter's services are known.
     */
    public void sendData(byte[] data) {
        if (gatt == null || writeCharacteristic == null) return;
        writeCharacteristic.setValue(data);
        gatt.writeCharacteristic(writeCharacteristic);
    }

    public void disConnectGATT() {
        if (gatt != null) {
            // Disconnects before closing. A closed BluetoothGatt cannot be reused, and clearing
            // gatt lets a later onBind connect afresh.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        writeCharacteristic = null;
        connectionState = STATE_DISCONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    private void broadcast(String action, byte[] data) {
        Intent intent = new Intent(action);
        // Limits delivery to receivers in this app's package.
        intent.setPackage(getPackageName());
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        sendBroadcast(intent);
    }
}
