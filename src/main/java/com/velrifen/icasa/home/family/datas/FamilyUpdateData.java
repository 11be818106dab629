/*
 * Saves a house's new name and address under UpdateHouse: getMap packs houseId, name and address,
 * and the enqueued Call reports to the supplied Response.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FamilyUpdateData {
    public static class Request {
        public static void request(String houseId, String name, String address, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.UpdateHouse.name(), getMap(houseId, name, address));
            if (call != null) {
                call.enqueue(response);
            }
        }

        /**
         * All three values go in as given; a null name or address is still stored, since HashMap
         * allows null values.
         */
        private static Map<String, Object> getMap(String houseId, String name, String address) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("name", name);
            map.put("address", address);
            return map;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        /**
         * Like FamilyDeleteData, this stubs onSuccess(String) rather than onSuccessRsp.
         */
        @Override
        protected void onSuccess(String response) {
        }
    }
}
