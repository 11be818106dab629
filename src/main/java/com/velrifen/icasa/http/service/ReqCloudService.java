/*
 * Caches one Retrofit HttpService for the cloud base URL and builds a new one whenever
 * URLConfig.HTTP no longer matches the cached URL.
 */
package com.velrifen.icasa.http.service;

import com.velrifen.icasa.URLConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HttpService of the cloud at URLConfig.HTTP (rebuilt when that setting changes).
 */
public class ReqCloudService {

    private static HttpService httpService;
    private static String baseUrl;

    public static synchronized HttpService getHttpService() {
        // Retrofit requires a base URL that ends in a slash, so one is added when it is missing; a
        // setting written with or without the slash maps to the same cache key.
        String url = URLConfig.HTTP.endsWith("/") ? URLConfig.HTTP : URLConfig.HTTP + "/";
        if (httpService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            httpService = create(url);
        }
        return httpService;
    }

    /**
     * A package-private factory that ReqLocService also uses. Each call builds a fresh
     * OkHttpClient with 15-second connect and read timeouts and a Gson converter.
     */
    static HttpService create(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpService.class);
    }
}
