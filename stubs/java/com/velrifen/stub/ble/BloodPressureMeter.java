// Stand-in for the "Bluetooth BP" blood-pressure meter: its GATT service and the frames it answers, reached through
// Robolectric's Bluetooth shadows (a test puts service() on the shadow GATT and wraps the app's callback with wrap()).
package com.velrifen.stub.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BloodPressureMeter {
    public static final String NAME = "Bluetooth BP";
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final int systolic;
    private final int diastolic;
    private final int pulse;
    /** Sends a frame with a broken tail before its first answer, as a noisy link would. */
    public boolean corruptFirstFrame;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notify;

    public BloodPressureMeter(int systolic, int diastolic, int pulse) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    public BluetoothGattService service() {
        return service;
    }

    /** The phone's callback, with each write answered by the meter's notifications. */
    public BluetoothGattCallback wrap(BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(gatt, characteristic, status);
                for (byte[] frame : answer(characteristic.getValue())) {
                    notify.setValue(frame);
                    app.onCharacteristicChanged(gatt, notify);
                }
            }
        };
    }

    /**
     * FD FD FA 05 0D 0A starts a measurement: 06 (started), two FB cuff pressures, then FC sys dia pulse.
     * FD FD FE 06 0D 0A switches the meter off (FE).
     */
    List<byte[]> answer(byte[] command) {
        List<byte[]> frames = new ArrayList<>();
        if (Arrays.equals(command, frame(0xfa, 0x05))) {
            if (corruptFirstFrame) {
                frames.add(new byte[]{(byte) 0xfd, (byte) 0xfd, 0x06, 0x0d});
            }
            frames.add(frame(0x06));
            frames.add(frame(0xfb, 0, 80));
            frames.add(frame(0xfb, 0, systolic + 20));
            frames.add(frame(0xfc, systolic, diastolic, pulse));
        } else if (Arrays.equals(command, frame(0xfe, 0x06))) {
            frames.add(frame(0xfe));
        }
        return frames;
    }

    private static byte[] frame(int... data) {
        byte[] frame = new byte[data.length + 4];
        frame[0] = (byte) 0xfd;
        frame[1] = (byte) 0xfd;
        for (int i = 0; i < data.length; i++) {
            frame[i + 2] = (byte) data[i];
        }
        frame[frame.length - 2] = 0x0d;
        frame[frame.length - 1] = 0x0a;
        return frame;
    }
}
