/*
 * Binds each create-room list row by handing its CreateRoomItemModel to the row's data-binding
 * layout. The list, row layout and click listener are passed straight to BaseRecyclerAdapter.
 */
package com.velrifen.icasa.home.room.adapters;

import com.velrifen.icasa.databinding.ItemCreateRoomBinding;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.models.CreateRoomItemModel;

import java.util.List;

public class CreateRoomAdapter extends BaseRecyclerAdapter<ItemCreateRoomBinding, CreateRoomItemModel> {
    public CreateRoomAdapter(List data, int itemLayoutResId, MyOnItemClickLinstener myOnItemClickLinstener) {
        super(data, itemLayoutResId, myOnItemClickLinstener);
    }

    /**
     * Sets only the model. The position argument is unused, so this row shows no selection state.
     */
    @Override
    protected void bindData(ItemCreateRoomBinding binding, CreateRoomItemModel data, int position) {
        binding.setModel(data);
    }
}
