/*
 * Sends the delete-room and update-room requests through RetrofitReq. Each request builds a
 * parameter map, names the endpoint from ApiTable.API and enqueues the call with a caller-supplied
 * Response. Response adds an empty onSuccess(String) so that subclasses only need to handle the
 * remaining ReqCallback hooks.
 */
package com.velrifen.icasa.home.room.data;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RoomManagerData {
    /**
     * Base class for callers' callbacks. The URL-only success hook is deliberately left empty.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String url) {

        }
    }

    public static class Request {

        /**
         * Keys must match the names the DeleteRoom endpoint expects. roomId is boxed as an int
         * here.
         */
        private static Map<String, Object> getMap(String houseId, int roomId) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("roomId", roomId);
            return map;
        }


        /**
         * Deletes a room. The call is enqueued only when getUrl returns a non-null call; otherwise
         * the response receives no callback at all.
         */
        public static void request(String houseId, int roomId, final Response<RoomManagerData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.DeleteRoom.name(), getMap(houseId, roomId));
            if (call != null) call.enqueue(response);
        }

        /**
         * Unlike the delete map, this map carries roomId as a String and adds the room's name,
         * type and equipment list.
         */
        private static Map<String, Object> getUpdateRoomMap(String houseId, String roomId, String roomName, String roomType, List equipmentLists) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("roomId", roomId);
            map.put("roomName", roomName);
            map.put("roomType", roomType);
            map.put("equipmentLists", equipmentLists);
            return map;
        }

        /**
         * Updates a room through the UpdateRoom endpoint. As in the delete request, nothing is
         * enqueued if no call is built.
         */
        public static void updateRoom(String houseId, String roomId, String roomName, String roomType, List equipmentLists, final Response<RoomManagerData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.UpdateRoom.name(), getUpdateRoomMap(houseId, roomId, roomName, roomType, equipmentLists));
            if (call != null) call.enqueue(response);
        }
    }
}
