/*
 * Binds a list of InfoFilterModel to RecyclerView rows inflated from item_info_filter and reports
 * row taps to an InfoFilterNavigation. onCreateViewHolder inflates a binding and wraps it in a
 * ViewHolder. onBindViewHolder sets the model and attaches a fresh click listener each time a
 * holder is reused. The list is kept by reference, so callers change it and then notify the
 * adapter.
 */
package com.velrifen.icasa.info.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemInfoFilterBinding;
import com.velrifen.icasa.info.models.InfoFilterModel;
import com.velrifen.icasa.info.navigations.InfoFilterNavigation;

import java.util.List;

public class InfoFilterAdapter extends RecyclerView.Adapter<InfoFilterAdapter.ViewHolder> {

    private List<InfoFilterModel> list;
    private InfoFilterNavigation navigation;

    public InfoFilterAdapter(List<InfoFilterModel> list, InfoFilterNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_info_filter, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // getAdapterPosition is read when the tap happens, so the reported index follows later
        // inserts or moves; it can be RecyclerView.NO_POSITION if the item was removed before the
        // layout updated.
        holder.binding.getRoot().setOnClickListener(v -> navigation.onClick(holder.getAdapterPosition()));
        // Forces the binding to run now, so the holder shows the new model before the RecyclerView
        // measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each rebind can swap models without looking up child views again.
         */
        private ItemInfoFilterBinding binding;

        public ViewHolder(ItemInfoFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
