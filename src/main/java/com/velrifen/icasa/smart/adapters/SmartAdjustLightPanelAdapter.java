/*
 * Renders SmartAdjustLightPanelModel entries with the item_smart_adjust_panel layout and sends
 * each row tap to SmartAdjustLightPanelNavigation.onClick. Each holder keeps its generated
 * binding, so binding a position only sets the model and a click listener.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartAdjustPanelBinding;
import com.velrifen.icasa.smart.models.SmartAdjustLightPanelModel;
import com.velrifen.icasa.smart.navigations.SmartAdjustLightPanelNavigation;

import java.util.List;

public class SmartAdjustLightPanelAdapter extends RecyclerView.Adapter<SmartAdjustLightPanelAdapter.ViewHolder> {

    /**
     * Same list instance the caller passed in. Adding or removing items there needs a matching
     * notify call on this adapter to keep the rows in step.
     */
    private List<SmartAdjustLightPanelModel> list;
    private SmartAdjustLightPanelNavigation navigation;

    public SmartAdjustLightPanelAdapter(List<SmartAdjustLightPanelModel> list, SmartAdjustLightPanelNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmartAdjustPanelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_smart_adjust_panel, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // getAdapterPosition is read when the tap happens, so inserts or removals above this row
        // after binding still yield the right index.
        holder.binding.getRoot().setOnClickListener(view -> navigation.onClick(holder.getAdapterPosition()));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSmartAdjustPanelBinding binding;

        public ViewHolder(ItemSmartAdjustPanelBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
