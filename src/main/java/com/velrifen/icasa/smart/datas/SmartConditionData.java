/*
 * Serializable holder for one device entry of a smart rule, used both as a condition and as a
 * result, together with its nested state value. All fields are strings set independently. Nothing
 * ties roomId to roomname or checks type, so callers must keep them consistent.
 */
package com.velrifen.icasa.smart.datas;

import java.io.Serializable;

/**
 * 智能的条件或执行结果：设备（类型、地址、名称、房间、网关）及其状态值
 */
public class SmartConditionData implements Serializable {
    private String type;
    private String addr;
    private String devicename;
    private String roomId;
    private String roomname;
    private String hostId;
    /**
     * Nested state, null until setValue. Being Serializable too, it is written along with this
     * object.
     */
    private SmartConditionValueData value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public SmartConditionValueData getValue() {
        return value;
    }

    public void setValue(SmartConditionValueData value) {
        this.value = value;
    }
}
