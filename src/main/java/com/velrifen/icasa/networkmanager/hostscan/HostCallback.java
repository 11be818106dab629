/*
 * Receives each gateway as it replies, then one call when the scan ends.
 */
package com.velrifen.icasa.networkmanager.hostscan;

import com.velrifen.icasa.model.GatewayInfo;

/**
 * 网关扫描回调（在扫描线程上调用）
 */
public interface HostCallback {

    void onHostCallback(GatewayInfo info);

    void onFinishCallback();
}
