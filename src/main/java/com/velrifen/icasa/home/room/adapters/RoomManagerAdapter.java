/*
 * Lists rooms with data binding and adds one footer row after them that shows the device count of
 * a separately held default room. Row taps go to the item click listener. Delete taps go to a
 * RoomManagerNavigation that must be supplied through setRoomManagerNavigation. The room list is
 * refilled in place by setData. selectedPos is tracked for single selection, and any change to it
 * redraws the whole list.
 */
package com.velrifen.icasa.home.room.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemRoomManagerBinding;
import com.velrifen.icasa.home.home.adapters.MyViewHolder;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.home.room.navigations.RoomManagerNavigation;

import java.util.List;

public class RoomManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<RoomManagerItemModel> data;
    protected MyOnItemClickLinstener mMyOnItemClickLinstener;
    private int mItemLayoutResId;
    /**
     * -1 means no row is selected. It changes only through singleSelect.
     */
    protected int selectedPos = -1;
    /**
     * Receives delete-icon taps from room rows and is never set by the constructor.
     */
    private RoomManagerNavigation roomManagerNavigation;
    /**
     * Source of the footer's device count. It may stay null, in which case the footer shows 0.
     */
    private RoomManagerItemModel defaultRoomData;

    public RoomManagerAdapter(List data, int itemLayoutResId, MyOnItemClickLinstener myOnItemClickLinstener) {
        this.data = data;
        mItemLayoutResId = itemLayoutResId;
        mMyOnItemClickLinstener = myOnItemClickLinstener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the caller's row layout. Any other type inflates the fixed footer
        // layout.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutResId, parent, false));
        } else {
            return new MyBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_manager_bottom, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions 0 through data.size()-1 are rooms. The position equal to data.size() is the
        // footer.
        if (getItemViewType(position) == 0) {
            final MyViewHolder itemHolder = (MyViewHolder) holder;
            RoomManagerItemModel data = this.data.get(position);
            final ItemRoomManagerBinding binding = (ItemRoomManagerBinding) itemHolder.binding;
            binding.setModel(data);
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position this row had when it was bound.
                    roomManagerNavigation.onDelete(position);
                }
            });

            binding.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMyOnItemClickLinstener != null) {
                        mMyOnItemClickLinstener.onItemClick(position);
                    }
                }
            });

            // Applies the new model to the views at once, so a recycled row does not show the
            // previous room's values until the next frame.
            itemHolder.binding.executePendingBindings();
        } else {
            // The footer text is rebuilt from the room_device_count format string on every bind. A
            // null default room formats the count as 0.
            if (defaultRoomData != null) {
                MyBottomViewHolder itemHolder = (MyBottomViewHolder) holder;
                itemHolder.tvDeviceCount.setText(String.format(itemHolder.tvDeviceCount.getContext().getString(R.string.room_device_count),
                        defaultRoomData.getDeviceCount()));
            } else {
                MyBottomViewHolder itemHolder = (MyBottomViewHolder) holder;
                itemHolder.tvDeviceCount.setText(String.format(itemHolder.tvDeviceCount.getContext().getString(R.string.room_device_count), 0));
            }
        }
    }

    public void setRoomManagerNavigation(RoomManagerNavigation roomManagerNavigation) {
        this.roomManagerNavigation = roomManagerNavigation;
    }

    @Override
    public int getItemCount() {
        // Adds exactly one footer row. For example, 3 rooms give 4 items, and position 3 is the
        // footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? 1 : 0;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Returns true in both branches. A full refresh happens only when the position differs, so
     * calling singleSelect(2) twice in a row redraws once.
     */
    public boolean singleSelect(int selectedPos) {
        if (this.selectedPos != selectedPos) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
            return true;
        } else {
            return true;
        }
    }

    public RoomManagerItemModel getItem(int position) {
        return data.get(position);
    }

    /**
     * Empties and refills the list object given to the constructor instead of replacing the
     * reference. Holders of that list therefore see the change. The footer row is kept, because it
     * is counted from data.size().
     */
    public void setData(List<RoomManagerItemModel> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<RoomManagerItemModel> getData() {
        return data;
    }

    /**
     * Does not notify the adapter. The footer picks up the new count the next time it is bound.
     */
    public void setDefaultRoomData(RoomManagerItemModel item) {
        this.defaultRoomData = item;
    }

    /**
     * Holds only the device-count text of the footer row.
     */
    class MyBottomViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDeviceCount;

        public MyBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceCount = (TextView) itemView.findViewById(R.id.tvDeviceCount);
        }
    }
}
