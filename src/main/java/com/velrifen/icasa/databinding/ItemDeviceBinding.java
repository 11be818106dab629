/*
 * Declares the typed binding for the item_device layout, which exposes no views as fields and
 * carries one nullable DeviceModel variable. The static inflate overloads create the layout, and
 * the bind overloads wrap an existing view. The shorter forms supply the default
 * DataBindingComponent and delegate to the longer ones. Storing the model and refreshing the views
 * is left to the abstract setModel.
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

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.device.models.DeviceModel;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    /**
     * Holds whatever setModel last received; it is null until then, and getModel returns it
     * unchanged.
     */
    @Bindable
    protected DeviceModel mModel;

    protected ItemDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable DeviceModel model);
    @Nullable
    public DeviceModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceBinding)DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view where it
        // is needed.
        return (ItemDeviceBinding)DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, null, false, bindingComponent);
    }
    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root of an item_device layout and casts the result to this type.
     */
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceBinding)bind(bindingComponent, view, R.layout.item_device);
    }
}
