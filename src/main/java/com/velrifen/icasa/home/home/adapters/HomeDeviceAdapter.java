/*
 * Adapter for device rows: each row's ItemHomeDeviceBinding receives its HomeDeviceModel, and
 * unlike the family and room adapters it binds no selected state.
 */
package com.velrifen.icasa.home.home.adapters;

import com.velrifen.icasa.databinding.ItemHomeDeviceBinding;
import com.velrifen.icasa.home.home.models.HomeDeviceModel;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.List;

public class HomeDeviceAdapter extends BaseRecyclerAdapter<ItemHomeDeviceBinding, HomeDeviceModel> {
    public HomeDeviceAdapter(List dataList, int itemLayoutResId, MyOnItemClickLinstener myOnItemClickLinstener) {
        super(dataList, itemLayoutResId, myOnItemClickLinstener);
    }

    @Override
    protected void bindData(ItemHomeDeviceBinding binding, HomeDeviceModel homeDeviceModel, int position) {
        binding.setHomeDeviceModel(homeDeviceModel);
    }
}
