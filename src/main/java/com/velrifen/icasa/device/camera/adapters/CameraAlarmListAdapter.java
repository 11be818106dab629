/*
 * Binds alarm messages into list rows through data binding, inflating a fresh binding on every
 * call instead of reusing convertView. A row with a thumbnail URL asks ImageHelper to load a
 * cached image and receives the drawable through a Handler. Clicks on a row and on its delete icon
 * go to the navigation with the row position.
 */
package com.velrifen.icasa.device.camera.adapters;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemCameraAlarmBinding;
import com.velrifen.icasa.device.camera.infos.AlarmMessageInfo;
import com.velrifen.icasa.device.camera.navigations.CameraAlarmListNavigation;
import com.velrifen.icasa.device.camera.utils.ImageHelper;

import java.util.List;

public class CameraAlarmListAdapter extends BaseAdapter {

    private List<AlarmMessageInfo> list;
    private CameraAlarmListNavigation navigation;

    public CameraAlarmListAdapter(List<AlarmMessageInfo> list, CameraAlarmListNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCameraAlarmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_camera_alarm, parent, false);
        View view = binding.getRoot();
        view.setTag(binding);

        final AlarmMessageInfo info = list.get(position);
        if (!TextUtils.isEmpty(info.getThumbUrl())) {
            // The device key falls back to the device id when it is absent.
            ImageHelper.loadCacheImage(info.getThumbUrl(), info.getDeviceId(), info.getDeviceKey() != null ? info.getDeviceKey() : info.getDeviceId(), new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // msg.what carries the hash code of the requested URL, so only a message
                        // that matches this row's thumbnail URL sets its image.
                        if (msg.what == info.getThumbUrl().hashCode()) {
                            if (msg.obj != null) {
                                binding.ivThumb.setImageDrawable((Drawable) msg.obj);
                            }
                        }

                    } catch (Exception e) {

                    }
                }

            });
        }

        binding.setModel(info);
        // Only the position is passed, so the navigation must look the item up in the same list it
        // gave this adapter.
        binding.getRoot().setOnClickListener(v1 -> navigation.onClick(position));
        binding.ivDelete.setOnClickListener(v -> navigation.onDelete(position));
        binding.executePendingBindings();
        return view;
    }
}
