/*
 * Builds the full request URL for a named API action, choosing between the cloud host and the
 * local gateway from Constant.netType; the token and command query forms match the ones
 * RetrofitReq.cloudUrl sends.
 */
package com.velrifen.icasa.http.query;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.URLConfig;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiAction;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.net.NetUtil;

/**
 * 通过Action 构建 url  都是Post请求的
 * <p>
 * Create the url by Action , use by Post
 */

public class CreateUrl {

    public static final String LocalUrl = "http://%s%s%s";    //本地Url

    /**
     * 构建局域网的URL
     *
     * @param action Api
     * @return String  Url
     */
    public static String locUrl(ApiAction action) {
        return String.format(LocalUrl, NetUtil.LOCAL_CONNECTION_IP, ":" + NetUtil.LOCAL_PORT, action.getLoc());
    }

    /**
     * 构建云端 云管家的URL
     *
     * @param action Api
     * @return String  Url
     */
    public static String cloudUrl(ApiAction action) {
        // Branch order decides the query: a URL-token action gets ?token=NEGOTIATE_TOKEN even if
        // it is also a command; command actions go to the wrapper with cmdType and uid; all others
        // get ?uid=USERID.
        if (action.getUrlToken()) {
            return String.format(URLConfig.HTTP + "%s?token=%s", action.getCloud(), AuthServer.NEGOTIATE_TOKEN);
        } else if (action.isCmd()) {
            return String.format(URLConfig.HTTP + "/newVersionHost/wrapper?cmdType=%s&uid=%s", action.getCloud(), AuthServer.USERID);
        } else {
            return String.format(URLConfig.HTTP + "%s?uid=%s", action.getCloud(), AuthServer.USERID);
        }
    }

    /**
     * 给出URL
     */
    public static String getUrl(String apiName) {
        ApiAction action = ApiTable.getInstance().getAction(apiName);
        //是否执行本地局域网请求
        if (Constant.netType == NetType.CONN  || Constant.netType == NetType.CLOUD)
            return cloudUrl(action);
        else
            return locUrl(action);
    }
}
