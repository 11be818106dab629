/*
 * Builds three requests around adding a device: registering it, asking for a gateway's LAN
 * address, and asking a gateway to scan for devices. Each packs its arguments into a map and hands
 * it to send, which resolves the API name through RetrofitReq and queues the call. Answers arrive
 * on the caller's Response. ScanDevice and IpAddress are the shapes of the scan and address
 * answers.
 */
package com.velrifen.icasa.home.device.data;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Adding a device (API AddDevice), a gateway's LAN address (API GetIpAddress) and the gateway's
 * scan for new devices (API A90 /device/scan, answered by the gateway on the LAN).
 */
public class AddDeviceData {

    /**
     * A device a gateway found in its scan.
     */
    public static class ScanDevice {
        private String id;
        private String hardVer;
        private String softVer;

        public String getId() {
            return id;
        }

        public String getHardVer() {
            return hardVer;
        }

        public String getSoftVer() {
            return softVer;
        }
    }

    /**
     * A gateway's LAN address, or a message why none is known.
     */
    public static class IpAddress {
        private String ipAddress;
        private String msg;

        public String getIpAddress() {
            return ipAddress;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
    }

    public static class Request {
        /**
         * Sends the whole add-device form in one map. The versions go out under the keys
         * softwareVer and hardwareVer, not under the parameter names, and panelKeyNum is boxed and
         * sent as a number.
         */
        public static void request(String houseId, String roomId, String address, String name, String equipmentType,
                                   String hostId, String softVer, String hardVer, int panelKeyNum,
                                   Response<AddDeviceData> response) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("roomId", roomId);
            map.put("address", address);
            map.put("name", name);
            map.put("equipmentType", equipmentType);
            map.put("hostId", hostId);
            map.put("softwareVer", softVer);
            map.put("hardwareVer", hardVer);
            map.put("panelKeyNum", panelKeyNum);
            send(ApiTable.API.AddDevice, map, response);
        }

        /**
         * Asks the gateway at NetUtil.LOCAL_CONNECTION_IP for new devices of a type.
         */
        public static void scanDevice(String type, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            send(ApiTable.API.A90, map, response);
        }

        /**
         * Looks up one gateway's LAN address by its hostId; the answer has the IpAddress shape.
         */
        public static void getIpAddress(String hostId, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("hostId", hostId);
            send(ApiTable.API.GetIpAddress, map, response);
        }

        /**
         * Shared by all three requests. If getUrl returns null for the API name, nothing is queued
         * and the Response is never called back from here.
         */
        private static void send(ApiTable.API api, Map<String, Object> map, Response response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(api.name(), map);
            if (call != null) call.enqueue(response);
        }
    }
}
