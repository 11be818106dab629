/*
 * Adapter for family rows that binds each HomeFamilyModel and flags the row at the base class's
 * selectedPos, so singleSelect highlights one family at a time.
 */
package com.velrifen.icasa.home.home.adapters;

import com.velrifen.icasa.databinding.ItemHomeFamilyBinding;
import com.velrifen.icasa.home.home.models.HomeFamilyModel;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.List;

public class HomeFamilyAdapter extends BaseRecyclerAdapter<ItemHomeFamilyBinding, HomeFamilyModel> {

    public HomeFamilyAdapter(List dataList, int itemLayoutResId, MyOnItemClickLinstener linstener) {
        super(dataList, itemLayoutResId, linstener);
    }

    @Override
    protected void bindData(ItemHomeFamilyBinding binding, HomeFamilyModel homeFamilyModel, int position) {
        binding.setHomeFamilyModel(homeFamilyModel);
        // E.g. after singleSelect(2) only position 2 binds true; while selectedPos is -1 no row
        // does.
        binding.setSelected(selectedPos == position);
    }

}
