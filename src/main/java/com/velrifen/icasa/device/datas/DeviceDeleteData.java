/*
 * Sends the house, room and device ids to the remove endpoint through RetrofitReq. Callers
 * subclass Response, which gives them an empty onSuccessRsp by default.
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
 * Removes a device from its house (API RemoveEquipment).
 */
public class DeviceDeleteData {

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T t) {
        }
    }

    public static class Request {
        public static void request(Object houseId, Object roomId, String equipmentId, Response response) {
            Map<String, Object> map = new HashMap<>();
            // Ids of any type are turned into text, so a null house or room id is sent as "null".
            map.put("houseId", String.valueOf(houseId));
            map.put("roomId", String.valueOf(roomId));
            map.put("equipmentId", equipmentId);
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.RemoveEquipment.name(), map);
            // With no call built nothing happens, and the response is never called.
            if (call != null) call.enqueue(response);
        }
    }
}
