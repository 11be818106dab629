/*
 * Binds a list of SoundSettingModel rows to a RecyclerView, one item_sound_setting data-binding
 * layout per row, and reports taps to a SoundSettingNavigation. onCreateViewHolder inflates a
 * binding and wraps it in a ViewHolder, and onBindViewHolder gives that binding the row's model
 * and a click listener. The list is kept by reference, so the caller changes it and then calls the
 * adapter's notify methods.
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

public class LanguageSettingAdapter extends RecyclerView.Adapter<LanguageSettingAdapter.ViewHolder> {

    /**
     * Shared with the caller, so getItemCount and onBindViewHolder always read its current
     * contents.
     */
    private List<SoundSettingModel> list;

    private SoundSettingNavigation navigation;

    public LanguageSettingAdapter(List<SoundSettingModel> list, SoundSettingNavigation navigation) {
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
        // The position is read when the tap happens rather than captured here, so it still matches
        // the row after items shift; during removal it can be RecyclerView.NO_POSITION (-1), which
        // is passed on as is.
        holder.binding.getRoot().setOnClickListener(view -> navigation.onClick(holder.getAdapterPosition()));
        // Applies the model at once, so a recycled row does not briefly show the previous item's
        // data.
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
