/*
 * Holds one command's target (house, gateway, address and type) and the value to send, and sends
 * them as a map through RetrofitReq. init copies the target from either of two equipment models,
 * setValue attaches the payload, and Request.request enqueues the call with a Response whose
 * callbacks do nothing unless overridden. Both init and setValue should run before request, or the
 * map carries nulls.
 */
package com.velrifen.icasa.device.datas;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * One control command for a device behind a gateway (API A71 /newVersionHost/cmd).
 */
public class DeviceControlData {
    private String houseId;
    private String hostId;
    private String addr;
    private String type;
    private DeviceValueData value;

    public void init(FamilyInfoData.Equipment equipment) {
        // String.valueOf converts whatever type the family model returns for the house id; a null
        // becomes "null".
        houseId = String.valueOf(equipment.getHouseId());
        hostId = equipment.getHostId();
        addr = equipment.getAddress();
        type = equipment.getEquipmentType();
    }

    /**
     * Copies the same four fields from the query model, whose house id is already a String.
     */
    public void init(DeviceQueryData.Equipment equipment) {
        houseId = equipment.getHouseId();
        hostId = equipment.getHostId();
        addr = equipment.getAddress();
        type = equipment.getEquipmentType();
    }

    public void setValue(DeviceValueData value) {
        this.value = value;
    }

    /**
     * Callbacks do nothing unless overridden.
     */
    public static class Response extends ReqCallback<Object> {
        @Override
        protected void onSuccess(String json) {
        }

        @Override
        protected void onSuccessRsp(Object o) {
        }

        @Override
        protected void onFail(String s) {
        }
    }

    public static class Request {
        private static Map<String, Object> getMap(DeviceControlData data) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", data.houseId);
            map.put("hostId", data.hostId);
            map.put("addr", data.addr);
            map.put("type", data.type);
            // The value object goes into the map whole and is serialised with the rest of the
            // request.
            map.put("value", data.value);
            return map;
        }

        public static void request(DeviceControlData data, Response response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.A71.name(), getMap(data));
            // A null call means RetrofitReq built no request; then nothing is sent and the
            // response is never called.
            if (call != null) call.enqueue(response);
        }
    }
}
