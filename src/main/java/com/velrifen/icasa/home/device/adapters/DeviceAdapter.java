/*
 * Recycler adapter for device kinds that starts empty, so rows appear only after the base adapter
 * is given data. bindData passes only the model, so any selected state must be set on the
 * DeviceModel before a refresh.
 */
package com.velrifen.icasa.home.device.adapters;

import com.velrifen.icasa.databinding.ItemDeviceBinding;
import com.velrifen.icasa.home.device.models.DeviceModel;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.ArrayList;

/**
 * Device kinds of the chosen group; the selected one is marked by its model.
 */
public class DeviceAdapter extends BaseRecyclerAdapter<ItemDeviceBinding, DeviceModel> {

    public DeviceAdapter(int layoutId, MyOnItemClickLinstener linstener) {
        // A fresh list, not shared with the caller.
        super(new ArrayList<>(), layoutId, linstener);
    }

    @Override
    protected void bindData(ItemDeviceBinding binding, DeviceModel itemData, int position) {
        binding.setModel(itemData);
    }
}
