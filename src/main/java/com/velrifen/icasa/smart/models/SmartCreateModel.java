/*
 * Holds one row of the scene-creation list: the entry kind, the affected device's type, name, room
 * and status, plus an icon id and View visibility values for the row. The static from fills every
 * field in one pass, picking the icon from the type and deriving the room and arrow visibility
 * from its inputs; callers then read the result through the getters. The setters change a single
 * field and never recompute the derived values, so setting a new room name later leaves
 * roomVisible as it was.
 */
package com.velrifen.icasa.smart.models;

import android.text.TextUtils;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;

public class SmartCreateModel {
    private int type;//创建类型
    private String deviceType;//所控制会影响到的设备类型
    private String deviceName;//所控制会影响到的设备名字
    private String roomName;//所控制会影响到的设备房间
    private String status;//设备的状态
    private int linkResId;//设备的图标
    private int statusVisible;
    private int roomVisible;
    private int forwardVisible;//执行动作的时候显示 箭头
    /**
     * Codes compared in from: 0 and 3 share the manual icon, 1 gets the timing icon, and every
     * other value, 2 included, takes a device icon.
     */
    public final static int TYPE_MANUAL = 0;
    public final static int TYPE_TIME = 1;
    public final static int TYPE_DEVICE = 2;
    public final static int TYPE_AUTO_MANUAL = 3;

    /**
     * deviceType affects the icon only when type is not 0, 1 or 3; for those types it is stored
     * but not looked up.
     */
    public static SmartCreateModel from(int type, String deviceType, String deviceName, String roomName, String status, boolean hasForward) {
        SmartCreateModel createModel = new SmartCreateModel();
        createModel.setType(type);
        createModel.setDeviceType(deviceType);
        createModel.setDeviceName(deviceName);
        createModel.setRoomName(roomName);
        createModel.setStatus(status);
        int linkResId;
        if (type == TYPE_MANUAL || type == TYPE_AUTO_MANUAL) {
            linkResId = R.drawable.list_ic_manual;
        } else if (type == TYPE_TIME) {
            linkResId = R.drawable.list_ic_timing;
        } else {
            // Uses the first entry of the array returned for the device type, so that array must
            // be non-empty or this line throws ArrayIndexOutOfBoundsException.
            linkResId = ImageViewAttrAdapter.getDeviceResIds(deviceType)[0];
        }
        createModel.setLinkResId(linkResId);
        // Status is shown for every row, whatever the status string holds, null included.
        createModel.setStatusVisible(View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", and GONE also removes the label's space
        // from the layout.
        createModel.setRoomVisible(TextUtils.isEmpty(roomName) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the arrow's width, so rows with and without an arrow
        // stay aligned.
        createModel.setForwardVisible(hasForward ? View.VISIBLE : View.INVISIBLE);
        return createModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLinkResId() {
        return linkResId;
    }

    public void setLinkResId(int linkResId) {
        this.linkResId = linkResId;
    }

    public int getStatusVisible() {
        return statusVisible;
    }

    public void setStatusVisible(int statusVisible) {
        this.statusVisible = statusVisible;
    }

    public int getRoomVisible() {
        return roomVisible;
    }

    public void setRoomVisible(int roomVisible) {
        this.roomVisible = roomVisible;
    }

    public int getForwardVisible() {
        return forwardVisible;
    }

    public void setForwardVisible(int forwardVisible) {
        this.forwardVisible = forwardVisible;
    }
}
