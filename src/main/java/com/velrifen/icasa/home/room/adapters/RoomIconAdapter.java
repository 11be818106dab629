/*
 * Binds room icon rows through data binding and marks one row as selected. The selected row is the
 * one whose position matches the inherited selectedPos.
 */
package com.velrifen.icasa.home.room.adapters;

import com.velrifen.icasa.databinding.ItemRoomIconBinding;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.models.RoomIconItemModel;

import java.util.List;

public class RoomIconAdapter extends BaseRecyclerAdapter<ItemRoomIconBinding, RoomIconItemModel> {
    public RoomIconAdapter(List data, int itemLayoutResId, MyOnItemClickLinstener myOnItemClickLinstener) {
        super(data, itemLayoutResId, myOnItemClickLinstener);
    }

    @Override
    protected void bindData(ItemRoomIconBinding binding, RoomIconItemModel data, int position) {
        binding.setModel(data);
        // Only the row equal to selectedPos is marked selected. For example, with selectedPos 2,
        // row 2 gets true and every other row gets false.
        binding.setSelected(selectedPos == position);
    }
}
