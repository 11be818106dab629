/*
 * Binds room-setting rows and lets each row's checked flag be toggled on its own, so several rows
 * can be checked at once. After each toggle, the list is redrawn and the new state is returned to
 * the caller.
 */
package com.velrifen.icasa.home.room.adapters;

import com.velrifen.icasa.databinding.ItemRoomSetBinding;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.models.RoomSetItemModel;

import java.util.List;

public class RoomSetAdapter extends BaseRecyclerAdapter<ItemRoomSetBinding, RoomSetItemModel> {
    public RoomSetAdapter(List data, int itemLayoutResId, MyOnItemClickLinstener myOnItemClickLinstener) {
        super(data,itemLayoutResId,myOnItemClickLinstener);
    }

    @Override
    protected void bindData(ItemRoomSetBinding binding, RoomSetItemModel data, int position) {
        binding.setModel(data);
    }

    /**
     * Flips only the item at position, redraws all rows and returns that item's new state. For
     * example, with item 1 unchecked, setSelect(1) checks it and returns true. A position outside
     * the list toggles nothing, and data.get then throws.
     */
    public   boolean setSelect(int position){
        for (int i = 0; i < this.data.size(); i++) {
            if (position == i) {
                this.data.get(i).setChecked(!this.data.get(i).isChecked());
                break;
            }
        }
        this.notifyDataSetChanged();
        return this.data.get(position).isChecked();

    }
}
