/*
 * Builds the socket energy query by putting the addresses and moments into one map. RetrofitReq
 * turns that map into a call for API A108, which is queued asynchronously so the answer reaches
 * the caller's Response. Only the sending side is done here; SockData is the shape of each
 * returned entry.
 */
package com.velrifen.icasa.device.socket.data;

import com.velrifen.icasa.device.socket.Addr;
import com.velrifen.icasa.device.socket.Time;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Energy meter readings of sockets at given moments (API A108 /energy/query_socket); one SockData
 * per moment, its payload {"value":{"energy":...}}.
 */
public class SocketQueryData {

    public static class SockData {
        private String payload;

        public String getPayload() {
            return payload;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
    }

    public static class Request {
        public static void request(List<Addr> addrs, List<Time> times, Response<List<SockData>> response) {
            Map<String, Object> map = new HashMap<>();
            map.put("addrs", addrs);
            map.put("times", times);
            // getUrl can return null for the API name. In that case nothing is sent, and this
            // method never calls back the Response.
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.A108.name(), map);
            if (call != null) call.enqueue(response);
        }
    }
}
