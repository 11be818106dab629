/*
 * Contract for turning a parameter map into an OkHttp RequestBody, one method per request path;
 * PacketBody implements it.
 */
package com.velrifen.icasa.http.query;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 打包参数 Method
 *
 */

public interface ReqMethod {
    RequestBody locReq(Map<String, Object> params);

    RequestBody cloudAesReq(Map<String, Object> params);

    RequestBody cloudReq(Map<String, Object> params);
}
