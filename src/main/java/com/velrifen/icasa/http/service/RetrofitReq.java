/*
 * Turns an API name and a parameter map into an unexecuted Retrofit Call. getUrl looks the action
 * up in ApiTable and picks the cloud or local path from Constant.netType and the action's paths.
 * It builds the body through PacketBody and the method through HttpService, and returns null,
 * often after a toast, when no request can be made. cloudMultiPart builds a multipart file upload
 * instead.
 */
package com.velrifen.icasa.http.service;

import android.text.TextUtils;
import android.widget.Toast;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiAction;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.query.PacketBody;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.net.NetUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Retrofit 与 Service 的连接
 * <p>
 * Retrofit do req
 */

public class RetrofitReq {
    private static RetrofitReq instance = null;

    private RetrofitReq() {

    }

    public static RetrofitReq getInstance() {
        if (instance == null) {
            synchronized (RetrofitReq.class) {
                if (instance == null) {
                    instance = new RetrofitReq();
                }
            }
        }
        return instance;
    }

    /**
     * 公网 req
     *
     * @param api    Action
     * @param params Params
     * @return Call<GeneralResult>  RetrofitCall
     */
    private Call<GeneralResult> cloudUrl(ApiAction api, Map<String, Object> params) {
        // Branch order matters: a URL-token action uses NEGOTIATE_TOKEN even if it is also a
        // command, and only actions that are neither token nor command can skip AES. Everything
        // else is encrypted and carries USERID as uid.
        Call<GeneralResult> call = null;
        HttpService httpService = ReqCloudService.getHttpService();
        if (api.getUrlToken()) {
            call = httpService.cloudType3(api.getCloud(), AuthServer.NEGOTIATE_TOKEN, PacketBody.getInstance().cloudAesReq(params));
        } else if (api.isCmd()) {
            call = httpService.cloudType2(api.getCloud(), AuthServer.USERID, PacketBody.getInstance().cloudAesReq(params));
        } else if (api.getParamNotAes()) {
            call = httpService.cloudType4(api.getCloud(), PacketBody.getInstance().cloudReq(params));
        } else {
            call = httpService.cloudType1(api.getCloud(), AuthServer.USERID, PacketBody.getInstance().cloudAesReq(params));
        }
        return call;
    }

    /**
     * 多文件上传
     *
     * @param apiName
     * @param fileList
     * @param mediaType
     * @return
     */
    public Call<GeneralResult> cloudMultiPart(String apiName, List<File> fileList, List<String> mediaType) {

        ApiAction api = ApiTable.getInstance().getAction(apiName);
        HttpService httpService = ReqCloudService.getHttpService();
        // fileList and mediaType are parallel: entry i of mediaType is the type of file i, so
        // mediaType needs at least as many entries as fileList.
        List<MultipartBody.Part> parts = new ArrayList<>(fileList.size());
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            String type = mediaType.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse(type), file);
            // The part name is the type before the slash, e.g. "image/png" gives "image"; a type
            // without '/' makes substring throw.
            MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(type.substring(0, type.indexOf("/")), file.getName(), requestBody);
            parts.add(bodyPart);
        }

        return httpService.cloudMultiPart(api.getCloud(), parts);
    }

    /**
     * 局域网 req
     *
     * @param api    Action
     * @param params Params
     * @return Call<GeneralResult>  RetrofitCall
     */
    private Call<GeneralResult> locUrl(ApiAction api, Map<String, Object> params) {
        return ReqLocService.getHttpService().locType1(api.getLoc(), PacketBody.getInstance().locReq(params));
    }

    /**
     * 通过ApiName 请求
     *
     * @param apiName Api
     * @param params  Params
     * @return Call<GeneralResult>   RetrofitCall
     */
    public Call<GeneralResult> getUrl(String apiName, Map<String, Object> params) {
        ApiAction api = ApiTable.getInstance().getAction(apiName);
        // Logs the cloud path even when the request ends up going local.
        Loger.i("http connection url = " + api.getCloud());
        Call<GeneralResult> call = null;
        //是否执行本地局域网请求
        if (Constant.netType == NetType.DISCONN) {
            Constant.toastUtils.dismiss();
            Toast.makeText(BaseApplication.getContext(), "请检查网络", Toast.LENGTH_LONG).show();
            return null;
        } else if (Constant.netType == NetType.CONN || Constant.netType == NetType.CLOUD) {
            if (!TextUtils.isEmpty(api.getCloud())) {
                // While AuthServer.TIMEOUT is set by ReqCallback's 10103 handling, only names
                // containing A219_updateRealToken go out; the rest return null without a toast.
                if (AuthServer.TIMEOUT && !apiName.contains("A219_updateRealToken")) {
                    return null;
                }
                call = cloudUrl(api, params);
            } else {
                // An action with no cloud path falls back to the local gateway when its IP is
                // known, recording NetType.LOC in NetUtil.wasteNetType. Without a gateway IP, a
                // toast asks the user to choose a gateway and null is returned.
                if (!TextUtils.isEmpty(NetUtil.LOCAL_CONNECTION_IP)) {
                    call = locUrl(api, params);
                    NetUtil.wasteNetType = NetType.LOC;
                } else {
                    Constant.toastUtils.dismiss();
                    Toast.makeText(BaseApplication.getContext(), "请将选择一个网关", Toast.LENGTH_LONG).show();
                }
            }
        } else if (Constant.netType == NetType.LOC) {
            // In LOC mode only actions with a local path can be sent.
            if (!TextUtils.isEmpty(api.getLoc())) {
                call = locUrl(api, params);
            } else {
                Constant.toastUtils.dismiss();
                Toast.makeText(BaseApplication.getContext(), "请检查网络", Toast.LENGTH_LONG).show();
            }
        } else {
            if (Constant.toastUtils != null) {
                Constant.toastUtils.dismiss();
            }
            Toast.makeText(BaseApplication.getContext(), "请检查网络", Toast.LENGTH_LONG).show();
        }

        return call;
    }
}
