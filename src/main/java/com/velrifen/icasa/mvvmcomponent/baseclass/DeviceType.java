/*
 * Static final strings naming four kinds of climate device, for other code to compare device type
 * values against.
 */
package com.velrifen.icasa.mvvmcomponent.baseclass;

public class DeviceType {
    public static final String DEVICE_AIR_SYSTEM = "AirSystem";                 // 新风
    public static final String DEVICE_AIR_CONDITION = "AirCondition";           // 空调
    public static final String DEVICE_CAC = "CAC";                              // 中央空调
    public static final String DEVICE_FLOOR_HEATING = "FloorHeating";           // 地暖
}
