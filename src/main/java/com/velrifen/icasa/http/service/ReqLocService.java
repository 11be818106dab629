/*
 * Caches an HttpService for the LAN gateway and builds it through ReqCloudService.create.
 */
package com.velrifen.icasa.http.service;

import com.velrifen.icasa.utils.net.NetUtil;

/**
 * The HttpService of the selected LAN gateway (NetUtil.LOCAL_CONNECTION_IP, port
 * NetUtil.LOCAL_PORT), rebuilt when the gateway changes.
 */
public class ReqLocService {

    private static HttpService httpService;
    private static String baseUrl;

    public static synchronized HttpService getHttpService() {
        // The URL is rebuilt on every call from NetUtil's current IP and port, so a changed
        // gateway yields a new service on the next call.
        String url = "http://" + NetUtil.LOCAL_CONNECTION_IP + ":" + NetUtil.LOCAL_PORT + "/";
        if (httpService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            httpService = ReqCloudService.create(url);
        }
        return httpService;
    }
}
