/*
 * Data-binding base for the activity_bind_wifigateway layout that exposes its address field and
 * bind button as final fields. Every static inflate and bind overload routes to DataBindingUtil or
 * ViewDataBinding.bind, using the default component when none is given. Because this class is
 * abstract, every instance is a concrete subclass for this layout.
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
 * Base binding for activity_bind_wifigateway: the device address and the bind button.
 */
public abstract class ActivityBindWifigatewayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etAddress;

    @NonNull
    public final android.widget.TextView tvBind;

    /**
     * The views arrive already found; the local field count goes to ViewDataBinding for tracking
     * observable fields.
     */
    protected ActivityBindWifigatewayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etAddress, android.widget.TextView tvBind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.tvBind = tvBind;
    }

    @NonNull
    public static ActivityBindWifigatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindWifigatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot follows LayoutInflater's rules: when it is true, root becomes the parent of
        // the inflated layout.
        return DataBindingUtil.<ActivityBindWifigatewayBinding>inflate(inflater, R.layout.activity_bind_wifigateway, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindWifigatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindWifigatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and no attaching, layout params from the root element are not applied.
        return DataBindingUtil.<ActivityBindWifigatewayBinding>inflate(inflater, R.layout.activity_bind_wifigateway, null, false, component);
    }

    public static ActivityBindWifigatewayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindWifigatewayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the untyped result of ViewDataBinding.bind to this binding type.
        return (ActivityBindWifigatewayBinding) bind(component, view, R.layout.activity_bind_wifigateway);
    }
}
