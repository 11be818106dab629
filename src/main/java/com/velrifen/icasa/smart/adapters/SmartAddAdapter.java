/*
 * Shows SmartAddModel items as item_smart_add rows and forwards a tap on a row to
 * SmartAddNavigation.onDeviceClick with that row's position.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartAddBinding;
import com.velrifen.icasa.smart.models.SmartAddModel;
import com.velrifen.icasa.smart.navigations.SmartAddNavigation;

import java.util.List;

public class SmartAddAdapter extends RecyclerView.Adapter<SmartAddAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; getItemCount reads its current size.
     */
    private List<SmartAddModel> list;
    private SmartAddNavigation navigation;

    public SmartAddAdapter(List<SmartAddModel> list, SmartAddNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmartAddBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_smart_add, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // Set again on each bind because holders are recycled. The position is looked up at click
        // time, so it can be RecyclerView.NO_POSITION if the item was removed before layout caught
        // up.
        holder.binding.getRoot().setOnClickListener(view -> navigation.onDeviceClick(holder.getAdapterPosition()));
        // Forces the binding to apply immediately, so the row is complete before it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSmartAddBinding binding;

        public ViewHolder(ItemSmartAddBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
