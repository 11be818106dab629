/*
 * Abstract binding for the timezone screen that holds its one list view; the static inflate and
 * bind methods create an instance for R.layout.activity_timezone or attach one to a view already
 * inflated from it.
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
 * Base binding for activity_timezone: the list of zones.
 */
public abstract class ActivityTimezoneBinding extends ViewDataBinding {
    /**
     * The zone list; it is set once in the constructor.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTimezone;

    /**
     * _localFieldCount is passed on unchanged to the base class for the concrete binding's
     * observed fields.
     */
    protected ActivityTimezoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView rvTimezone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTimezone = rvTimezone;
    }

    @NonNull
    public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component; attachToRoot decides whether the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityTimezoneBinding>inflate(inflater, R.layout.activity_timezone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching the result.
        return DataBindingUtil.<ActivityTimezoneBinding>inflate(inflater, R.layout.activity_timezone, null, false, component);
    }

    public static ActivityTimezoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTimezoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated from activity_timezone, using the given
        // component.
        return (ActivityTimezoneBinding) bind(component, view, R.layout.activity_timezone);
    }
}
