/*
 * Derives a doorbell's numeric device type from its MAC address and holds the device type
 * constants. getR23DeviceType converts the hex MAC to a number with hex2Dec, then scans the
 * MAC_ADDR ranges in order using the inclusive rangeInDefined test. The first matching row is
 * mapped through DEVICE_TYPE. Any address that lacks the prefix or matches no range gets
 * TYPE_WIFI_DOOR_A21.
 */
package com.brivaro.icvss.core.module.user;

import com.brivaro.icvss.utils.ELog;

public class BuddyType {
	//用 mac 地址来识别无线门铃
	private  static final String MAC_ADDR[][] = {
		{"e0d31a003000","e0d31a0090A0"},  //R20无线门铃的MAC范围
		{"e0d31a00f000","e0d31a00ffff"},
		{"e0d31affff00","e0d31affff2f"},
		{"e0d31a020000","e0d31a0290a0"},  //R22无线门铃的MAC范围
		{"e0d31affff40","e0d31affff6f"},
		{"e0d31a02f000","e0d31a02ffff"},  
		{"e0d31a040000","e0d31a0490a0"},   
		{"e0d31affff70","e0d31affff8f"},
		{"e0d31a04f000","e0d31a04ffff"},
		{"e0d31a120000","e0d31a1290a0"},
		{"e0d31afffe00","e0d31afffe1f"},
		{"e0d31a12f000","e0d31a12ffff"},
		{"e0d31a030000","e0d31a0390a0"},
		{"e0d31afffe20","e0d31afffe3f"},
		{"e0d31a03f000","e0d31a03ffff"},  
		{"e0d31a090000","e0d31a0990a0"},
		{"e0d31afffe40","e0d31afffe5f"},
		{"e0d31a09f000","e0d31a09ffff"}, 
		{"e0d31a060000","e0d31a0690a0"}, 
		{"e0d31afffe60","e0d31afffe7f"},
		{"e0d31a06f000","e0d31a06ffff"},
		{"e0d31a100000","e0d31a1090a0"},
		{"e0d31affffb0","e0d31affffcf"},
		{"e0d31a10f000","e0d31a10ffff"},
		{"e0d31a110000","e0d31a1190a0"},
		{"e0d31affffd0","e0d31affffef"},
		{"e0d31a11f000","e0d31a11ffff"},
		{"e0d31a070000","e0d31a0790a0"},
		{"e0d31afffe80","e0d31afffe9f"},
		{"e0d31a07f000","e0d31a07ffff"},
		{"e0d31a160000","e0d31a1690a0"},
		{"e0d31afffea0","e0d31afffebf"},
		{"e0d31a16f000","e0d31a16ffff"},
		{"e0d31afffa00","e0d31afffdff"},
		{"e0d31afffec0","e0d31afffedf"},
		{"e0d31afffec0","e0d31afffedf"}
	};	
	
	/**
	 * use mac addresses to indentify the wifi doorbells' model
	 * @param macAddr   The string format of mac address without ":"; ex. "e0d31affff0f"
	 * @return	the matching TYPE_WIFI_DOOR_... value, TYPE_WIFI_DOOR_A21 if no range matches
	 */
	public static int getR23DeviceType(String macAddr){
		// indexOf finds the prefix anywhere in the string, not only at the start, and the check is
		// case-sensitive, so an upper-case address takes this early return.
		if(macAddr.indexOf("e0d31a")==-1 ){
			return TYPE_WIFI_DOOR_A21;
		}
		long macDecVal = hex2Dec(macAddr);
		int deviceType = -1;
		for(int i=0; i< MAC_ADDR.length; i++){ 
			// Bounds are parsed from the table on every pass; the first matching row wins, so row
			// order decides between overlapping or repeated ranges.
			if(rangeInDefined(macDecVal, Long.parseLong(MAC_ADDR[i][0],16), 
					Long.parseLong(MAC_ADDR[i][1],16))){
				// Rows come in groups of three per type: "e0d31a020010" falls in row 3
				// (e0d31a020000 to e0d31a0290a0), and 3/3 = 1 selects TYPE_WIFI_DOOR_R22, which is
				// 5.
				deviceType = DEVICE_TYPE[i/3];
				break;
			}
		}
		// -1 remains when no row matched, and that case also falls back to A21.
		if(deviceType == -1 || deviceType == 0){
			deviceType = TYPE_WIFI_DOOR_A21;
		}
		return deviceType;
	}
	
