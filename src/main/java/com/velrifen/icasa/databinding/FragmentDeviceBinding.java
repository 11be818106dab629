/*
 * Abstract binding for the device screen that exposes its list view to the code that owns the
 * binding.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_device: only the list view, the layout has no variables.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped slot.
     */
    @NonNull
    public final RecyclerView rvDevice;

    protected FragmentDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDevice = rvDevice;
    }
}
