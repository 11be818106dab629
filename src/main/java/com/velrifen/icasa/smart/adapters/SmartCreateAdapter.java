/*
 * Lists SmartCreateModel entries in swipeable item_smart_create rows. A row whose forwardVisible
 * is 0 can be tapped, swiped open and deleted through SmartCreateNavigation; any other row is
 * inert. The swipe library's item manager tracks open rows by position, so opening one row closes
 * all the others.
 */
package com.velrifen.icasa.smart.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSmartCreateBinding;
import com.velrifen.icasa.smart.models.SmartCreateModel;
import com.velrifen.icasa.smart.navigations.SmartCreateNavigation;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class SmartCreateAdapter extends RecyclerSwipeAdapter<SmartCreateAdapter.ViewHolder> {

    private List<SmartCreateModel> list;
    private SmartCreateNavigation navigation;

    public SmartCreateAdapter(List<SmartCreateModel> list, SmartCreateNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmartCreateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_smart_create, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(list.get(position));
        // Listeners are set or cleared on every bind, because a recycled holder would otherwise
        // keep the callbacks of an earlier editable row.
        if (list.get(position).getForwardVisible() == 0) {
            holder.binding.clData.setOnClickListener(view -> navigation.onClick(holder.getAdapterPosition()));
            holder.binding.ivDelete.setOnClickListener(view -> navigation.onDelete(holder.getAdapterPosition()));
        } else {
            holder.binding.clData.setOnClickListener(null);
            holder.binding.ivDelete.setOnClickListener(null);
        }
        holder.binding.executePendingBindings();
        // Registers the row with the item manager so its open or closed state follows the position
        // across recycling.
        mItemManger.bindView(holder.binding.getRoot(), position);
        holder.binding.slItem.setClickToClose(true);
        // Swipe, and with it access to the delete button, follows the same forwardVisible == 0
        // rule as the listeners above.
        holder.binding.slItem.setSwipeEnabled(list.get(position).getForwardVisible() == 0);
        holder.binding.slItem.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Keeps at most one row open at a time.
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
        // Every row uses the same SwipeLayout id, which the item manager looks up inside each row
        // view.
        return R.id.sl_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSmartCreateBinding binding;

        public ViewHolder(ItemSmartCreateBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
