/*
 * Holds a camera's total, used and unused flow figures and sends the GetCameraFlow request.
 * Request builds the parameter map and enqueues the call with Retrofit, which runs it
 * asynchronously. The caller's Response callback receives the outcome.
 */
package com.velrifen.icasa.device.camera.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CameraFlowGetData {

    public static abstract class Response<T> extends ReqCallback<T> {
        /**
         * The raw-string success hook does nothing unless a subclass overrides it.
         */
        @Override
        protected void onSuccess(String data) {
        }
    }

    public static class Request {

        public static void request(String id, String cameraAddr, Response response) {
            // The endpoint is looked up by the enum constant's name; if getUrl returns null,
            // nothing is sent and the callback never fires.
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.GetCameraFlow.name(), getMap(id, cameraAddr));
            if (null != call)
                call.enqueue(response);
        }

        private static Map<String, Object> getMap(String id, String cameraAddr) {
            Map<String, Object> params = new HashMap<>();
            params.put("cameraAddr", cameraAddr);
            return params;
        }

    }

    /**
     * Plain int counters; nothing here keeps usedFlow plus unUsedFlow equal to totalFlow.
     */
    private int totalFlow;
    private int usedFlow;
    private int unUsedFlow;

    public int getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(int totalFlow) {
        this.totalFlow = totalFlow;
    }

    public int getUsedFlow() {
        return usedFlow;
    }

    public void setUsedFlow(int usedFlow) {
        this.usedFlow = usedFlow;
    }

    public int getUnUsedFlow() {
        return unUsedFlow;
    }

    public void setUnUsedFlow(int unUsedFlow) {
        this.unUsedFlow = unUsedFlow;
    }

}
