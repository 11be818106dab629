/*
 * Bound service that owns one BLE GATT connection to the scale. Callers bind, call initialize,
 * then connect with a MAC address. The GATT callback broadcasts connection changes, runs service
 * discovery, turns on notifications for the notify characteristic, and rebroadcasts every
 * notification as hex text. Commands go out through WriteValue, which looks up the write
 * characteristic again on each call. Unbinding closes the link, and connect always closes any
 * earlier link first, so the service holds at most one BluetoothGatt.
 */
package com.raldenex.ryfibluetoothlibrary.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

/**
 * GATT link to the scale: commands go to its write characteristic as hex strings, its
 * notifications come back as ACTION_DATA_AVAILABLE with the bytes in EXTRA_DATA ("FB F8").
 */
public class BluetoothService extends Service {

	private static final String TAG = BluetoothService.class.getSimpleName();

	public final static String ACTION_GATT_CONNECTED = "com.raldenex.ryfibluetoothlibrary.le.ACTION_GATT_CONNECTED";
	public final static String ACTION_GATT_DISCONNECTED = "com.raldenex.ryfibluetoothlibrary.le.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.raldenex.ryfibluetoothlibrary.le.ACTION_GATT_SERVICES_DISCOVERED";
	public final static String ACTION_DATA_AVAILABLE = "com.raldenex.ryfibluetoothlibrary.le.ACTION_DATA_AVAILABLE";
	public final static String EXTRA_DATA = "com.raldenex.ryfibluetoothlibrary.le.EXTRA_DATA";

	/**
	 * Each UUID is a 16-bit id on the Bluetooth base UUID; 2902 is the standard Client
	 * Characteristic Configuration descriptor, which is written to switch notifications on at the
	 * device.
	 */
	public final static UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	public final static UUID UUID_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	public final static UUID UUID_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
	public final static UUID UUID_CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * Null until connect and again after close; every method checks it before use.
	 */
	private BluetoothGatt mBluetoothGatt;
	private final IBinder mBinder = new LocalBinder();

	public class LocalBinder extends Binder {
		public BluetoothService getService() {
			return BluetoothService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Closing on unbind releases the GATT client, so a later bind and connect starts from a
		// fresh link.
		close();
		return super.onUnbind(intent);
	}

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// Discovery is requested only after the connected broadcast; its result arrives in
				// onServicesDiscovered.
				broadcastUpdate(ACTION_GATT_CONNECTED);
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// A disconnect only broadcasts; the BluetoothGatt object is kept until close or
				// the next connect.
				broadcastUpdate(ACTION_GATT_DISCONNECTED);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status != BluetoothGatt.GATT_SUCCESS) {
				Log.w(TAG, "onServicesDiscovered received: " + status);
				return;
			}
			BluetoothGattService service = gatt.getService(UUID_SERVICE);
			// A device lacking the FFF0 service or its FFF1 characteristic is logged and left
			// without notifications, and no discovered broadcast is sent.
			BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(UUID_NOTIFY);
			if (notify == null) {
				Log.e(TAG, "not a scale: no notify characteristic");
				return;
			}
			// 打开通知，秤随后会发F8请求时间
			gatt.setCharacteristicNotification(notify, true);
			// Enabling notifications locally does not make the device send them; the descriptor
			// write asks the peripheral itself. Without the descriptor, only the local flag is
			// set.
			BluetoothGattDescriptor descriptor = notify.getDescriptor(UUID_CLIENT_CONFIG);
			if (descriptor != null) {
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}
			// Sent whether or not the descriptor existed, and before the descriptor write has
			// completed.
			broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			final byte[] data = characteristic.getValue();
			// Empty notifications produce no broadcast.
			if (data == null || data.length == 0) {
				return;
			}
			// Each byte takes three characters, two hex digits and a space: {0xFB, 0xF8} becomes
			// "FB F8 ", and trim then drops the trailing space.
			final StringBuilder builder = new StringBuilder(data.length * 3);
			for (byte b : data) {
				builder.append(String.format("%02X ", b));
			}
			final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
			// Only data broadcasts are limited to this package; broadcastUpdate sends the state
			// actions with no package set.
			intent.setPackage(getPackageName());
			intent.putExtra(EXTRA_DATA, builder.toString().trim());
			sendBroadcast(intent);
		}
	};

	private void broadcastUpdate(final String action) {
		// No extras are attached, so receivers learn only the action.
		sendBroadcast(new Intent(action));
	}

	/**
	 * Must succeed before connect, which refuses to run while mBluetoothAdapter is null.
	 */
	public boolean initialize() {
		BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		if (manager == null) {
			Log.e(TAG, "Unable to initialize BluetoothManager.");
			return false;
		}
		mBluetoothAdapter = manager.getAdapter();
		if (mBluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}
		return true;
	}

	public boolean connect(final String address) {
		if (mBluetoothAdapter == null || address == null) {
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		close();
		// autoConnect is false, so this makes one direct attempt, and results arrive through
		// mGattCallback. An address that is not in MAC form makes getRemoteDevice throw.
		mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
		return true;
	}

	public void disconnect() {
		if (mBluetoothGatt != null) {
			// This only asks to disconnect; the callback then broadcasts ACTION_GATT_DISCONNECTED.
			mBluetoothGatt.disconnect();
		}
	}

	public void close() {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
			// Nulling the field lets WriteValue, connect and disconnect see that no link exists.
			mBluetoothGatt = null;
		}
	}

	/**
	 * 写入十六进制指令，如 "A5"、"FAF8xxxxxxxx"；奇数长度时末位单独成一个字节
	 */
	public void WriteValue(String strValue) {
		// A write made before connection and discovery is logged and dropped rather than queued.
		BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(UUID_SERVICE);
		BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(UUID_WRITE);
		if (write == null) {
			Log.e(TAG, "not connected, drop " + strValue);
			return;
		}
		// The byte count rounds up: "A5" gives one byte; "FAF" gives two, and the last one comes
		// from "F" alone, which is 0x0F.
		byte[] value = new byte[(strValue.length() + 1) / 2];
		for (int i = 0; i < value.length; i++) {
			// Non-hex text makes parseInt throw NumberFormatException. The cast keeps the low
			// eight bits, so "FF" is stored as -1.
			value[i] = (byte) Integer.parseInt(strValue.substring(2 * i, Math.min(2 * i + 2, strValue.length())), 16);
		}
		write.setValue(value);
		mBluetoothGatt.writeCharacteristic(write);
	}

	/**
	 * 指令加四个十进制参数(编号、身高、性别/年龄...)，每个参数一个字节
	 */
	public void WriteValue(String cmd, String p1, String p2, String p3, String p4) {
		StringBuilder builder = new StringBuilder(cmd);
		for (String p : new String[]{p1, p2, p3, p4}) {
			// Each parameter is parsed as decimal, truncated toward zero, masked to one byte and
			// written as two hex digits: "170.6" gives 170, "AA", and "300" gives 44, "2C". Null
			// or non-numeric text throws.
			builder.append(String.format("%02X", (int) Double.parseDouble(p) & 0xFF));
		}
		// The result is always cmd plus eight hex digits, so its odd or even length follows cmd.
		WriteValue(builder.toString());
	}
}
