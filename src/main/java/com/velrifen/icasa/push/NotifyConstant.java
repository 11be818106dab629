/*
 * Holds the notification id and broadcast action for doorbell calls.
 */
package com.velrifen.icasa.push;

public class NotifyConstant {

    /**
     * 门铃通知以及对应的广播Action
     */
    public static int DoorBellID = 403020;
    public static String DoorBellAction = "doorbellcall";
}
