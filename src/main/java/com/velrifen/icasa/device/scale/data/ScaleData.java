/*
 * Sends scale weighing results to the server and asks it to delete one. Each request method builds
 * a parameter map, gets a Retrofit call from RetrofitReq keyed by an API enum name, and enqueues
 * it with the caller's Response. Response is an abstract ReqCallback whose onSuccess does nothing,
 * so subclasses add their own handling.
 */
package com.velrifen.icasa.device.scale.data;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ScaleData {

    public static class Request {
        /**
         * Adds the session token from AuthServer and a fixed familyMemberId of 0. The four values
         * go in as given, with no parsing or checks.
         */
        private static Map<String, Object> getReportBodyweightMap(String measuretime, String weight, String fatrate, String detail) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", AuthServer.TOKEN);
            map.put("familyMemberId", 0);
            map.put("measuretime",measuretime);
            map.put("weight",weight);
            map.put("fatrate",fatrate);
            map.put("detail",detail);
            return map;
        }

        public static void reportBodyweight(String measuretime,String weight,String fatrate,String detail,Response<ScaleData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.A112.name(), getReportBodyweightMap(measuretime,weight,fatrate,detail));
            // getUrl may return null; then nothing is sent and the callback is never called.
            if(call!=null){
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getDeleteScaleMap(String measuretime) {
            Map<String, Object> map = new HashMap<>();
            map.put("familyMemberId", 0);
            map.put("measuretime",measuretime);
            return map;
        }

        public static void deleteScale(String measuretime,  Response<ScaleData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.A53.name(), getDeleteScaleMap(measuretime));
            if(call!=null){
                call.enqueue(response);
            }
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String json) {
        }


    }
}
