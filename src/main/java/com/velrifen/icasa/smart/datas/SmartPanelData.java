/*
 * Turns a smart scene into a panel-binding payload and sends it to the RayPanelCreate endpoint.
 * from accepts only a scene whose single condition is of type Pannel or RelayPannel, has a state,
 * and has at least one bound mode. It copies that condition's device details into a Device, looks
 * up the panel key count through FamilyInfoManager, and maps the condition state to the first mode
 * id and to the scene name. Request flattens the result into a map through a Gson round trip and
 * enqueues the caller's Response.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.GsonNoDouble;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SmartPanelData implements Serializable {
    /**
     * update and delete are strings, so these flags hold the text "true" or "false" rather than
     * booleans.
     */
    public final static String DELETE_TRUE = "true";
    public final static String UPDATE_TRUE = "true";
    public final static String UPDATE_FALSE = "false";

    private Device device;
    private String update;
    /**
     * from sets update to "true" and never touches delete, so a converted panel leaves delete
     * null.
     */
    private String delete;

    public static SmartPanelData from(SmartData data) {
        // Zero conditions and several conditions both yield null; only a scene with exactly one
        // condition can become a panel binding.
        if (!(data.getCondition().size() == 1)) {
            return null;
        }
        // The type must match "Pannel" or "RelayPannel" exactly, case included.
        if (!(data.getCondition().get(0).getType().equals("Pannel") || data.getCondition().get(0)
                .getType()
                .equals(
                        "RelayPannel"))) {
            return null;
        }
        // All three must hold: a value, a state inside it, and at least one mode id. Failing any
        // of them falls through to the final return null.
        if (!(data.getCondition().get(0).getValue() == null)
                && !(data.getCondition().get(0).getValue().getState() == null)
                && data.getModeIds().size() > 0) {
            SmartConditionData condition = data.getCondition().get(0);
            SmartPanelData panel = new SmartPanelData();
            panel.setUpdate(UPDATE_TRUE);

            Device device = panel.new Device();
            panel.setDevice(device);

            device.setAddr(condition.getAddr());
            device.setName(condition.getDevicename());
            device.setRoomId(condition.getRoomId());
            device.setRoomname(condition.getRoomname());
            // Stored in whole seconds by integer division: 12345 ms becomes 12.
            device.setTimestamp(System.currentTimeMillis() / 1000);
            device.setType(condition.getType());
            // The panel key count comes from the known equipment with the same address. If no
            // equipment or no extra data is found, panelKeyNum stays 0.
            FamilyInfoData.Equipment thisEquipment =
                    FamilyInfoManager.getInstance().getEquipmentWithAddr(device.getAddr());
            device.setHostId(condition.getHostId());

            if (thisEquipment != null && thisEquipment.getExtra() != null) {
                device.setPanelKeyNum(thisEquipment.getExtra().getPanelKeyNum());
            }

            // Only the first mode id is used. Example: state "2", mode ids [m7, m9] and name
            // "Night" give modecfg {"2": "m7"} and configName {"2": "Night"}; m9 is dropped.
            SmartAutoManualData autoManual = data.getModeIds().get(0);
            // The pressed key state maps to the bound mode and its name
            Map<String, String> modeMap = new HashMap<>();
            modeMap.put(condition.getValue().getState(), autoManual.getModeId());
            device.setModecfg(modeMap);

            Map<String, String> configNameMap = new HashMap<>();
            configNameMap.put(condition.getValue().getState(), data.getName());

            device.setConfigName(configNameMap);

            return panel;
        }

        return null;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    /**
     * Both success hooks have empty bodies, so a successful reply, whether raw string or typed
     * data, is ignored unless a subclass overrides the matching method.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String result) {

        }

        @Override
        protected void onSuccessRsp(T data) {

        }

    }

    public static class Request {

        /**
         * A plain Gson writes the panel to JSON and the GsonNoDouble Gson reads it back as a
         * HashMap, so Device becomes a nested map. Gson writes primitive fields even at their
         * defaults, so unset fields such as heaterType, n_gcm_count and dismiss are sent as 0 or
         * false, while null strings are left out.
         */
        private static Map<String, Object> getMap(SmartPanelData data) {
            Gson gson = new Gson();
            Map<String, Object> map = GsonNoDouble.getGson().fromJson(gson.toJson(data), HashMap.class);
            return map;
        }

        public static void request(SmartPanelData data, Response response) {
            // A null call leaves the request unsent and the callback uncalled.
            Call  call = RetrofitReq.getInstance().getUrl(ApiTable.API.RayPanelCreate.name(), getMap(data));
            if (call != null) {
                call.enqueue(response);
            }
        }

    }

    /**
     * Inner class, created through the enclosing panel as from does. Fields such as brand, areaId,
     * keyId and protocol are never set by from.
     */
    public class Device implements Serializable {

        private String addr;
        private String name;
        private String roomname;
        private String roomId;
        private long timestamp;
        private String type;
        private String brand;
        private int heaterType;
        private String areaId;
        private String keyId;

        private String areaname;
        private int n_gcm_count;
        private String note;
        private boolean dismiss;
        private String hostId;
        /**
         * configName and modecfg are both keyed by the condition state; the first holds the scene
         * name and the second the mode id.
         */
        private Map<String, String> configName;
        private String protocol;
        private Map<String, String> modecfg;
        private int panelKeyNum;

        public int getPanelKeyNum() {
            return panelKeyNum;
        }

        public void setPanelKeyNum(int panelKeyNum) {
            this.panelKeyNum = panelKeyNum;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isDismiss() {
            return dismiss;
        }

        public void setDismiss(boolean dismiss) {
            this.dismiss = dismiss;
        }

        public int getHeaterType() {
            return heaterType;
        }

        public void setHeaterType(int heaterType) {
            this.heaterType = heaterType;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public int getN_gcm_count() {
            return n_gcm_count;
        }

        public void setN_gcm_count(int n_gcm_count) {
            this.n_gcm_count = n_gcm_count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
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

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Map<String, String> getModecfg() {
            return modecfg;
        }

        public void setModecfg(Map<String, String> modecfg) {
            this.modecfg = modecfg;
        }

        public Map<String, String> getConfigName() {
            return configName;
        }

        public void setConfigName(Map<String, String> configName) {
            this.configName = configName;
        }
    }

    /**
     * Value type of SmartListData.modecfg; Gson fills its three strings from the entries of that
     * map.
     */
    public class ModeCfg implements Serializable {
        private String modeName;
        private String modeId;
        private String configName;

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }
    }
}
