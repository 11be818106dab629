/*
 * Sends one blood-pressure reading to the server. Request builds the parameter map with the
 * current auth token and posts it through the shared Retrofit helper. The caller's Response
 * subclass receives the result asynchronously. All values are passed on as the strings given, with
 * no parsing or range checks.
 */
package com.velrifen.icasa.device.BloodPressure.data;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Reports one blood-pressure measurement (API A114 /health/report_bloodpressure).
 */
public class PressureData {

    public static class Request {
        /**
         * measuretime is in epoch seconds; familyMemberId is always 0, as for the scale.
         */
        private static Map<String, Object> getReportMap(String measuretime, String systolic, String diastolic, String pulse, String detail) {
            Map<String, Object> map = new HashMap<>();
            // The token is read at call time, so the report carries whatever AuthServer.TOKEN
            // holds at that moment.
            map.put("token", AuthServer.TOKEN);
            map.put("familyMemberId", 0);
            map.put("measuretime", measuretime);
            map.put("systolic", systolic);
            map.put("diastolic", diastolic);
            map.put("pulse", pulse);
            map.put("detail", detail);
            return map;
        }

        public static void reportBloodPresure(String measuretime, String systolic, String diastolic, String pulse, String detail, Response<PressureData> response) {
            // When getUrl returns no call, nothing is sent and the response callback is never
            // invoked. A caller waiting for the callback to end a progress state would wait
            // forever.
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.A114.name(), getReportMap(measuretime, systolic, diastolic, pulse, detail));
            if (call != null) {
                call.enqueue(response);
            }
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
    }
}
