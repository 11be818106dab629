/*
 * Mutable bean that getPath fills from one API constant: the local path, the cloud path or code,
 * the control-command and URL-token flags, and a nullable flag for unencrypted cloud parameters.
 */
package com.velrifen.icasa.http.api;

/**
 * <p>
 * 描述：网络请求接口参数封装
 */
public class ApiAction {
    /**
     * 本地接口
     */
    private String loc;
    /**
     * 云端接口
     */
    private String cloud;
    /**
     * 云端接口post参数是否不加密
     */
    private Boolean paramCloudNotAes;

    /**
     * 是否是控制命令接口
     */
    private boolean cmd;

    /**
     * 是否需要URL的token
     */
    private boolean urlToken;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getCloud() {
        return cloud;
    }

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public boolean getUrlToken() {
        return urlToken;
    }

    public void setUrlToken(boolean token) {
        this.urlToken = token;
    }

    /**
     * Boxed Boolean, so it returns null for entries A90 to A96, a third state beside true and
     * false; callers must check for null before treating it as a boolean.
     */
    public Boolean getParamNotAes() {
        return paramCloudNotAes;
    }

    public void setParamNotAes(Boolean cloudNot) {
        this.paramCloudNotAes = cloudNot;
    }

    public boolean isCmd() {
        return cmd;
    }

    public void setCmd(boolean cmd) {
        this.cmd = cmd;
    }}
