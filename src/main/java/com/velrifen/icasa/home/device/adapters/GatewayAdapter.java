/*
 * Recycler adapter for choosing a gateway that tracks the choice in two places: each model's
 * selected flag and the base adapter's selectedPos. setSelect keeps both in step, and
 * getSelectedItem reads selectedPos.
 */
package com.velrifen.icasa.home.device.adapters;

import com.velrifen.icasa.databinding.ItemGatewayBinding;
import com.velrifen.icasa.home.device.models.GatewayItemModel;
import com.velrifen.icasa.home.home.adapters.BaseRecyclerAdapter;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.List;

/**
 * Gateways to choose from; one at most is selected.
 */
public class GatewayAdapter extends BaseRecyclerAdapter<ItemGatewayBinding, GatewayItemModel> {

    public GatewayAdapter(List<GatewayItemModel> data, int layoutId, MyOnItemClickLinstener linstener) {
        super(data, layoutId, linstener);
    }

    @Override
    protected void bindData(ItemGatewayBinding binding, GatewayItemModel itemData, int position) {
        binding.setModel(itemData);
    }

    public void setSelect(int position) {
        // Clears every other row's flag, so at most one model stays selected; a position outside
        // the list clears them all.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        singleSelect(position);
        // A full refresh, since any row's flag may have changed.
        notifyDataSetChanged();
    }

    /**
     * Null while no row is selected.
     */
    public GatewayItemModel getSelectedItem() {
        // Checked against the current list size, so a selectedPos left over after the data shrinks
        // also gives null instead of throwing.
        return selectedPos < 0 || selectedPos >= data.size() ? null : data.get(selectedPos);
    }
}
