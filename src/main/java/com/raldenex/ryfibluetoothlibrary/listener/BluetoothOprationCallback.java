/*
 * Defines the events a scale client reports: connection changes, replies to user management, live
 * weight and full measurements, and device information. Each event arrives as a typed value rather
 * than as raw bytes.
 */
package com.raldenex.ryfibluetoothlibrary.listener;

import android.content.Context;
import android.content.Intent;

import com.raldenex.ryfibluetoothlibrary.entity.TestDataInfo;
import com.raldenex.ryfibluetoothlibrary.entity.User;

import java.util.List;

/**
 * Replies of the scale, parsed by BluetoothOpration. Int results are the scale's status byte:
 * mostly 1 success, 0 failure, -1 anything else.
 */
public interface BluetoothOprationCallback {

	void onConnectSuccess(Context context, Intent intent);

	void onDisconnected(Context context, Intent intent);

	void onSelectAllUser(Context context, Intent intent, List<User> users);

	void onCreateNewUser(int status);

	void onUpdateUser(int status);

	void onDeleteUser(int status);

	void onUserIsExist(int status);

	void onGetUserInfo(User user);

	/**
	 * Overloaded with the list variant below: this one carries only a status byte, and the other
	 * carries the records themselves.
	 */
	void onSelectUserScale(int status);

	/** History records of a user; null when the scale holds none. */
	void onSelectUserScale(List<TestDataInfo> list);

	void onDeleteUserScale(int status);

	/**
	 * Live weight comes with its status, so a caller can tell an unstable reading from a final one
	 * only through that status.
	 */
	void onWeight(int status, double weight);

	void onTestDataInfo(TestDataInfo info);

	void onZero(int status);

	void onReadMacAddress(String mac);

	void onResetScaleParam(int status);

	void onPureGuestMode(int status);

	void onQuitPureGuestMode(int status);

	void onWriteNumber(int status);

	void onReadNumber(String number);
}
