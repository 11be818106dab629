/*
 * Both renaming and moving go to the same update endpoint with the same six fields: updateName
 * sends them as given, and updateRoomId adds newRoomId to the same map. roomId is always the
 * device's current room, so a move sends the old room and the new room together.
 */
package com.velrifen.icasa.device.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Renames a device or moves it to another room (API UpdateEquipment).
 */
public class DeviceUpdateData {

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T t) {
        }
    }

    public static class Request {
        private static Map<String, Object> getMap(Object houseId, Object roomId, String address, String equipmentType, String equipmentId, String name) {
            Map<String, Object> map = new HashMap<>();
            // String.valueOf lets callers pass Integer or String ids; a null becomes "null".
            map.put("houseId", String.valueOf(houseId));
            map.put("roomId", String.valueOf(roomId));
            map.put("address", address);
            map.put("equipmentType", equipmentType);
            map.put("equipmentId", equipmentId);
            map.put("name", name);
            return map;
        }

        private static void send(Map<String, Object> map, Response response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.UpdateEquipment.name(), map);
            // A null call means nothing is sent and the response is never called.
            if (call != null) call.enqueue(response);
        }

        /**
         * name is the new name; the other fields identify which device is renamed.
         */
        public static void updateName(Object houseId, Object roomId, String address, String equipmentType, String equipmentId, String name, Response response) {
            send(getMap(houseId, roomId, address, equipmentType, equipmentId, name), response);
        }

        /**
         * Moves the device from roomId to newRoomId, keeping its name.
         */
        public static void updateRoomId(String houseId, Integer roomId, String address, String equipmentType, String equipmentId, String newRoomId, String name, Response response) {
            // Starting from the shared map keeps the keys identical to a rename; the only addition
            // is newRoomId.
            Map<String, Object> map = getMap(houseId, roomId, address, equipmentType, equipmentId, name);
            map.put("newRoomId", newRoomId);
            send(map, response);
        }
    }
}
