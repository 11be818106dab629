/*
 * Shows FamilyAdminTransferModel rows in a RecyclerView by inflating item_family_admin_transfer
 * through data binding, and reports taps to FamilyAdminTransferNavigation.onItemClick. The adapter
 * reads the caller's list directly, so changes to that list show only after the caller notifies
 * the adapter.
 */
package com.velrifen.icasa.home.family.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemFamilyAdminTransferBinding;
import com.velrifen.icasa.home.family.models.FamilyAdminTransferModel;
import com.velrifen.icasa.home.family.navigations.FamilyAdminTransferNavigation;

import java.util.List;

public class FamilyAdminTransferAdapter extends RecyclerView.Adapter<FamilyAdminTransferAdapter.ViewHolder> {
    private List<FamilyAdminTransferModel> list;
    private FamilyAdminTransferNavigation navigation;

    public FamilyAdminTransferAdapter(List<FamilyAdminTransferModel> list, FamilyAdminTransferNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent (false), because RecyclerView
        // attaches item views itself.
        ItemFamilyAdminTransferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_family_admin_transfer, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // Row 0 gets no click listener and so cannot be chosen as the transfer target; a recycled
        // holder has any listener set at another position cleared.
        if (position != 0) {
            holder.binding.getRoot().setOnClickListener(v -> {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct after items move. It is RecyclerView.NO_POSITION (-1) if the
                // row is being removed.
                this.navigation.onItemClick(holder.getAdapterPosition());
            });
        } else {
            holder.binding.getRoot().setOnClickListener(null);
        }
        // Applies the new model at once, so a recycled row does not briefly show the previous
        // item's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFamilyAdminTransferBinding binding;

        public ViewHolder(ItemFamilyAdminTransferBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

    }
}
