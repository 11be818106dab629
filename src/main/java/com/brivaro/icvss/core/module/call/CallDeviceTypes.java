/*
 * Reports whether a device type code equals one of four fixed values.
 */
package com.brivaro.icvss.core.module.call;

public class CallDeviceTypes {
	public static boolean isSpecialDeviceType(int deviceType){
		
		return deviceType == 38 || deviceType == 42 || deviceType== 44 || deviceType == 50;
	}
}
