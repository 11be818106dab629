/*
 * Shows the live view of one channel. It adds a visible alarm button to the base layout that opens
 * the alarm list for the same uuid, and gets the stream address from Business.getLiveStream.
 */
package com.velrifen.icasa.device.camera.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.utils.Business;

/**
 * 实时视频 of one channel (RESID = its uuid), with a button to its alarm messages.
 */
public class MediaPlayOnlineFragment extends MediaPlayFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View tvAlarm = view.findViewById(R.id.tv_alarm);
        tvAlarm.setVisibility(View.VISIBLE);
        // The uuid goes under the "uuid" extra; it is the key the alarm list needs to find the
        // channel in the Business cache.
        tvAlarm.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), CameraAlarmListActivity.class).putExtra("uuid", resid)));
        return view;
    }

    @Override
    protected void requestUrl(Handler handler) {
        Business.getInstance().getLiveStream(resid, handler);
    }
}
