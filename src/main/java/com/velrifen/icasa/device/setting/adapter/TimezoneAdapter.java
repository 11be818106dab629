/*
 * Lists time zones in a RecyclerView, with one data-bound row per TimezoneModel, and reports row
 * taps to a TimezoneNavigation by position.
 */
package com.velrifen.icasa.device.setting.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemTimezoneBinding;
import com.velrifen.icasa.device.setting.models.TimezoneModel;
import com.velrifen.icasa.device.setting.navigations.TimezoneNavigation;

import java.util.List;

public class TimezoneAdapter extends RecyclerView.Adapter<TimezoneAdapter.ViewHolder> {
    /**
     * Kept by reference; changes to it show only after the adapter is notified.
     */
    private List<TimezoneModel> list;
    private TimezoneNavigation navigation;

    public TimezoneAdapter(List<TimezoneModel> list, TimezoneNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimezoneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_timezone, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        holder.binding.getRoot().setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, so a row that has moved since binding
            // reports its current index. It returns RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            navigation.onClick(holder.getAdapterPosition());
        });
        // Binds at once so a recycled row never shows the previous time zone for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTimezoneBinding binding;

        public ViewHolder(ItemTimezoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
