package com.velrifen.icasa.http.service;

import com.velrifen.icasa.http.resp.GeneralResult;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * HttpService
 * <p>
 * Create the retrofit's all my want
 */

public interface HttpService {
    /**
     * 私有网络 http req
     *
     * @param apiAction Action
     * @param rb        RequestBody
     * @return Call<GeneralResult>  Retrofit Body
     */
    @POST("{apiAction}")
    Call<GeneralResult> locType1(@Path(value = "apiAction", encoded = true) String apiAction, @Body RequestBody rb);

    /**
     * 公网 http req    不通过Aes
     *
     * @param apiAction Action
     * @param rb        RequestBody
     * @return Call<GeneralResult>  Retrofit Body
     */
    @POST("{apiAction}")
    Call<GeneralResult> cloudType4(@Path(value = "apiAction", encoded = true) String apiAction, @Body RequestBody rb);

    /**
     * 公网 http req   通过Aes
     *
     * @param apiAction Action
     * @param uid       uid
     * @param rb        RequestBody
     * @return Call<GeneralResult>  Retrofit Body
     */
    @POST("{apiAction}")
    Call<GeneralResult> cloudType1(@Path(value = "apiAction", encoded = true) String apiAction, @Query("uid") String uid, @Body RequestBody rb);


    /**
     * 公网 http req   通过Aes  控制的cmdType
     *
     * @param apiAction Action
     * @param uid       uid
     * @param rb        RequestBody
     * @return Call<GeneralResult>  Retrofit Body
     */
    @POST("/newVersionHost/wrapper")
    Call<GeneralResult> cloudType2(@Query("cmdType") String apiAction, @Query("uid") String uid, @Body RequestBody rb);

    /**
     * 公网 http req
     *
     * @param apiAction
     * @param token
     * @param rb
     * @return
     */
    @POST("{apiAction}")
    Call<GeneralResult> cloudType3(@Path(value = "apiAction", encoded = true) String apiAction, @Query("token") String token, @Body RequestBody rb);

    /**
     * 多文件上传
     *
     * @param apiAction
     * @param parts
     * @return
     */
    @Multipart
    @POST("{apiAction}")
    Call<GeneralResult> cloudMultiPart(@Path(value = "apiAction", encoded = true) String apiAction, @Part() List<MultipartBody.Part> parts);

    /**
     * 测试公网连接 (the cloud host at URLConfig.HTTP)
     *
     * @return
     */
    @GET("/")
    Call<String> isCloud();
}
