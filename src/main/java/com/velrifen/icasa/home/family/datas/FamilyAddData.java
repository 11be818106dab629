/*
 * Creates a house by putting its name and address into a map sent as API AddHouse; the answer
 * reaches the caller's Response. Response provides an empty onSuccess(String), so subclasses need
 * not override it.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 新建家庭
 */
public class FamilyAddData {
    public static class Request {
        public static void request(String name, String address, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.AddHouse.name(), getMap(name, address));
            // A null call means nothing is sent and the Response is never called back from here.
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String name, String address) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            map.put("address", address);
            return map;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String response) {
        }
    }
}
