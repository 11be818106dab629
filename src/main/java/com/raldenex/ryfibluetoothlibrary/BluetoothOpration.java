/*
 * Drives a body-composition scale over Bluetooth LE: public methods turn requests into hex command
 * strings written through a bound BluetoothService, and scale replies arrive as broadcasts whose
 * space-separated hex tokens are parsed and fanned out to every registered
 * BluetoothOprationCallback. The constructor binds the service and registers the receiver, and
 * onDestroy must undo both; until onServiceConnected runs, bluetoothService is null. Requests and
 * replies are linked only through shared fields: the user list, the TestDataInfo assembled across
 * two packets, and the height, age and openId saved by selectUserScale for later BMI and index
 * calculation. Many replies are acknowledged by writing FA followed by the echoed header tokens.
 */
package com.raldenex.ryfibluetoothlibrary;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.raldenex.ryfibluetoothlibrary.entity.TestDataInfo;
import com.raldenex.ryfibluetoothlibrary.entity.User;
import com.raldenex.ryfibluetoothlibrary.listener.BluetoothOprationCallback;
import com.raldenex.ryfibluetoothlibrary.receiver.RyfitBroadcastReceiver;
import com.raldenex.ryfibluetoothlibrary.service.BluetoothService;
import com.raldenex.ryfibluetoothlibrary.util.VerificationUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BluetoothOpration {

	private static final String TAG = BluetoothOpration.class.getSimpleName();
	private BluetoothDevice device;
	private Context context;
	private BluetoothService bluetoothService;
	/**
	 * Set only when BluetoothService.initialize() succeeds; connect() does nothing while it is
	 * false.
	 */
	private boolean isInitSuccess = false;
	/**
	 * Raw text of the last accepted D0 or B5 packet; an identical repeat of either is dropped,
	 * while other packet types are never compared against it.
	 */
	private String lastData = "";
	/**
	 * Record built from two packets: the first (D0 with token 2 equal to 1, or D1 with an odd
	 * token 2) creates it with time, weight, BMI, fat and water, and the next packet fills the
	 * remaining fields into the same object.
	 */
	private TestDataInfo datainfo;
	/**
	 * Filled by B5 records; cleared by selectAllUser and by an FB A5 reply with status 1.
	 */
	private List<User> listUser = new ArrayList<User>();
	private List<TestDataInfo> listDataInfo = new ArrayList<TestDataInfo>();
	private VerificationUtil mVerificationUtil;
	private List<BluetoothOprationCallback> BOcallbackList;
	/**
	 * One decimal place; the separator follows the default locale, which is why the BMI string is
	 * later passed through replace(',', '.') before parsing.
	 */
	private DecimalFormat df;
	/**
	 * Set by the five-argument selectUserScale and read by setD0; zero means no user was selected,
	 * so BMI and index are skipped.
	 */
	private int scaleAge = 0;
	private int scaleHeight = 0;
	private  String scaleOpenId = "";
	
	/**
	 * Same role as the scale fields, but for history uploads: set by the three-argument
	 * selectUserScale and read by setD1.
	 */
	private int histroyAge = 0;
	private int  histroyHeight = 0;

	public BluetoothOpration(Context context) {
		this.context = context;
		mVerificationUtil = new VerificationUtil(context);
		BOcallbackList = new ArrayList<BluetoothOprationCallback>();
		df= new DecimalFormat("#.#");
		// Binding is asynchronous, so bluetoothService stays null until onServiceConnected; the
		// write methods below, apart from selectAllUser, dereference it without a check and must
		// only be called after that.
		context.bindService(new Intent(context, BluetoothService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
		this.context.registerReceiver(receiver, makeGattUpdateIntentFilter());
	}
	/*
	 * 写入input
	 */
	public void writeNumber(String input) {
		// The input is appended after the prefix unchanged; the scale answers with an A1 reply of
		// status 4, reported through onWriteNumber.
		bluetoothService.WriteValue("A1A5" + input);
	}
	/*
	 * 读取号码编号
	 */
	public void ReadNumber() {
		// Answered by an A1 reply of status 5, whose tokens 3 to 5 are joined and passed to
		// onReadNumber.
		bluetoothService.WriteValue("A15A");
	}
	/*
	 * 置零
	 */
	public void zero() {
		bluetoothService.WriteValue("AA01E5");
	}
	/*
	 * 重置参数
	 */
	public void resetScaleParam() {
		bluetoothService.WriteValue("E4534554");
	}
	/*
	 * 读取Mac地址
	 */
	public void readMacAddress() {
		bluetoothService.WriteValue("E34D4143");
	}
	/*
	 * 退出纯净访客方法
	 */
	public void quitPureGuestMode() {
		bluetoothService.WriteValue("E2");
	}
	/*
	 * 秤进入纯净访客模式
	 */
	public void pureGestMode() {
		bluetoothService.WriteValue("E1");
	}
	/**
	 * 添加回调
	 * @param boCallback
	 */
	public void addBluetoothOprationCallback(BluetoothOprationCallback boCallback){
		// No duplicate check, so a callback added twice is notified twice per event.
		BOcallbackList.add(boCallback);
	}
	/**
	 * 移除回调
	 * @param boCallback
	 */
	public void removeBluetoothOprationCallback(BluetoothOprationCallback boCallback){
		if(BOcallbackList.contains(boCallback)){
			BOcallbackList.remove(boCallback);
		}
	}
	/**
	 * destroy方法
	 */
	public void onDestroy(){
		// Undoes both registrations from the constructor; calling it a second time makes
		// unregisterReceiver throw IllegalArgumentException.
		context.unregisterReceiver(receiver);
		context.unbindService(serviceConnection);
	}

	RyfitBroadcastReceiver receiver = new RyfitBroadcastReceiver(new RyfitBroadcastReceiver.BluetoothListening() {
		
		@Override
		public void actionGattDisconnected(Context context, Intent intent) {
			Log.e(TAG, "断开蓝牙连接");
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onDisconnected(context,intent);
			}
		}
		
		@Override
		public void actionGattConnected(Context context, Intent intent) {
			
		}

		@Override
		public void actionGattServicesDiscovered(Context context, Intent intent) {
			
		}

		@Override
		public void actionDataAvailable(Context context, Intent intent) {
			// Payload is text of hex bytes separated by spaces, e.g. "D2 01 02 BC".
			String data = intent
					.getStringExtra("com.raldenex.ryfibluetoothlibrary.le.EXTRA_DATA");
			if (data != null) {
				try {
				String[] arrayData = data.split(" ");
				// Checked before the length test so that a lone "F8" token, which the
				// arrayData.length >= 2 branch would never see, still triggers the time reply.
				if(data.trim().equals("F8") || arrayData[0].trim().equals("F8")){
					setF8();
					return;
				}
				if (arrayData.length >= 2) {
					if (arrayData[0].equals("FB") && arrayData[1].equals("F8")) {
						for (BluetoothOprationCallback callback : BOcallbackList) {
								callback.onConnectSuccess(context,intent);
						}
					} else if (arrayData[0].equals("D2")) {//监听当前体重重量
						// Live weight readings are not compared with lastData, so every repeat
						// reaches onWeight.
						setD2(arrayData);
					} else if (arrayData[0].equals("D0") && !lastData.equals(data)) {
						lastData = data;
						setD0(arrayData);
					} else if (arrayData[0].equals("FB") && arrayData[1].equals("A5")) {
						// Status 1 reports an empty user list; any other status does nothing here,
						// since user records arrive separately as B5 packets.
						if (Integer.parseInt(arrayData[2], 16) == 1) {
							listUser.clear();
							for (BluetoothOprationCallback callback : BOcallbackList) {
									callback.onSelectAllUser(context,intent,listUser);
							}

						}

					} else if(arrayData[0].equals("B5") && !lastData.equals(data)){
						lastData=data;
						// Each record is stored and acknowledged with FAB5 plus tokens 1 and 2;
						// when those two tokens are equal (e.g. "B5 03 03 ..."), the collected
						// list is delivered.
						setUserData(arrayData);
						bluetoothService.WriteValue("FAB5" + arrayData[1] + arrayData[2]);
						if (arrayData[1].equals(arrayData[2])) {
							for (BluetoothOprationCallback callback : BOcallbackList) {
									callback.onSelectAllUser(context,intent,listUser);
							}
						}
					}
					else if(arrayData[1].equals("A1")){
						setA1(arrayData);
					}else if(arrayData[1].equals("C1")){
						setC1(arrayData);
					}else if(arrayData[0].equals("D1")){
						setD1(arrayData);
					}else if(arrayData[1].equals("C2")){
						setC2(arrayData);
					}else if(arrayData[1].equals("A2")){
						setA2(arrayData);
					}else if(arrayData[1].equals("A3")){
						setA3(arrayData);
					}else if(arrayData[1].equals("A0")){
						setA0(arrayData);
					}
					// Evaluated independently of the chain above, so a packet whose token 1
					// matches here also passes through one of these handlers after any branch
					// above has run.
					if(arrayData[1].equals("A4")){
						setA4(arrayData);
					}else if(arrayData[1].equals("C0")){
						setC0(arrayData);
					}else if(arrayData[1].equals("E1")){
						setE1(arrayData);
					}else if(arrayData[1].equals("E2")){
						setE2(arrayData);
					}else if(arrayData[1].equals("E4")){
						setE4(arrayData);
					}else if(arrayData[1].equals("E3")){
						setE3(arrayData);
					}else if(arrayData[1].equals("E5")){
						setE5(arrayData);
					}
				}
				} catch (NumberFormatException e) {
					Log.e(TAG, "invalid data: " + data);
				} catch (IndexOutOfBoundsException e) {
					Log.e(TAG, "invalid data: " + data);
				}
			}
		}


	});

	public void selectAllUser() {
		if (bluetoothService == null) {
			Log.e(TAG, "bluetoothLService is null!");
			return;
		}
		// The only request method that checks for a missing service; the list is cleared so the
		// coming B5 records start from empty.
		bluetoothService.WriteValue("A5");
		listUser.clear();

	}

	public void createNewUser(String account, String height, String sex,String age) {
		// Height is encoded as half-centimetre steps above 100, truncated: "170" gives
		// (170-100)/0.5 = 140; a non-integer string throws NumberFormatException to the caller.
		double userHeght = (Integer.parseInt(height)-100)/0.5;
		Integer Height =(int) userHeght;
		// Field order here is account, height, sex, age.
		bluetoothService.WriteValue("A1", account, "" + Height, "" + sex, age);
	}

	public void deleteUser(String account) {
		String data = "A2" + account;
		bluetoothService.WriteValue(data);
	}

	public void updateUser(String account, String height, String sex,String age) {
		double userHeght = (Integer.parseInt(height)-100)/0.5;
		Integer Height =(int) userHeght;
		// Uses the same height encoding and field order as createNewUser.
		bluetoothService.WriteValue("A3", account, "" + Height, "" + sex, age);
	}

	public void userIsExist(String account) {
		String data = "A0" + account;
		bluetoothService.WriteValue(data);
	}

	public void getUserInfoByNumber(String account) {
		String data = "A4"+ account;
		bluetoothService.WriteValue(data);
	}
	/**
	 * 选择用户上称
	 * @param account
	 */
	public void selectUserScale(String account, String height, String age,String sex,String openId) {
		// Values are parsed as doubles and truncated for BMI, while the encoded height keeps the
		// fraction first: "170.6" stores 170 but sends (170.6-100)/0.5 = 141.2, cast to 141.
		scaleAge = (int)Double.parseDouble(age);
		scaleHeight = (int)Double.parseDouble(height);
		scaleOpenId = openId;
		double userHeght = (Double.parseDouble(height)-100)/0.5;
		Integer Height = (int)userHeght;
		// Field order here is account, height, age, sex, unlike createNewUser.
		bluetoothService.WriteValue("C0", account, "" + Height, age, sex);
	}
	/**
	 * 选择上传历史数据的用户
	 * @param account
	 */
	public void selectUserScale(String account, String age, String height) {
		// Argument order is age then height; the list is cleared so records from the coming D1
		// packets start fresh.
		histroyAge = (int)Double.parseDouble(age);
		histroyHeight = (int) Double.parseDouble(height);
		listDataInfo.clear();
		bluetoothService.WriteValue("C1" + account);
	}
	/**
	 * 删除秤端的用户
	 * @param account
	 */
	public void deleteUserScale(String account) {
		bluetoothService.WriteValue("C2" + account);
	}
	
	private void setE5(String[] arrayData){
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onZero(Integer.parseInt(arrayData[2],16));
	}
	}
	
	private void setE3(String[] arrayData){
		// Tokens 2 to 7 are reversed: "11 22 33 44 55 66" gives "66:55:44:33:22:11".
		String data=arrayData[7]+":"+arrayData[6]+":"+arrayData[5]+":"+arrayData[4]+":"+arrayData[3]+":"+arrayData[2];
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onReadMacAddress(data);
		}
	}
	
	
	
	private void setE4(String[] arrayData){
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onResetScaleParam(Integer.parseInt(arrayData[2],16));
	}
	}

	
	private void setE2(String[] arrayData){
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onQuitPureGuestMode(Integer.parseInt(arrayData[2],16));
	}
	}
	
	
	private void setE1(String[] arrayData){
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onPureGuestMode(Integer.parseInt(arrayData[2],16));
		}
	}

	/**
	 * 上传用户历史数据
	 * @param arrayData
	 */
	private void setD1(String[] arrayData){
		// An odd token 2 marks the first packet of a record; an even one carries the rest of the
		// same record.
		if(Integer.parseInt(arrayData[2],16)%2!=0){
			datainfo=new TestDataInfo();
			// The four timestamp bytes arrive low byte first: tokens 4 to 7 = 78 56 34 12 rebuild
			// "12345678".
			String hexCode = arrayData[7]+arrayData[6]+arrayData[5]+arrayData[4];
			Integer distance = 946656000;
			distance += Integer.valueOf(Integer.parseInt(hexCode, 16));
			// The int seconds value is widened to long by the 1000L factor, so the millisecond
			// product does not wrap; formatting uses the default time zone.
			Date date = new Date(distance * 1000L);// *1000是精确到毫秒
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String testTime = sdf.format(date);
			Log.i("info", "time:" + testTime);
			datainfo.setTime(testTime);
			String weight = arrayData[8] + arrayData[9];
			// Two tokens form a tenths value: "02" "BC" is 0x02BC = 700, giving 70.0.
			double actualWeight = Integer.parseInt(weight, 16) / 10.0;
			datainfo.setWeight("" + actualWeight);
			if(histroyHeight > 0){
				// Height is in centimetres: 70.0 / (170*170) * 10000 = 24.22, formatted "24.2";
				// without a stored height no BMI is set.
				double bmi=actualWeight / (histroyHeight * histroyHeight) * 10000;
				datainfo.setBmi(df.format(bmi));
			}
			String bf = arrayData[10] + arrayData[11];
			double actualbf = Integer.parseInt(bf, 16) / 10.0;
			datainfo.setBf("" + actualbf);
			String watrer = arrayData[12] + arrayData[13];
			double actualwatrer = Integer.parseInt(watrer, 16) / 10.0;
			datainfo.setWatrer("" + actualwatrer);
		}else{
			String muscle = arrayData[4] + arrayData[5];
			double actualMuscle = Integer.parseInt(muscle, 16) / 10.0;
			datainfo.setMuscle("" + actualMuscle);
			String bone = arrayData[6] + arrayData[7];
			double actualBone = Integer.parseInt(bone, 16) / 10.0;
			datainfo.setBone("" + actualBone);
			String BMR = arrayData[8] + arrayData[9];
			// BMR, visceral value (one token) and body age are whole numbers, not divided by ten.
			Integer actualBMR = Integer.parseInt(BMR, 16);
			datainfo.setBmr(""+actualBMR);
			String sfat = arrayData[10] + arrayData[11];
			double actualsfat = Integer.parseInt(sfat, 16) / 10.0;
			datainfo.setSfat("" + actualsfat);
			String infat = arrayData[12];
			double actualinfat = Integer.parseInt(infat, 16);
			datainfo.setInfat("" + actualinfat);
			String bodyage = arrayData[13];
			Integer actualBodyage = Integer.parseInt(bodyage, 16); 
			datainfo.setBodyage(""+actualBodyage);
			if(histroyHeight>0){
				double ryfitindex = getRyfitIndex(actualinfat,Double.parseDouble(datainfo.getBmi().replace(',', '.')),actualBodyage,histroyAge);
				datainfo.setRyfitIndex(""+ryfitindex);
			}
			// A record enters the list only once its second packet has been applied.
			listDataInfo.add(datainfo);
		}
		if(bluetoothService != null){
			String StrCmd ="";
			StrCmd = arrayData[0]+arrayData[1]+arrayData[2];
			// Echoes the header: "D1 04 02 ..." is acknowledged with "FAD10402".
			bluetoothService.WriteValue("FA"+StrCmd);
			// Equal tokens 1 and 2 mark the final packet; the whole list is delivered and the
			// history height and age are reset to 0.
			if(Integer.parseInt(arrayData[1], 16) == Integer.parseInt(arrayData[2], 16) ){
				for (BluetoothOprationCallback callback : BOcallbackList) {
						callback.onSelectUserScale(listDataInfo);
						histroyAge=0;
						histroyHeight=0;
				}
				return;
			}
		}		
	}
	
	
	
	private void setC1(String[] arrayData){
		// Status 0 reports no history as null; other statuses do nothing here, because the records
		// themselves arrive as D1 packets.
		if(Integer.parseInt(arrayData[2],16) == 0){
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onSelectUserScale(null);
			}
			return;
		}
	}
	
	
	private void setC2(String[] arrayData){
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onDeleteUserScale(Integer.parseInt(arrayData[2],16));
		}
	}

	private void setD2(String[] arrayData){
		String weightData = arrayData[2] + arrayData[3];
		for (BluetoothOprationCallback callback : BOcallbackList) {
			// Token 1 is passed through as an int alongside the weight from tokens 2 and 3 in
			// tenths.
			callback.onWeight(Integer.parseInt(arrayData[1],16), Integer.parseInt(weightData, 16) / 10.0);
		}
	}
	
	private void setD0(String[] arrayData){
		// Cleared on every D0 packet, so the list holds at most the one live record being
		// submitted.
		listDataInfo.clear();
		if (Integer.parseInt(arrayData[2], 16) != 1) {			
			// A second packet without a preceding first packet has nothing to complete and is
			// ignored, without acknowledgement.
			if (datainfo == null) {
				return;
			}
			String muscle = arrayData[4] + arrayData[5];
			double actualMuscle = Integer.parseInt(muscle, 16) / 10.0;
			datainfo.setMuscle("" + actualMuscle);
			String bone = arrayData[6] + arrayData[7];
			double actualBone = Integer.parseInt(bone, 16) / 10.0;
			datainfo.setBone("" + actualBone);
			String BMR = arrayData[8] + arrayData[9];
			Integer actualBMR = Integer.parseInt(BMR, 16);
			datainfo.setBmr(""+actualBMR);
			String sfat = arrayData[10] + arrayData[11];
			double actualsfat = Integer.parseInt(sfat, 16) / 10.0;
			datainfo.setSfat("" + actualsfat);
			String infat = arrayData[12];
			double actualinfat = Integer.parseInt(infat, 16);
			datainfo.setInfat("" + actualinfat);
			String bodyage = arrayData[13];
			Integer actualBodyage = Integer.parseInt(bodyage, 16);
			datainfo.setBodyage(""+actualBodyage);
			// Submission and index calculation only happen after a user was chosen with the
			// five-argument selectUserScale.
			if(scaleAge > 0){
				listDataInfo.add(datainfo);
				mVerificationUtil.submitTestData(listDataInfo, String.valueOf(scaleHeight), scaleOpenId);
				double ryfitIndex = getRyfitIndex(actualinfat,Double.parseDouble(datainfo.getBmi().replace(',', '.')),actualBodyage,scaleAge);
				datainfo.setRyfitIndex(""+ryfitIndex);
			}
			// Every callback receives the record, then the selected height and age are reset to 0.
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onTestDataInfo(datainfo);
					scaleAge=0;
					scaleHeight=0;
			}
		} else {
			datainfo=new TestDataInfo();
			String hexCode = arrayData[7]+arrayData[6]+arrayData[5]+arrayData[4];
			Integer distance = 946656000;
			distance += Integer.valueOf(Integer.parseInt(hexCode, 16));
			Date date = new Date(distance * 1000L);// *1000是精确到毫秒
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String testTime = sdf.format(date);
			Log.i("info", "time:" + testTime);
			datainfo.setTime(testTime);
			String weight = arrayData[8] + arrayData[9];
			double actualWeight = Integer.parseInt(weight, 16) / 10.0;
			datainfo.setWeight("" + actualWeight);
			if(scaleHeight > 0){
				double bmi=actualWeight / (scaleHeight * scaleHeight) * 10000;
				datainfo.setBmi(df.format(bmi));
			}
			String bf = arrayData[10] + arrayData[11];
			double actualbf = Integer.parseInt(bf, 16) / 10.0;
			datainfo.setBf("" + actualbf);
			String watrer = arrayData[12] + arrayData[13];
			double actualwatrer = Integer.parseInt(watrer, 16) / 10.0;
			datainfo.setWatrer("" + actualwatrer);
		}
		// Both D0 packets are acknowledged with FA plus their first three tokens.
		if(bluetoothService != null){
		String StrCmd = arrayData[0]+arrayData[1]+arrayData[2];
		bluetoothService.WriteValue("FA"+StrCmd);
		}
	}
	
	private void setC0(String[] arrayData){
		// Maps status 1 and 0 directly and any other value to -1; setA0, setA2 and setA3 follow
		// the same mapping.
		if (Integer.parseInt(arrayData[2],16) == 1) {
		for (BluetoothOprationCallback callback : BOcallbackList) {
			callback.onSelectUserScale(1);
		}
		return;
	} else if (Integer.parseInt(arrayData[2], 16) == 0) {
		for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onSelectUserScale(0);
		}
		return;
	} else {
		for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onSelectUserScale(-1);
		}
		return;
	}
	}
	
	
	private void setA4(String[] arrayData){
		// Status 1 reports that no user was found; otherwise height, age and sex come from tokens
		// 3 to 5, e.g. height 0x8C = 140 decodes to 140*0.5+100 = 170.
		if (Integer.parseInt(arrayData[2],16) == 1) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onGetUserInfo(null);
			}
			return;
		} else {
			double userHeight=Integer.parseInt(arrayData[3], 16) * 0.5 + 100;
			Integer height=(int)userHeight;
			User user = new User();
			String sex = arrayData[5];
			user.setAge(""+Integer.parseInt(arrayData[4], 16));
			user.setHeight(""+height);
			user.setSex(""+Integer.parseInt(sex, 16));
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onGetUserInfo(user);
			}

		}

	}
	
	
	
	private void setA0(String[] arrayData){
		if (Integer.parseInt(arrayData[2], 16) == 1) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onUserIsExist(1);
			}
		} else if (Integer.parseInt(arrayData[2], 16) == 0) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onUserIsExist(0);
			}
		} else {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onUserIsExist(-1);
			}
		}

		
	}
	
	private void setA3(String[] arrayData){
		if (Integer.parseInt(arrayData[2], 16) == 1) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onUpdateUser(1);
			}
			return;
		} else if (Integer.parseInt(arrayData[2], 16) == 0) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onUpdateUser(0);
			}
			return;
		} else {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onUpdateUser(-1);
			}
			return;
		}

		
	}
	
	
	private void setA2(String[] arrayData){
		if (Integer.parseInt(arrayData[2], 16) == 1) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onDeleteUser(1);
			}
			return;
		} else if (Integer.parseInt(arrayData[2], 16) == 0) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onDeleteUser(0);
			}
			return;
		} else {
			for (BluetoothOprationCallback callback : BOcallbackList) {
					callback.onDeleteUser(-1);
			}
			return;
		}
	
	}
	
	private void setA1(String[] arrayData){
		// Statuses 0 to 3 go to onCreateNewUser, 4 to onWriteNumber and 5 to onReadNumber; other
		// statuses notify nobody.
		if (Integer.parseInt(arrayData[2],16) == 0) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onCreateNewUser(0);
			}
			return;
		} else if (Integer.parseInt(arrayData[2],16) == 1) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onCreateNewUser(1);
			}
			return;
		} else if (Integer.parseInt(arrayData[2],16) == 2) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onCreateNewUser(2);
			}
			return;
		} else if (Integer.parseInt(arrayData[2],16) == 3) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onCreateNewUser(3);
			}
			return;
		} else if (Integer.parseInt(arrayData[2],16) == 4) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onWriteNumber(4);
			}
			return;
		} else if (Integer.parseInt(arrayData[2],16) == 5) {
			for (BluetoothOprationCallback callback : BOcallbackList) {
				callback.onReadNumber(arrayData[3]+arrayData[4]+arrayData[5]);
			}
			return;
		}
		
	}
	
	
	private void setUserData(String[] arrayData){
		// Token layout: 0 command id, 1 account, 2 index, 3 order, 4 encoded height, 5 age, 6 sex,
		// all hex.
		double userHeight=Integer.parseInt(arrayData[4], 16) * 0.5 + 100;
		Integer height=(int)userHeight;
		User user = new User();
		Integer intGroupId = Integer.parseInt(arrayData[0], 16);
		user.setCmdId(""+intGroupId);
		Integer uidValue = Integer.parseInt(arrayData[1], 16);
		user.setAccount(""+uidValue);
		user.setIndex(""+(Integer.parseInt(arrayData[2], 16)));
		user.setNumericalOder(""+(Integer.parseInt(arrayData[3], 16)));
		user.setHeight(""+height);
		user.setAge(""+(Integer.parseInt(arrayData[5], 16)));
		user.setSex(""+(Integer.parseInt(arrayData[6], 16)));
		listUser.add(user);
	}

	private void setF8() {
		String nHexTime = "";

		int nLongTime = (int) ((System.currentTimeMillis()) / 1000);

		// Seconds since the Unix epoch minus the fixed offset 946656000, as uppercase hex.
		String tvContent = Integer.toHexString(nLongTime
				- Integer.valueOf(946656000));

		tvContent = tvContent.toUpperCase();

		// toHexString drops leading zeros, so a result shorter than eight digits sends nothing.
		if (tvContent != null && tvContent.length() == 8) {

			// Reverses byte order to match the timestamps the scale sends: "12345678" becomes
			// "78563412".
			nHexTime = tvContent.substring(6) + tvContent.substring(4, 6) + tvContent.substring(2, 4) + tvContent.substring(0, 2);

		}
		if (nHexTime == null || nHexTime.length() != 8) {
			return;
		}

		if (bluetoothService != null) {

			bluetoothService.WriteValue("FAF8" + nHexTime);

		}
	}

	public void connect(BluetoothDevice device) {
		// Before the service has initialised, the request is silently ignored.
		if (isInitSuccess) {
			bluetoothService.connect(device.getAddress());
		}
	}
	
	/**
	 * 断开蓝牙
	 */
	public void disconnect(){
		if(bluetoothService!=null){
			bluetoothService.disconnect();
		}
	}

	public IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.raldenex.ryfibluetoothlibrary.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.raldenex.ryfibluetoothlibrary.le.ACTION_GATT_DISCONNECTED");
		intentFilter.addAction("com.raldenex.ryfibluetoothlibrary.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.raldenex.ryfibluetoothlibrary.le.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("android.bluetooth.device.action.UUID");
		return intentFilter;
	}
	
	
	/**
	 * Weighted score from the visceral value, BMI, the third argument and the user's age. Example:
	 * visceral 5, BMI 24.2, third argument 30, age 30 gives a = 100-((4.2+20-24)*5+12) = 87, fat
	 * term 100-20 = 80, age term 85, index 80*0.2+87*0.3+85*0.5 = 84.6.
	 */
	private double getRyfitIndex(double falt,double bmi,double yanling,int age){
		double ryfitindex = 0;
		// All three readings at zero yield 0 instead of the weighted formula.
		if(falt==0&&bmi==0&&yanling==0){
		return 0;
		}else{
		double a = (bmi-20);	
		if(a==0){
			a=100;
		}else{
			// BMI within 18 to 24 costs 3 points per unit from 20 (BMI 22 gives 94); below 18 the
			// slope is 5 with 6 extra (BMI 17 gives 89), above 24 it is 5 with 12 extra.
			if(a<0&&a>=-2||a>0&&a<=4){
				a=100-(Math.abs(a))*3;
			}else if(a<-2){
				a=100-((18-a-20)*5+6);
			}else{
				a=100-((a+20-24)*5+12);
			}
		}
		falt=100-falt*4;
		yanling=85-(yanling-age)*2;
		ryfitindex = falt*0.2+a*0.3+yanling*0.5;
		return ryfitindex;
		}
	}
	
	

	ServiceConnection serviceConnection = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			bluetoothService = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			bluetoothService = ((BluetoothService.LocalBinder) service)
					.getService();
			// On failure isInitSuccess stays false, so connect() keeps doing nothing.
			if (!bluetoothService.initialize()) {
				Log.e(TAG, "Unable to initialize Bluetooth");
				return;
			} else {
				isInitSuccess = true;
			}
			// Automatically connects to the device upon successful start-up
			// initialization.
			if (device != null) {
				bluetoothService.connect(device.getAddress());
			}
			Log.e(TAG, "mBluetoothLeService is okay");
		}
	};
}
