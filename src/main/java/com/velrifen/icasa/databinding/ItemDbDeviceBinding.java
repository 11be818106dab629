/*
 * Declares the typed binding for the item_db_device layout. It holds the layout's three text views
 * as public final fields and one nullable DeviceTest variable. Callers get an instance from the
 * static inflate overloads, which inflate the layout, or from the bind overloads, which attach to
 * an existing view. The shorter overloads only fill in the default DataBindingComponent and
 * delegate to the longer ones. Setting the device is left abstract, so a subclass stores it and
 * schedules the views to refresh.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.db.test.DeviceTest;

public abstract class ItemDbDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeviceId;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvHouseId;
    /**
     * Holds the last value given to setDevice; getDevice returns it as is, and it stays null until
     * a device is set.
     */
    @Bindable
    protected DeviceTest mDevice;

    /**
     * Receives views already located in the inflated layout and only stores them; the local field
     * count goes straight to ViewDataBinding.
     */
    protected ItemDbDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvDeviceId
        , TextView tvDeviceName
        , TextView tvHouseId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceName = tvDeviceName;
        this.tvHouseId = tvHouseId;
    }
    public abstract void setDevice(@Nullable DeviceTest device);
    @Nullable
    public DeviceTest getDevice() {
        return mDevice;
    }

    @NonNull
    public static ItemDbDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDbDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDbDeviceBinding)DataBindingUtil.<ItemDbDeviceBinding>inflate(inflater, R.layout.item_db_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDbDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDbDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated detached, so no parent layout params are applied
        // and the caller must add the root view itself.
        return (ItemDbDeviceBinding)DataBindingUtil.<ItemDbDeviceBinding>inflate(inflater, R.layout.item_db_device, null, false, bindingComponent);
    }
    public static ItemDbDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_db_device layout, and the result is cast to this type.
     */
    public static ItemDbDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDbDeviceBinding)bind(bindingComponent, view, R.layout.item_db_device);
    }
}
