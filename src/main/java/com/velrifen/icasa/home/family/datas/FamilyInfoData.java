/*
 * Holds the house returned by the server, plus the requests that fetch it, fetch another house,
 * switch the current one, or read one gateway's devices. Every request builds a map and goes
 * through enqueue, which resolves the API name and queues the call; results come back on the
 * caller's Response. The nested classes mirror the answer: a House holds rooms and members, each
 * Room its equipment, and each Equipment an optional Extra with panel data. Room and Equipment
 * have setters, so a received copy can be edited in place.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 家庭信息：房屋、房间、设备、成员
 */
public class FamilyInfoData {
    /**
     * Has no setter; only the getter exposes it.
     */
    private House house;

    public House getHouse() {
        return house;
    }

    public static class Request {
        /**
         * 获取当前家庭及设备状态
         */
        public static void request(boolean showLoading, Response response) {
            // The progress indicator is shown only when asked and only when Constant.toastUtils
            // exists. Nothing here hides it, so the response handler has to.
            if (showLoading && Constant.toastUtils != null) {
                Constant.toastUtils.showProgress("");
            }
            // Sends no parameters; unlike the houseId overload, this one can show progress.
            enqueue(ApiTable.API.ShowCurrentHouseAndEqVlue.name(), new HashMap<>(), response);
        }

        /**
         * 获取指定家庭信息，不切换当前家庭
         */
        public static void request(String houseId, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            enqueue(ApiTable.API.ShowCurrentHouse.name(), map, response);
        }

        /**
         * 切换当前家庭
         */
        public static void update(String houseId, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            // Same single-key map as request(String, Response); only the API name, SwitchHouse,
            // tells them apart.
            enqueue(ApiTable.API.SwitchHouse.name(), map, response);
        }

        /**
         * 获取当前家庭中某个网关下的设备状态
         */
        public static void requestByHostId(String hostId, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("hostId", hostId);
            enqueue(ApiTable.API.ShowCurrentHouseAndEqVlue3.name(), map, response);
        }

        /**
         * Shared by all four requests. A null call from getUrl drops the request without calling
         * the Response.
         */
        private static void enqueue(String api, Map<String, Object> map, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(api, map);
            if (call != null) {
                call.enqueue(response);
            }
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        /**
         * An empty default, so subclasses need not override onSuccess(String).
         */
        @Override
        protected void onSuccess(String response) {
        }
    }

    /**
     * Top of the answer tree. rooms and members may be null if they are absent from the answer,
     * since nothing here gives them defaults.
     */
    public static class House {
        private String id;
        private String name;
        private String address;
        private List<Room> rooms;
        private List<Member> members;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public List<Room> getRooms() {
            return rooms;
        }

        public List<Member> getMembers() {
            return members;
        }
    }

    /**
     * Each room carries its own equipment list; setEquipments replaces it by reference.
     */
    public static class Room {
        private String id;
        private String houseId;
        private String name;
        private String roomType;
        private List<Equipment> equipments;

        public String getId() {
            return id;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public List<Equipment> getEquipments() {
            return equipments;
        }

        public void setEquipments(List<Equipment> equipments) {
            this.equipments = equipments;
        }
    }

    /**
     * Serializable together with Extra and LightAdjustPanelDevice, which it refers to, so a whole
     * device can go into an Intent or Bundle. A non-serializable field added here, or in those
     * classes, would make that fail at runtime.
     */
    public static class Equipment implements Serializable {
        private String id;
        private String houseId;
        /**
         * roomId is an int while id and houseId are strings; it stays 0 if never set.
         */
        private int roomId;
        private String roomName;
        private String name;
        private String address;
        private String equipmentType;
        private String hostId;
        /**
         * "0" 在线，"1" 离线，未取得状态时为 null
         */
        private String offline;
        private Extra extra;
        private String hardwareVer;
        private String softwareVer;

        public String getId() {
            return id;
        }

        public String getHouseId() {
            return houseId;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public String getHostId() {
            return hostId;
        }

        public String getOffline() {
            return offline;
        }

        /**
         * 未取得状态时视为离线
         */
        public String getOfflineNonNull() {
            // For example, offline null gives "1" and "0" stays "0". Use this instead of
            // getOffline wherever an unknown state must not show as online.
            return offline != null ? offline : "1";
        }

        /**
         * Accepts null, which getOfflineNonNull then reads as "1".
         */
        public void setOffline(String offline) {
            this.offline = offline;
        }

        public Extra getExtra() {
            return extra;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }

        public String getHardwareVer() {
            return hardwareVer;
        }

        public void setHardwareVer(String hardwareVer) {
            this.hardwareVer = hardwareVer;
        }

        public String getSoftwareVer() {
            return softwareVer;
        }

        public void setSoftwareVer(String softwareVer) {
            this.softwareVer = softwareVer;
        }
    }

    /**
     * Both fields may be unset: panelKeyNum stays 0 and result stays null, since nothing here
     * gives them defaults.
     */
    public static class Extra implements Serializable {
        private int panelKeyNum;
        private List<LightAdjustPanelDevice> result;

        public int getPanelKeyNum() {
            return panelKeyNum;
        }

        public List<LightAdjustPanelDevice> getResult() {
            return result;
        }
    }

    /**
     * 调光面板联动的设备
     */
    public static class LightAdjustPanelDevice implements Serializable {
        private String devicename;
        private String roomname;
        private String type;

        public String getDevicename() {
            return devicename;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A lighter member record than FamilyMemberListData.Member: it holds only mobile and an int
     * admin flag, with no user id.
     */
    public static class Member {
        private String mobile;
        private int admin;

        public int getAdmin() {
            return admin;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
