/*
 * A RecyclerView that owns its own adapter and shows a list of DeviceTest rows, each bound through
 * a data-binding layout. Every constructor stores the context and then calls initView, which
 * creates the backing list and installs the inner adapter. The adapter reads that list, the
 * context and the click callback straight from the outer view. Callers push data with setDevices,
 * which redraws all rows, and register a callback with setOnItemClick to receive the tapped
 * position.
 */
package com.velrifen.icasa.db.test;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemDbDeviceBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceDbRecycler extends RecyclerView {
    /**
     * Kept so the inner adapter can build a LayoutInflater when rows are created.
     */
    Context context;
    DeviceDbAdapter deviceDbAdapter;
    List<DeviceTest> devices;
    ItemClick itemClick;

    public DeviceDbRecycler(@NonNull Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public DeviceDbRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public DeviceDbRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initView();
    }

    private void initView() {
        devices=new ArrayList<>();
        deviceDbAdapter=new DeviceDbAdapter();
        setAdapter(deviceDbAdapter);
    }

    /**
     * Copies the given items into the view's own list instead of keeping the caller's list, then
     * redraws every row; a null argument throws from addAll.
     */
    public void setDevices(List<DeviceTest> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
        deviceDbAdapter.notifyDataSetChanged();
    }

    class DeviceDbAdapter extends RecyclerView.Adapter<DeviceDbAdapter.DeviceHolder>{
        @NonNull
        @Override
        public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            ItemDbDeviceBinding itemDbDeviceBinding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_db_device,parent,false);
            return new DeviceHolder(itemDbDeviceBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {

            holder.itemDbDeviceBinding.setDevice(devices.get(position));
            // The listener reports the adapter position this row was bound at.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(position);
                }
            });
            // Forces the new device onto the views now, so a recycled row does not briefly show
            // the previous device.
            holder.itemDbDeviceBinding.executePendingBindings();

        }

        @Override
        public int getItemCount() {

            return devices.size();
        }

        class DeviceHolder extends RecyclerView.ViewHolder{
            ItemDbDeviceBinding itemDbDeviceBinding;
            public DeviceHolder(@NonNull ItemDbDeviceBinding itemDbDeviceBinding) {
                super(itemDbDeviceBinding.getRoot());
                this.itemDbDeviceBinding=itemDbDeviceBinding;
            }
        }
    }

    interface ItemClick{
        void onItemClick(int pos);
    }

    public void setOnItemClick(ItemClick itemClick){
        this.itemClick=itemClick;
    }
}
