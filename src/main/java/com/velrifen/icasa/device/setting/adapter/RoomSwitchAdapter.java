/*
 * Binds room rows for a RecyclerView through the generic base adapter and marks one row as
 * selected.
 */
package com.velrifen.icasa.device.setting.adapter;

import com.velrifen.icasa.databinding.ItemRoomSwitchBinding;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;

import java.util.List;

public class RoomSwitchAdapter extends BaseRecyclerAdapter<ItemRoomSwitchBinding, RoomManagerItemModel> {

    public RoomSwitchAdapter(List<RoomManagerItemModel> roomList, int layoutId,
                             MyOnItemClickLinstener linstener) {
        super(roomList, layoutId, linstener);
    }

    @Override
    protected void bindData(ItemRoomSwitchBinding binding, RoomManagerItemModel itemData, int position) {
        binding.setModel(itemData);
        // Only the row whose position equals the base class's selectedPos is bound as selected.
        binding.setSelected(selectedPos == position);
    }
}
