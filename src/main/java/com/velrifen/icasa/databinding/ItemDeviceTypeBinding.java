/*
 * Declares the typed binding for the item_device_type layout, with no views exposed as fields. It
 * has two nullable variables, a DeviceTypeItemModel and a Boolean selection flag. The static
 * inflate overloads create the layout, and the bind overloads wrap an existing view; the shorter
 * forms fill in the default DataBindingComponent. Both setters are abstract, so a subclass stores
 * each value and marks its own part of the views for refresh.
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
import com.velrifen.icasa.home.device.models.DeviceTypeItemModel;

public abstract class ItemDeviceTypeBinding extends ViewDataBinding {
    @Bindable
    protected DeviceTypeItemModel mModel;
    /**
     * A boxed Boolean, so it can be null when no selection state has been set.
     */
    @Bindable
    protected Boolean mSelected;

    protected ItemDeviceTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable DeviceTypeItemModel model);
    @Nullable
    public DeviceTypeItemModel getModel() {
        return mModel;
    }
    public abstract void setSelected(@Nullable Boolean selected);
    /**
     * Returns the stored Boolean unchanged, which is null until setSelected is called.
     */
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceTypeBinding)DataBindingUtil.<ItemDeviceTypeBinding>inflate(inflater, R.layout.item_device_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent.
        return (ItemDeviceTypeBinding)DataBindingUtil.<ItemDeviceTypeBinding>inflate(inflater, R.layout.item_device_type, null, false, bindingComponent);
    }
    public static ItemDeviceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_device_type layout, and the result is cast to this
     * type.
     */
    public static ItemDeviceTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceTypeBinding)bind(bindingComponent, view, R.layout.item_device_type);
    }
}
