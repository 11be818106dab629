package com.velrifen.icasa.device.camera.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.device.camera.utils.Business;

/**
 * 实时视频 of one channel, with its alarm messages; a single camera (IPC) also opens its
 * recordings here, an NVR's channel list has its own recordings button.
 */
public class MediaPlayOnlineFragment extends MediaPlayFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        boolean ipc = MediaPlayActivity.CAMERA_IPC.equals(getArguments().getString(MediaPlayActivity.EXTRA_CATALOG));
        tvRecord.setVisibility(ipc ? View.VISIBLE : View.GONE);
        tvRecord.setOnClickListener(v -> open(LocalVideoActivity.class));
        tvAlarm.setVisibility(View.VISIBLE);
        tvAlarm.setOnClickListener(v -> open(CameraAlarmListActivity.class));
        return view;
    }

    @Override
    protected void requestUrl(Handler handler) {
        Business.getInstance().getLiveStream(resid, handler);
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        intent.putExtra("uuid", resid);
        startActivity(intent);
    }
}
