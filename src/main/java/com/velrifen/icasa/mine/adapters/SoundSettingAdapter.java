/*
 * Shows SoundSettingModel rows in a RecyclerView using the item_sound_setting data-binding layout
 * and forwards row taps to a SoundSettingNavigation. Each created ViewHolder keeps its binding,
 * and onBindViewHolder sets the model on that binding and installs the click handler. The adapter
 * holds the caller's list rather than a copy, so edits must be followed by a notify call.
 */
package com.velrifen.icasa.mine.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSoundSettingBinding;
import com.velrifen.icasa.mine.models.SoundSettingModel;
import com.velrifen.icasa.mine.navigations.SoundSettingNavigation;

import java.util.List;

public class SoundSettingAdapter extends RecyclerView.Adapter<SoundSettingAdapter.ViewHolder> {

    /**
     * getItemCount returns this list's size, so an empty list shows no rows.
     */
    private List<SoundSettingModel> list;

    private SoundSettingNavigation navigation;

    public SoundSettingAdapter(List<SoundSettingModel> list, SoundSettingNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSoundSettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_sound_setting,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // getAdapterPosition is read at click time so the index follows inserts and removals made
        // after binding; it is NO_POSITION (-1) while the row is being removed.
        holder.binding.getRoot().setOnClickListener(view -> navigation.onClick(holder.getAdapterPosition()));
        // Runs the binding now instead of on the next frame, so the row never draws with stale
        // model data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSoundSettingBinding binding;

        public ViewHolder(ItemSoundSettingBinding binding) {
            super((binding.getRoot()));
            this.binding = binding;
        }
    }
}
