/*
 * Recycler adapter over the caller's list of group tabs. Each row binding gets its model plus a
 * selected flag computed from the base adapter's selectedPos, so changing selectedPos and
 * refreshing is enough to move the highlight.
 */
package com.velrifen.icasa.home.device.adapters;

import com.velrifen.icasa.databinding.ItemDeviceTypeBinding;
import com.velrifen.icasa.home.device.models.DeviceTypeItemModel;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.List;

/**
 * Device group tabs; the selected tab is the adapter's selected position.
 */
public class DeviceTypeAdapter extends BaseRecyclerAdapter<ItemDeviceTypeBinding, DeviceTypeItemModel> {

    public DeviceTypeAdapter(List<DeviceTypeItemModel> data, int layoutId, MyOnItemClickLinstener linstener) {
        super(data, layoutId, linstener);
    }

    @Override
    protected void bindData(ItemDeviceTypeBinding binding, DeviceTypeItemModel itemData, int position) {
        binding.setModel(itemData);
        // At most one row matches selectedPos; a negative or out-of-range value highlights none.
        binding.setSelected(selectedPos == position);
    }
}
