/*
 * Adapter for room rows that binds each HomeRoomModel and flags the row at selectedPos as
 * selected, the same scheme the family adapter uses.
 */
package com.velrifen.icasa.home.home.adapters;

import com.velrifen.icasa.databinding.ItemHomeRoomBinding;
import com.velrifen.icasa.home.home.models.HomeRoomModel;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.List;

public class HomeRoomAdapter extends BaseRecyclerAdapter<ItemHomeRoomBinding, HomeRoomModel> {
    public HomeRoomAdapter(List dataList, int itemLayoutResId, MyOnItemClickLinstener linstener) {
        super(dataList, itemLayoutResId, linstener);
    }

    @Override
    protected void bindData(ItemHomeRoomBinding binding, HomeRoomModel homeRoomModel, int position) {
        binding.setHomeRoomModel(homeRoomModel);
        // Every other row binds false, so at most one room appears selected.
        binding.setSelected(selectedPos == position);
    }
}
