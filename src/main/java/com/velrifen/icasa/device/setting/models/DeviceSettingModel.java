/*
 * Holds what a device settings screen displays: names, firmware versions, address, timezone, and
 * an Android View visibility constant for each optional row. The static factory copies fields from
 * an equipment record and looks up room and host names through the shared family info manager. It
 * then picks which rows show from the equipment type. The separator line's visibility is worked
 * out last from the host, version and address visibilities, so those must be settled before it.
 */
package com.velrifen.icasa.device.setting.models;

import android.view.View;

import com.velrifen.icasa.constants.DeviceType;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

public class DeviceSettingModel {
    private String deviceName;
    private String roomName;
    private String hostName;
    private String softVer;
    private String hardVer;

    private String address;
    /**
     * addrVisibility, timezoneVisibility, hostVisibility, verVisibility and lineVisibility each
     * hold View.VISIBLE or View.GONE, as set by from.
     */
    private int addrVisibility;

    private String timezone;
    private int timezoneVisibility;

    private int hostVisibility;
    private int verVisibility;
    private int lineVisibility;

    /**
     * The timezone argument is stored only for Gateway and WifiGateway; for any other type it is
     * ignored and getTimezone returns null.
     */
    public static DeviceSettingModel from(FamilyInfoData.Equipment equipment, String timezone) {
        DeviceSettingModel model = new DeviceSettingModel();
        model.setDeviceName(equipment.getName());
        // The room lookup takes a string id, so the equipment's room id goes through
        // String.valueOf first.
        model.setRoomName(FamilyInfoManager.getInstance().getRoomNameWithRoomId(String.valueOf(equipment.getRoomId())));
        model.setHostName(FamilyInfoManager.getInstance().getHostNameWithHostId(equipment.getHostId()));
        model.setSoftVer(equipment.getSoftwareVer());
        model.setHardVer(equipment.getHardwareVer());
        model.setAddress(equipment.getAddress());

        // Defaults apply to ordinary devices: host and versions shown, address and timezone hidden.
        model.setHostVisibility(View.VISIBLE);
        model.setVerVisibility(View.VISIBLE);
        model.setAddrVisibility(View.GONE);
        model.setTimezoneVisibility(View.GONE);

        // Gateways are hosts themselves, so the host row hides and only they show a timezone; for
        // all others timezoneVisibility stays View.GONE.
        if (equipment.getEquipmentType().equals("Gateway") || equipment.getEquipmentType().equals("WifiGateway")) {
            model.setHostVisibility(View.GONE);
            model.setTimezoneVisibility(View.VISIBLE);
            model.setTimezone(timezone);
        } else if (DeviceType.isNoHostDevice(equipment.getEquipmentType())) {
            model.setHostVisibility(View.GONE);
            model.setVerVisibility(View.GONE);

            if (equipment.getEquipmentType().equals("Camera") || equipment.getEquipmentType().equals("WifiWise"))
                model.setAddrVisibility(View.VISIBLE);
        }
        // The line stays visible if the host, version or address row is visible, and the timezone
        // row is not considered. For example, a Gateway keeps its versions visible, so the line
        // shows. A no-host device other than Camera or WifiWise hides all three rows, so the line
        // is GONE.
        model.setLineVisibility(((model.getHostVisibility() != View.VISIBLE) && (model.getVerVisibility() != View.VISIBLE) && (model.getAddrVisibility() != View.VISIBLE)) ? View.GONE : View.VISIBLE);
        return model;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getSoftVer() {
        return softVer;
    }

    public void setSoftVer(String softVer) {
        this.softVer = softVer;
    }

    public String getHardVer() {
        return hardVer;
    }

    public void setHardVer(String hardVer) {
        this.hardVer = hardVer;
    }

    public int getHostVisibility() {
        return hostVisibility;
    }

    public void setHostVisibility(int hostVisibility) {
        this.hostVisibility = hostVisibility;
    }

    public int getVerVisibility() {
        return verVisibility;
    }

    public void setVerVisibility(int verVisibility) {
        this.verVisibility = verVisibility;
    }

    public int getLineVisibility() {
        return lineVisibility;
    }

    public void setLineVisibility(int lineVisibility) {
        this.lineVisibility = lineVisibility;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddrVisibility() {
        return addrVisibility;
    }

    public void setAddrVisibility(int addrVisibility) {
        this.addrVisibility = addrVisibility;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getTimezoneVisibility() {
        return timezoneVisibility;
    }

    public void setTimezoneVisibility(int timezoneVisibility) {
        this.timezoneVisibility = timezoneVisibility;
    }
}
