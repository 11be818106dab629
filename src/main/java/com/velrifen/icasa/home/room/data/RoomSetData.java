/*
 * Sends an add-room request by putting the house, room name, room type and equipment list into a
 * map for the AddRoom endpoint. The result is delivered to a Response whose URL-only success hook
 * does nothing.
 */
package com.velrifen.icasa.home.room.data;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RoomSetData {
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String url) {

        }
    }

    public static class Request {

        /**
         * Holds no room id, since the room is being created.
         */
        private static Map<String, Object> getMap(String houseId, String roomName, String roomType, List equipmentLists) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("roomName", roomName);
            map.put("roomType", roomType);
            map.put("equipmentLists", equipmentLists);
            return map;
        }


        /**
         * Raw Call and Response types are used here. The request is enqueued only when RetrofitReq
         * builds a non-null call.
         */
        public static void request(String houseId, String roomName, String roomType, List equipmentLists, final Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.AddRoom.name(), getMap(houseId, roomName, roomType, equipmentLists));
            if (call != null) call.enqueue(response);
        }
    }
}
