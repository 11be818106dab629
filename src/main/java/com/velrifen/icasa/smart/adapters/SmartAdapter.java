/*
 * Binds a list of SmartModel items into item_smart rows. Taps on a row, on the manual button and
 * on the status switch go to a SmartNavigation by position.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartBinding;
import com.velrifen.icasa.smart.models.SmartModel;
import com.velrifen.icasa.smart.navigations.SmartNavigation;

import java.util.List;

public class SmartAdapter  extends RecyclerView.Adapter<SmartAdapter.ViewHolder> {

    /**
     * Kept by reference, so the caller must notify the adapter after changing this list.
     */
    private List<SmartModel> list;
    private SmartNavigation navigation;

    public SmartAdapter(List<SmartModel> list, SmartNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_smart, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // Listeners read getAdapterPosition at click time rather than the bound position, so a row
        // moved since binding still reports its current index.
        holder.binding.getRoot().setOnClickListener(view -> navigation.onClick(holder.getAdapterPosition()));
        // The manual button always reports true, while the switch passes its new checked state.
        holder.binding.ivManual.setOnClickListener(view -> navigation.onChecked(holder.getAdapterPosition(), true));
        holder.binding.sbStatus.setOnCheckedChangeListener((view, isChecked) -> navigation.onChecked(holder.getAdapterPosition(), isChecked));
        // Applies the model to the views now instead of on the next frame, so a recycled row never
        // shows the previous item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSmartBinding binding;

        public ViewHolder(ItemSmartBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
