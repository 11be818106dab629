/*
 * Asks the server to make another member the admin of a house. Request.request builds the
 * parameter map, gets a Call keyed by the ChangeAdmin constant's name and enqueues it, so the
 * result reaches the given Response later.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FamilyAdminTransferData {
    public static class Request {
        public static void request(String newAdminId, String houseId, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.ChangeAdmin.name(), getMap(newAdminId, houseId));
            // A null Call means no request is sent and this method never hands anything to the
            // callback.
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String newAdminId, String houseId) {
            Map<String, Object> map = new HashMap<>();
            map.put("newAdminId", newAdminId);
            map.put("houseId", houseId);
            return map;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T arg) {
        }
    }
}
