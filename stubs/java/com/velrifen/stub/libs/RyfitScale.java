// Stand-in for the ryfit BLE body-fat scale: a GATT peripheral that answers BluetoothService in the scale's hex frames.
package com.velrifen.stub.libs;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.raldenex.ryfibluetoothlibrary.service.BluetoothService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the users (account -> height code, sex, age) and their measurements. Replies are "FB cmd
 * status ...", a measurement is two D0 packets. Wire it to a connected BluetoothGatt with
 * attach(): what the app writes reaches receive(), what the scale sends arrives as notifications.
 */
public class RyfitScale {

    private final BluetoothGattService service =
            new BluetoothGattService(BluetoothService.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluetoothService.UUID_NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final Map<Integer, int[]> users = new TreeMap<>();
    private final Map<Integer, List<byte[][]>> history = new TreeMap<>();
    private int[] selected;
    private int selectedAccount;
    private byte[] number = new byte[3];
    private long clockBase;
    private long clockSetAt;
    private boolean notifying;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public RyfitScale() {
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothService.UUID_CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothService.UUID_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    public BluetoothGattService getService() {
        return service;
    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return notify;
    }

    /** Wraps the app's callback of gatt; the returned one is what the radio calls. */
    public BluetoothGattCallback attach(BluetoothGatt gatt, final BluetoothGattCallback app) {
        this.gatt = gatt;
        this.app = app;
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                send(0xF8); // asks for the time
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                receive(c.getValue());
            }
        };
    }

    /** Someone steps on: the live weight, then for a selected user the two result packets. */
    public void stepOn(double kg) {
        int w = (int) Math.round(kg * 10);
        send(0xD2, 0, w >> 8, w & 0xFF);
        send(0xD2, 1, w >> 8, w & 0xFF);
        if (selected == null) {
            return;
        }
        byte[][] packets = measure(kg, selected);
        List<byte[][]> list = history.get(selectedAccount);
        if (list == null) {
            history.put(selectedAccount, list = new ArrayList<>());
        }
        list.add(packets);
        packets[0][0] = packets[1][0] = (byte) 0xD0;
        packets[0][1] = packets[1][1] = 2;
        packets[0][2] = 1;
        packets[1][2] = 2;
        send(packets[0]);
        send(packets[1]);
        selected = null;
    }

