/*
 * Holds one smart configuration entry with every field Gson may fill in, covering modes, panels,
 * light-sensor links, conditions and timed tasks, and exposes each field through plain getters and
 * setters. Request.request asks endpoint A2 about a single host by sending a one-key map. The
 * caller's Response receives the reply through the enqueued Retrofit call.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SmartListData implements Serializable {
    private String reaction;
    /**
     * Kept as a raw JsonElement so any JSON shape (string, object or array) is stored unparsed;
     * readers must check its kind before converting it.
     */
    private JsonElement configName;

    private String name;
    private String modeId;
    /**
     * Same shape as SmartManualData.Mode.devicelist, where SmartManualData.from keys each device
     * list by host id.
     */
    private Map<String, List<SmartManualData.ModeDevice>> devicelist;
    private String hostId;
    /**
     * Primitive long, so an absent key leaves 0 rather than null.
     */
    private long timestamp;
    /**
     * Boxed so that a missing id stays null and can be told apart from 0.
     */
    private Integer id;
    private List<SmartAutoManualData> taskModeId;
    /**
     * Values decode into SmartPanelData.ModeCfg, which carries a mode id, a mode name and a config
     * name for each key.
     */
    private Map<String, SmartPanelData.ModeCfg> modecfg;
    private String keyId;
    private String addr;
    private String roomname;
    private String state;
    private String roomId;
    /**
     * The JSON key is "switch", a Java keyword, so the field is named on and mapped by the
     * annotation; getOn and setOn read and write that key's value.
     */
    @SerializedName("switch") private String on;

    private String allHostId;

    /**
     * Both link fields use nested types of SmartRaySensorData and stay null unless the JSON
     * contains them.
     */
    private SmartRaySensorData.LinkLightSensor linkLightSensor;
    private SmartRaySensorData.LinkOnlyOneSwitch linkOnlyOneSwitch;

    private String type;

    /**
     * condition and result share one element type, SmartConditionData, with each list grouped
     * under a string key.
     */
    private Map<String, List<SmartConditionData>> condition;
    private Map<String, List<SmartConditionData>> result;

    /**
     * Each repeat entry is a string-to-string map; the list is null when the key is absent.
     */
    private List<Map<String, String>> repeat;
    private String triggerTime;
    /**
     * Like timestamp, a primitive that defaults to 0 when the key is missing.
     */
    private long taskTimeStamp;

    /**
     * Each list element is a map, so one entry can carry several keyed SmartDataEffectiveTime
     * values.
     */
    private List<Map<String, SmartDataEffectiveTime>> effectiveTime;
    private String conditionStatus;

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public Map<String, List<SmartManualData.ModeDevice>> getDevicelist() {
        return devicelist;
    }

    public void setDevicelist(Map<String, List<SmartManualData.ModeDevice>> devicelist) {
        this.devicelist = devicelist;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<SmartAutoManualData> getTaskModeId() {
        return taskModeId;
    }

    public void setTaskModeId(List<SmartAutoManualData> taskModeId) {
        this.taskModeId = taskModeId;
    }

    public JsonElement getConfigName() {
        return configName;
    }

    public void setConfigName(JsonElement configName) {
        this.configName = configName;
    }

    public String getAllHostId() {
        return allHostId;
    }

    public void setAllHostId(String allHostId) {
        this.allHostId = allHostId;
    }

    public SmartRaySensorData.LinkLightSensor getLinkLightSensor() {
        return linkLightSensor;
    }

    public void setLinkLightSensor(SmartRaySensorData.LinkLightSensor linkLightSensor) {
        this.linkLightSensor = linkLightSensor;
    }

    public SmartRaySensorData.LinkOnlyOneSwitch getLinkOnlyOneSwitch() {
        return linkOnlyOneSwitch;
    }

    public void setLinkOnlyOneSwitch(SmartRaySensorData.LinkOnlyOneSwitch linkOnlyOneSwitch) {
        this.linkOnlyOneSwitch = linkOnlyOneSwitch;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Map<String, SmartPanelData.ModeCfg> getModecfg() {
        return modecfg;
    }

    public void setModecfg(Map<String, SmartPanelData.ModeCfg> modecfg) {
        this.modecfg = modecfg;
    }

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Map<String, String>> getRepeat() {
        return repeat;
    }

    public void setRepeat(List<Map<String, String>> repeat) {
        this.repeat = repeat;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    public long getTaskTimeStamp() {
        return taskTimeStamp;
    }

    public void setTaskTimeStamp(long taskTimeStamp) {
        this.taskTimeStamp = taskTimeStamp;
    }

    public List<Map<String, SmartDataEffectiveTime>> getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(List<Map<String, SmartDataEffectiveTime>> effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(String conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    public Map<String, List<SmartConditionData>> getCondition() {
        return condition;
    }

    public void setCondition(Map<String, List<SmartConditionData>> condition) {
        this.condition = condition;
    }

    public Map<String, List<SmartConditionData>> getResult() {
        return result;
    }

    public void setResult(Map<String, List<SmartConditionData>> result) {
        this.result = result;
    }

    /**
     * Gives onSuccess(String) an empty body, so a raw string success is dropped unless a subclass
     * overrides it.
     */
    public static abstract class Response<T> extends ReqCallback<T> {

        @Override protected void onSuccess(String data) {
        }

    }

    public static class Request {

        /**
         * The map has exactly one key, hostId; a null id is still stored, as HashMap accepts null
         * values.
         */
        private static Map<String, Object> getMap(String hostId) {
            Map<String, Object> map = new HashMap<>();
            map.put("hostId", hostId);
            return map;
        }

        public static void request(String hostId, Response response) {
            // When getUrl yields no call, the request is silently skipped and response is never
            // called.
            Call  call = RetrofitReq.getInstance().getUrl(ApiTable.API.A2.name(), getMap(hostId));
            if (call != null) {
                call.enqueue(response);
            }
        }

    }

}
