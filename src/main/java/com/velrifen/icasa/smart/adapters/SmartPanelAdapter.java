/*
 * Shows a list of SmartPanelModel items in a RecyclerView, inflating item_smart_panel through data
 * binding for each row and passing the tapped row's index to a SmartPanelNavigation callback. The
 * adapter keeps the list it was given and reads it live: getItemCount and onBindViewHolder both
 * consult it, so changes appear only after the owner notifies the adapter.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartPanelBinding;
import com.velrifen.icasa.smart.models.SmartPanelModel;
import com.velrifen.icasa.smart.navigations.SmartPanelNavigation;

import java.util.List;

public class SmartPanelAdapter extends RecyclerView.Adapter<SmartPanelAdapter.ViewHolder>{

    /**
     * Held as passed in, not copied; its size sets the row count and row i binds element i.
     */
    private List<SmartPanelModel> list;
    private SmartPanelNavigation navigation;

    public SmartPanelAdapter(List<SmartPanelModel> list, SmartPanelNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's root params resolve against it.
        ItemSmartPanelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_smart_panel, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // The listener is replaced on every bind and reads getAdapterPosition when tapped rather
        // than capturing position, so a row whose index shifted after binding reports its current
        // index.
        holder.binding.getRoot().setOnClickListener(v -> navigation.onClick(holder.getAdapterPosition()));
        // Applies the new model at once instead of on the next frame, so a recycled row never
        // draws with the previous item's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSmartPanelBinding binding;

        public ViewHolder(ItemSmartPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