	// one entry for every three MAC_ADDR ranges
	private static final int DEVICE_TYPE[] = {
			BuddyType.TYPE_WIFI_DOOR_R20, BuddyType.TYPE_WIFI_DOOR_R22, BuddyType.TYPE_WIFI_DOOR_R22E, BuddyType.TYPE_WIFI_DOOR_A23,
			BuddyType.TYPE_WIFI_DOOR_R230, BuddyType.TYPE_WIFI_DOOR_R231, BuddyType.TYPE_WIFI_DOOR_R233, BuddyType.TYPE_WIFI_DOOR_A19, 
			BuddyType.TYPE_WIFI_DOOR_A21, BuddyType.TYPE_WIFI_DOOR_R26, BuddyType.TYPE_WIFI_DOOR_R26F, BuddyType.TYPE_WIFI_DOOR_R22Q,
			BuddyType.TYPE_WIFI_DOOR_T21, BuddyType.TYPE_WIFI_DOOR_H5, BuddyType.TYPE_WIFI_DOOR_E600, BuddyType.TYPE_WIFI_DOOR_D100
			};
	
	
	/**
	 * Device type codes; DEVICE_TYPE draws its entries from the door codes, and getR23DeviceType
	 * returns these same numbers.
	 */
	public static final int TYPE_CLIENT = 4;
	
	public static final int TYPE_CAMERA_C01 = 9;  //Wi-Fi摄像头 C01
	
	public static final int TYPE_WIFI_DOOR_R20 = 3;   //R20
	public static final int TYPE_WIFI_DOOR_R21 = 7;   //R21
	public static final int TYPE_WIFI_DOOR_R22 = 5;   //R22
	public static final int TYPE_WIFI_DOOR_R22E = 6;  //R22E
	public static final int TYPE_WIFI_DOOR_R22D = 20;  //R22D
	public static final int TYPE_WIFI_DOOR_R23E = 10;  //R23E
	public static final int TYPE_WIFI_DOOR_A19 = 8;
	public static final int TYPE_WIFI_DOOR_R16W = 12;
	public static final int TYPE_WIFI_DOOR_R26 = 11;		//R26
	public static final int TYPE_WIFI_DOOR_A21 = 13;
	public static final int TYPE_WIFI_DOOR_A23 = 14;
	public static final int TYPE_WIFI_DOOR_R230 = 15;
	public static final int TYPE_WIFI_DOOR_R231 = 16;
	public static final int TYPE_WIFI_DOOR_R233 = 17;
	public static final int TYPE_WIFI_DOOR_A27 = 39;
	public static final int TYPE_WIFI_DOOR_R26F = 18;   //R26F
	public static final int TYPE_WIFI_DOOR_R22Q = 19;   //R22Q
	public static final int TYPE_WIFI_DOOR_T21 = 46;    //T21
	public static final int TYPE_WIFI_DOOR_H5 =  44;     //H5
	public static final int TYPE_WIFI_DOOR_E600 =  1005;
	public static final int TYPE_WIFI_DOOR_D100 =  1004;

	public static final int TYPE_WIFI_DOOR_CE200 = 52;
	public static final int TYPE_WIFI_DOOR_S2 = 38;     //S2
	public static final int TYPE_WIFI_DOOR_R27 = 41;     //R27
	public static final int TYPE_WIFI_DOOR_S1_PRO = 42;     //S1PRO
	public static final int TYPE_WIFI_DOOR_H8 = 50;     //H8
	
	/**
	 * True exactly when min <= current <= max, bounds included: for min 3, max 9 and current 5
	 * both sides are 5; for current 10 they are 10 and 9.
	 */
	private static boolean rangeInDefined(long current , long min, long max){
	    return Math.max(min,current) == Math.min(max, current);
	}
	
	private static final String PREFIX = "e0d31a";

	/**
	 * Reads the string as base 16, upper-casing first so a-f and A-F both count; a 12-digit MAC is
	 * 48 bits and fits in a long.
	 */
	private static long hex2Dec(String src){
		long decVal = 0L;
		String moduleNo = src.toUpperCase();
		for(int i=0; i<moduleNo.length();i++){
			char c = moduleNo.charAt(i);
			int tmp;
			if(c >= 48 && c <= 57){
				tmp = c - 48;
			}
			else if(c >= 65 && c <= 70){
				tmp = c - 65 + 10;
			}
			else{
				ELog.e("user", "error char: ", c);
				// A non-hex character ends parsing with the value so far, so "e0:d3" yields 0xE0,
				// which is 224, rather than an error.
				return decVal;
			}
			decVal = decVal*16 + tmp;
		}
		return decVal;
	}
	
}
