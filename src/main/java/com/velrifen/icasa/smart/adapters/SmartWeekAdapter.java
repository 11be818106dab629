/*
 * Binds SmartWeekModel items into item_smart_week rows of a RecyclerView and reports taps through
 * SmartWeekNavigation.onItemClick with the row's index. The list is shared with the caller and
 * read on every count and bind, so the owner must notify the adapter after changing it.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartWeekBinding;
import com.velrifen.icasa.smart.models.SmartWeekModel;
import com.velrifen.icasa.smart.navigations.SmartWeekNavigation;

import java.util.List;

public class SmartWeekAdapter extends RecyclerView.Adapter<SmartWeekAdapter.ViewHolder>{

    /**
     * Same list instance the caller passed; element i fills row i.
     */
    private List<SmartWeekModel> list;
    private SmartWeekNavigation navigation;

    public SmartWeekAdapter(List<SmartWeekModel> list, SmartWeekNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve while
        // RecyclerView adds the view itself.
        ItemSmartWeekBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_smart_week, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // Re-set on each bind; the position is read at click time via getAdapterPosition, so moves
        // after binding still give the right index.
        holder.binding.getRoot().setOnClickListener(v -> navigation.onItemClick(holder.getAdapterPosition()));
        // Forces the binding to update now, before the recycled view is measured and drawn with
        // stale data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSmartWeekBinding binding;

        public ViewHolder(ItemSmartWeekBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
