/*
 * Plays a recorded clip by asking Business for the stream of the recording whose cached id arrived
 * as resid; all playback handling is inherited.
 */
package com.velrifen.icasa.device.camera.views;

import android.os.Handler;

import com.velrifen.icasa.device.camera.utils.Business;

/**
 * 录像回放 of a recording listed in LocalVideoActivity (RESID = RecordInfo.getId()).
 */
public class MediaPlayBackFragment extends MediaPlayFragment {

    @Override
    protected void requestUrl(Handler handler) {
        Business.getInstance().getRecordStream(resid, handler);
    }
}