    private void receive(byte[] v) {
        int cmd = v[0] & 0xFF;
        int a = v.length > 1 ? v[1] & 0xFF : -1;
        switch (cmd) {
            case 0xFA: // acks; FA F8 carries the time
                if (a == 0xF8 && v.length >= 6) {
                    clockBase = (v[2] & 0xFF) | (v[3] & 0xFF) << 8 | (v[4] & 0xFF) << 16 | (long) (v[5] & 0xFF) << 24;
                    clockSetAt = System.currentTimeMillis();
                    send(0xFB, 0xF8);
                }
                break;
            case 0xA1:
                if (a == 0xA5) {
                    number = Arrays.copyOfRange(v, 2, 5);
                    send(0xFB, 0xA1, 4);
                } else if (a == 0x5A) {
                    send(0xFB, 0xA1, 5, number[0], number[1], number[2]);
                } else {
                    boolean exists = users.containsKey(a);
                    if (!exists) {
                        users.put(a, new int[]{v[2] & 0xFF, v[3] & 0xFF, v[4] & 0xFF});
                    }
                    send(0xFB, 0xA1, exists ? 0 : 1);
                }
                break;
            case 0xA2:
                send(0xFB, 0xA2, users.remove(a) != null ? 1 : 0);
                break;
            case 0xA3:
                boolean known = users.containsKey(a);
                if (known) {
                    users.put(a, new int[]{v[2] & 0xFF, v[3] & 0xFF, v[4] & 0xFF});
                }
                send(0xFB, 0xA3, known ? 1 : 0);
                break;
            case 0xA0:
                send(0xFB, 0xA0, users.containsKey(a) ? 1 : 0);
                break;
            case 0xA4: {
                int[] u = users.get(a);
                if (u == null) {
                    send(0xFB, 0xA4, 1);
                } else {
                    send(0xFB, 0xA4, 0, u[0], u[2], u[1]);
                }
                break;
            }
            case 0xA5: // B5 total index account height age sex, one per user
                if (users.isEmpty()) {
                    send(0xFB, 0xA5, 1);
                }
                int i = 0;
                for (Map.Entry<Integer, int[]> e : users.entrySet()) {
                    int[] u = e.getValue();
                    send(0xB5, users.size(), ++i, e.getKey(), u[0], u[2], u[1]);
                }
                break;
            case 0xC0: { // C0 account height age sex
                selectedAccount = a;
                selected = users.containsKey(a) ? new int[]{v[2] & 0xFF, v[4] & 0xFF, v[3] & 0xFF} : null;
                send(0xFB, 0xC0, selected != null ? 1 : 0);
                break;
            }
            case 0xC1: { // history as D1 packets: total, current
                List<byte[][]> list = history.get(a);
                if (list == null || list.isEmpty()) {
                    send(0xFB, 0xC1, 0);
                    break;
                }
                int n = 0;
                for (byte[][] packets : list) {
                    for (byte[] p : packets) {
                        byte[] d = p.clone();
                        d[0] = (byte) 0xD1;
                        d[1] = (byte) (list.size() * 2);
                        d[2] = (byte) ++n;
                        send(d);
                    }
                }
                break;
            }
            case 0xC2:
                send(0xFB, 0xC2, history.remove(a) != null ? 1 : 0);
                break;
            case 0xAA: // zero
                send(0xFB, 0xE5, 1);
                break;
            case 0xE1: // guest mode on / off, reset
            case 0xE2:
            case 0xE4:
                send(0xFB, cmd, 1);
                break;
            case 0xE3: // mac, low byte first
                send(0xFB, 0xE3, 0x01, 0x10, 0x52, 0x19, 0xFD, 0xC8);
                break;
            default:
                break;
        }
    }

    /** Two packets, bytes 0..2 left for the header: time, weight, fat, water / muscle, bone, bmr, skin fat, organ fat, age. */
    private byte[][] measure(double kg, int[] user) {
        double height = user[0] * 0.5 + 100;
        int sex = user[1];
        int age = user[2];
        double bmi = kg / (height * height) * 10000;
        double fat = Math.max(5, Math.min(60, 1.2 * bmi + 0.23 * age - 10.8 * sex - 5.4));
        double lean = kg * (100 - fat) / 100;
        double bone = lean * 0.05;
        int bmr = (int) Math.round(10 * kg + 6.25 * height - 5 * age + (sex == 1 ? 5 : -161));
        int bodyAge = (int) Math.max(18, age + Math.round((fat - (sex == 1 ? 18 : 25)) / 2));
        long now = clockSetAt == 0 ? 0 : clockBase + (System.currentTimeMillis() - clockSetAt) / 1000;
        byte[] first = {0, 0, 0, (byte) selectedAccount, (byte) now, (byte) (now >> 8), (byte) (now >> 16),
                (byte) (now >> 24), 0, 0, 0, 0, 0, 0};
        put(first, 8, kg * 10);
        put(first, 10, fat * 10);
        put(first, 12, (100 - fat) * 7.3);
        byte[] second = {0, 0, 0, (byte) selectedAccount, 0, 0, 0, 0, 0, 0, 0, 0,
                (byte) Math.max(1, Math.round(bmi - 13)), (byte) bodyAge};
        put(second, 4, (lean - bone) * 10);
        put(second, 6, bone * 10);
        put(second, 8, bmr);
        put(second, 10, fat * 8.5);
        return new byte[][]{first, second};
    }

    private static void put(byte[] b, int at, double value) {
        int v = (int) Math.round(value);
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }

    private void send(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) values[i];
        }
        send(b);
    }

    private void send(byte[] frame) {
        if (!notifying || app == null) {
            return;
        }
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify);
    }
}
