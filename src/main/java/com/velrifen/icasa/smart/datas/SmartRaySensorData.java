/*
 * Rebuilds a light-sensor linkage from a parsed SmartData and sends it as a create request. from()
 * copies three entries into one nested Device tree: the sensor itself (result 0), the linked light
 * device (condition 0) and, if present, the linked switch (result 1). link() fills the
 * DeviceStatus and DeviceProp parts that both linked kinds share. Request then turns the whole
 * object into a map, with whole numbers kept whole, and posts it under the RayPanelCreate API.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.GsonNoDouble;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 光照传感器联动（灵光）：传感器设备关联的光照条件设备和单路开关，发往 RayPanelCreate
 */
public class SmartRaySensorData implements Serializable {
    private Device device;
    /**
     * Starts as SmartPanelData.UPDATE_TRUE and has no setter, so every instance that is sent
     * carries that value.
     */
    private String update = SmartPanelData.UPDATE_TRUE;

    /**
     * 由 SmartListManager 解析出的智能还原：结果0为传感器本身，条件0为联动的光照设备，结果1为联动的开关
     */
    public static SmartRaySensorData from(SmartData data) {
        // Both lists must be non-empty. With no result there is no sensor, and with no condition
        // there is no light device, so the caller gets null instead of a partial object.
        if (data.getResult().size() == 0 || data.getCondition().size() == 0) {
            return null;
        }
        SmartConditionData sensor = data.getResult().get(0);
        Device device = new Device();
        device.addr = sensor.getAddr();
        device.name = sensor.getDevicename();
        device.type = sensor.getType();
        device.hostId = sensor.getHostId();
        device.roomId = sensor.getRoomId();
        device.roomname = sensor.getRoomname();
        // keyId and configName come from the smart itself, not from the sensor entry.
        device.keyId = data.getKeyId();
        device.configName = data.getName();
        // A sensor entry without a value leaves state null rather than failing.
        device.state = sensor.getValue() != null ? sensor.getValue().getState() : null;
        device.linkLightSensor = link(new LinkLightSensor(), data.getCondition().get(0));
        // The switch is optional. With a single result, linkOnlyOneSwitch stays null.
        if (data.getResult().size() > 1) {
            SmartConditionData switchData = data.getResult().get(1);
            LinkOnlyOneSwitch linkSwitch = link(new LinkOnlyOneSwitch(), switchData);
            // link() has just set deviceStatus, so it is never null here. The three link states
            // are copied only when the switch entry has a value; otherwise linked stays null.
            if (switchData.getValue() != null) {
                linkSwitch.deviceStatus.linked = new Linked();
                linkSwitch.deviceStatus.linked.link1 = switchData.getValue().getState();
                linkSwitch.deviceStatus.linked.link2 = switchData.getValue().getState2();
                linkSwitch.deviceStatus.linked.link3 = switchData.getValue().getState3();
            }
            device.linkOnlyOneSwitch = linkSwitch;
        }
        SmartRaySensorData sensorData = new SmartRaySensorData();
        sensorData.device = device;
        return sensorData;
    }

    /**
     * Generic over LinkLightSensor, so the same filling serves LinkOnlyOneSwitch and the caller
     * keeps the subclass type. Any existing deviceStatus and deviceProp are replaced.
     */
    private static <T extends LinkLightSensor> T link(T link, SmartConditionData data) {
        link.deviceStatus = new DeviceStatus();
        link.deviceStatus.hostId = data.getHostId();
        link.deviceStatus.type = data.getType();
        link.deviceStatus.addr = data.getAddr();
        link.deviceStatus.name = data.getDevicename();
        link.deviceProp = new DeviceProp();
        link.deviceProp.roomId = data.getRoomId();
        link.deviceProp.roomname = data.getRoomname();
        return link;
    }

    public Device getDevice() {
        return device;
    }

    public String getUpdate() {
        return update;
    }

    /**
     * Shape of the request body. With no naming annotations, Gson uses these field names as the
     * JSON keys, so renaming a field changes what is sent.
     */
    public static class Device implements Serializable {
        private String addr;
        private String name;
        private String type;
        private String hostId;
        private String roomId;
        private String roomname;
        private String keyId;
        private String configName;
        private String state;
        private LinkLightSensor linkLightSensor;
        private LinkOnlyOneSwitch linkOnlyOneSwitch;

        public void setLinkLightSensor(LinkLightSensor linkLightSensor) {
            this.linkLightSensor = linkLightSensor;
        }

        public void setLinkOnlyOneSwitch(LinkOnlyOneSwitch linkOnlyOneSwitch) {
            this.linkOnlyOneSwitch = linkOnlyOneSwitch;
        }
    }

    /**
     * 联动的光照设备
     */
    public static class LinkLightSensor implements Serializable {
        DeviceStatus deviceStatus;
        DeviceProp deviceProp;

        public DeviceStatus getDeviceStatus() {
            return deviceStatus;
        }

        public DeviceProp getDeviceProp() {
            return deviceProp;
        }
    }

    /**
     * 联动的单路开关，linked 为其各路状态
     */
    public static class LinkOnlyOneSwitch extends LinkLightSensor {
    }

    public static class DeviceStatus implements Serializable {
        private String hostId;
        private String type;
        private String addr;
        private String name;
        /**
         * Filled only for the linked switch. For the light device it stays null, and default Gson
         * leaves null fields out of the JSON.
         */
        private Linked linked;

        public String getHostId() {
            return hostId;
        }

        public String getType() {
            return type;
        }

        public String getAddr() {
            return addr;
        }

        public String getName() {
            return name;
        }

        public Linked getLinked() {
            return linked;
        }
    }

    public static class DeviceProp implements Serializable {
        private String roomId;
        private String roomname;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomname() {
            return roomname;
        }
    }

    public static class Linked implements Serializable {
        private String link1;
        private String link2;
        private String link3;

        public String getLink1() {
            return link1;
        }

        public String getLink2() {
            return link2;
        }

        public String getLink3() {
            return link3;
        }
    }

    /**
     * The raw result string is ignored here; subclasses supply whatever else ReqCallback needs.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String result) {
        }
    }

    public static class Request {

        private static Map<String, Object> getMap(SmartRaySensorData data) {
            // Round trip: plain Gson writes the object as JSON, then GsonNoDouble reads it back
            // into nested HashMaps. A whole number such as 1 therefore stays an Integer instead of
            // becoming 1.0.
            return GsonNoDouble.getGson().fromJson(new Gson().toJson(data), HashMap.class);
        }

        public static void request(SmartRaySensorData data, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.RayPanelCreate.name(), getMap(data));
            // getUrl may return null. In that case nothing is sent and response is never called.
            if (call != null) {
                call.enqueue(response);
            }
        }
    }
}
