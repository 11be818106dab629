/*
 * Shows FamilyMemberListModel rows whose content can be swiped aside to reveal a delete icon,
 * using the swipe library's RecyclerSwipeAdapter and its inherited item manager. A tap on the
 * content area calls FamilyMemberListNavigation.onClick, and a tap on the delete icon calls
 * onDelete, each with the row's current adapter position. Row 0 can never be swiped, while every
 * other row follows its model's isSwipeEnabled flag.
 */
package com.velrifen.icasa.home.family.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemFamilyMemberListBinding;
import com.velrifen.icasa.home.family.models.FamilyMemberListModel;
import com.velrifen.icasa.home.family.navigations.FamilyMemberListNavigation;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class FamilyMemberListAdapter extends RecyclerSwipeAdapter<FamilyMemberListAdapter.ViewHolder> {
    private List<FamilyMemberListModel> list;
    private FamilyMemberListNavigation navigation;

    public FamilyMemberListAdapter(List<FamilyMemberListModel> list, FamilyMemberListNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFamilyMemberListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_family_member_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        holder.binding.clData.setOnClickListener(v -> {
            this.navigation.onClick(holder.getAdapterPosition());
        });
        holder.binding.ivDelete.setOnClickListener(v -> {
            this.navigation.onDelete(holder.getAdapterPosition());
        });
        holder.binding.executePendingBindings();

        // 不可以滑动设置
        mItemManger.bindView(holder.binding.getRoot(), position);
        // An open row closes when its surface is tapped.
        holder.binding.slItem.setClickToClose(true);
        // Swipe is set on every bind, in both branches, because a recycled layout keeps the
        // setting from the row it showed before.
        if (position ==0){
            holder.binding.slItem.setSwipeEnabled(false);
        }else{
            holder.binding.slItem.setSwipeEnabled(list.get(position).isSwipeEnabled());
        }
        // When any row starts to open, the item manager closes all the others, so at most one
        // delete icon is shown at a time.
        holder.binding.slItem.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                mItemManger.closeAllExcept(layout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same view id, sl_item, as its swipe layout, so the position is not
        // needed.
        return R.id.sl_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFamilyMemberListBinding binding;

        public ViewHolder(ItemFamilyMemberListBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

    }
}
