/*
 * Reports a camera's used flow through the SaveCameraFlow request, keyed by the camera address.
 * Request builds the parameter map and enqueues it with a Response callback.
 */
package com.velrifen.icasa.device.camera.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CameraFlowSaveData {

    public static abstract class Response<T> extends ReqCallback<T> {

        /**
         * Every hook here is empty, so a subclass overrides only the outcomes it needs.
         */
        @Override
        protected void onSuccess(String data) {

        }

        @Override
        protected void onSuccessRsp(T data) {

        }

        @Override
        protected void onFail(String message) {
        }


    }

    public static class Request {

        public static void request(String id, String cameraAddr, int usedFlow, Response response) {
            // A null call from getUrl means the request is dropped and the callback is never
            // invoked.
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.SaveCameraFlow.name(), getMap(id, cameraAddr, usedFlow));
            if (null != call)
                call.enqueue(response);
        }

        private static Map<String, Object> getMap(String id, String cameraAddr, int usedFlow) {
            Map<String, Object> params = new HashMap<>();
            // usedFlow is sent under the key flowUsage, autoboxed to Integer.
            params.put("flowUsage", usedFlow);
            params.put("cameraAddr", cameraAddr);

            return params;
        }

    }

}
