/*
 * Sends a room update request. Request packs the house, room, name, type and equipment list into a
 * parameter map and hands it to the shared Retrofit request helper under the UpdateRoom API name.
 * Response then receives the asynchronous result.
 */
package com.velrifen.icasa.device.setting.data;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RoomSwitchData {

    /**
     * Gives onSuccess an empty body, so a subclass that does not override it ignores that
     * callback.
     */
    public static abstract class Response<T> extends ReqCallback<T> {

        @Override
        protected void onSuccess(String msg) {
        }
    }


    public static class Request {

        /**
         * The keys are the server's field names: targetRoomId is sent as roomId and equipmentType
         * as roomType.
         */
        private static Map<String, Object> getUpdateRoomMap(String houseId, String targetRoomId, String name, String equipmentType, List equipmentLists) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("houseId", houseId);
            params.put("roomId", targetRoomId);
            params.put("roomName", name);
            params.put("roomType", equipmentType);
            params.put("equipmentLists", equipmentLists);
            return params;
        }

        public static void updateRoom(String houseId, String targetRoomId, String name, String equipmentType, List equipmentLists, Response<RoomSwitchData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.UpdateRoom.name(), getUpdateRoomMap(houseId, targetRoomId, name, equipmentType, equipmentLists));
            // If getUrl returns null, no request is sent and the response callback is never
            // invoked.
            if (call != null) call.enqueue(response);
        }
    }


}
