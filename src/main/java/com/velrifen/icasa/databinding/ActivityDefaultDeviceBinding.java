/*
 * Gives activity_default_device a typed binding without variables or view fields, plus static ways
 * to get one. Every short overload supplies DataBindingUtil.getDefaultComponent() and forwards to
 * the overload that takes a component. inflate creates a fresh view tree from the layout id, while
 * bind wraps a view that was already inflated from it.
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

/**
 * Binding for activity_default_device, a screen with only the top bar and a note.
 */
public abstract class ActivityDefaultDeviceBinding extends ViewDataBinding {
    protected ActivityDefaultDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflated layout's params be resolved against that parent even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityDefaultDeviceBinding>inflate(inflater, R.layout.activity_default_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add the returned root view itself.
        return DataBindingUtil.<ActivityDefaultDeviceBinding>inflate(inflater, R.layout.activity_default_device, null, false, component);
    }

    public static ActivityDefaultDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDefaultDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects which binding the library constructs, and the cast narrows the
        // result to this type.
        return (ActivityDefaultDeviceBinding) bind(component, view, R.layout.activity_default_device);
    }
}
