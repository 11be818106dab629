/*
 * Singleton implementation of ReqMethod that turns a parameter map into an OkHttp RequestBody:
 * JSON for the local gateway, an AES-encrypted form body for the cloud, or a plain form body for
 * actions sent without AES. RetrofitReq chooses which method to call.
 */
package com.velrifen.icasa.http.query;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 打包指令去请求
 * <p>
 * Create the Request by Method and Param
 */

public class PacketBody implements ReqMethod {

    private static PacketBody instance = null;

    private PacketBody() {

    }

    public static PacketBody getInstance() {
        if (instance == null) {
            synchronized (PacketBody.class) {
                if (instance == null) {
                    instance = new PacketBody();
                }
            }
        }
        return instance;
    }

    /**
     * 局域网的请求
     *
     * @param params
     * @return RequestBody
     */
    @Override
    public RequestBody locReq(Map<String, Object> params) {
        return RequestBody.create(CreateParams.JSON, CreateParams.locParams(params));
    }

    /**
     * 连上云管家设备时的 请求
     *
     * @param params
     * @return RequestBody
     */
    @Override
    public RequestBody cloudAesReq(Map<String, Object> params) {
        return RequestBody.create(CreateParams.X_WWW, CreateParams.cloudAesParams(params));
    }

    /**
     * 不加AES  公共网络请求
     *
     * @param params
     * @return RequestBody
     */
    @Override
    public RequestBody cloudReq(Map<String, Object> params) {
        Param[] array = Param.map2Params(params);
        FormBody.Builder builder = new FormBody.Builder();
        // Each key/value pair from Param.map2Params becomes one form field, and nothing is
        // encrypted or wrapped here.
        for (Param param : array)
            builder.add(param.key, param.value);
        return builder.build();
    }
}
