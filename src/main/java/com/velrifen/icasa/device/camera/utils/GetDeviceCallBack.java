/*
 * Callback that delivers a ChannelInfo list on success or an error message on failure.
 */
package com.velrifen.icasa.device.camera.utils;

import com.velrifen.icasa.device.camera.infos.ChannelInfo;

import java.util.List;

public interface GetDeviceCallBack {
    void onSuccess(List<ChannelInfo> list);
    void onFailed(String msg);
}
