/*
 * Displays SmartManualListModel items as item_smart_manual_list rows and passes the position of a
 * tapped row to SmartManualListNavigation.onClick.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartManualListBinding;
import com.velrifen.icasa.smart.models.SmartManualListModel;
import com.velrifen.icasa.smart.navigations.SmartManualListNavigation;

import java.util.List;

public class SmartManualListAdapter  extends RecyclerView.Adapter<SmartManualListAdapter.ViewHolder> {

    /**
     * Held by reference. getItemCount and onBindViewHolder always read this same list, so changes
     * made by the caller must be followed by a notify call.
     */
    private List<SmartManualListModel> list;
    private SmartManualListNavigation navigation;

    public SmartManualListAdapter(List<SmartManualListModel> list, SmartManualListNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmartManualListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_smart_manual_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // The lambda captures the holder, not position, so the index is taken when the tap happens
        // and matches the row's place after any later moves.
        holder.binding.getRoot().setOnClickListener(view -> navigation.onClick(holder.getAdapterPosition()));
        // Pushes the model into the views at once, so a reused holder does not briefly show the
        // item it held before.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSmartManualListBinding binding;

        public ViewHolder(ItemSmartManualListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
