/*
 * Shows FamilyListModel rows from item_family_list through data binding. Tapping any row,
 * including the first, passes its current adapter position to FamilyListNavigation.onClick.
 */
package com.velrifen.icasa.home.family.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemFamilyListBinding;
import com.velrifen.icasa.home.family.models.FamilyListModel;
import com.velrifen.icasa.home.family.navigations.FamilyListNavigation;

import java.util.List;

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.ViewHolder> {
    private List<FamilyListModel> list;
    private FamilyListNavigation navigation;


    public FamilyListAdapter(List<FamilyListModel> list, FamilyListNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFamilyListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_family_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // The listener is replaced on each bind. The position is read at tap time so it follows
        // items that have moved, and it can be RecyclerView.NO_POSITION (-1) for a row being
        // removed.
        holder.binding.getRoot().setOnClickListener(v -> navigation.onClick(holder.getAdapterPosition()));
        // Pushes the bound model onto the views now rather than on the next frame, so recycled
        // rows do not flash old data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFamilyListBinding binding;

        public ViewHolder(ItemFamilyListBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

    }
}
