/*
 * Turns BluetoothService's four GATT broadcast actions into calls on a BluetoothListening, passing
 * the context and intent through unchanged. The receiver keeps no state beyond the listener it was
 * built with, and it ignores any action it does not know.
 */
package com.raldenex.ryfibluetoothlibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldenex.ryfibluetoothlibrary.service.BluetoothService;

/**
 * Hands the GATT broadcasts of BluetoothService to a BluetoothListening.
 */
public class RyfitBroadcastReceiver extends BroadcastReceiver {

	private BluetoothListening listening;

	public RyfitBroadcastReceiver(BluetoothListening listening) {
		this.listening = listening;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each comparison calls equals on the constant, so a null action matches nothing and the
		// method does nothing.
		final String action = intent.getAction();
		if (BluetoothService.ACTION_GATT_CONNECTED.equals(action)) {
			listening.actionGattConnected(context, intent);
		} else if (BluetoothService.ACTION_GATT_DISCONNECTED.equals(action)) {
			listening.actionGattDisconnected(context, intent);
		} else if (BluetoothService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
			listening.actionGattServicesDiscovered(context, intent);
		} else if (BluetoothService.ACTION_DATA_AVAILABLE.equals(action)) {
			// Data intents carry the notification bytes as hex text under
			// BluetoothService.EXTRA_DATA; reading them is left to the listener.
			listening.actionDataAvailable(context, intent);
		}
	}

	/**
	 * Implemented by whoever registers this receiver; each method matches exactly one broadcast
	 * action.
	 */
	public interface BluetoothListening {
		void actionGattDisconnected(Context context, Intent intent);

		void actionGattConnected(Context context, Intent intent);

		void actionGattServicesDiscovered(Context context, Intent intent);

		void actionDataAvailable(Context context, Intent intent);
	}
}
