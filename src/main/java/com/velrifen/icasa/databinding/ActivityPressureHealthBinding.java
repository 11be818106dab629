/*
 * Base binding for activity_pressure_health with no view fields, so its only job is to provide
 * inflate and bind entry points for that layout. Inflate overloads without a component pass the
 * default one, and those without a root inflate with a null root and no attachment. All of them
 * reach DataBindingUtil.inflate with R.layout.activity_pressure_health.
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
 * Binding for activity_pressure_health; no view of it is bound.
 */
public abstract class ActivityPressureHealthBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; a subclass supplies the root and the count of observed
     * fields.
     */
    protected ActivityPressureHealthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPressureHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPressureHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityPressureHealthBinding>inflate(inflater, R.layout.activity_pressure_health, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPressureHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPressureHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null root means the inflated view is returned unattached and without parent layout
        // params.
        return DataBindingUtil.<ActivityPressureHealthBinding>inflate(inflater, R.layout.activity_pressure_health, null, false, component);
    }

    public static ActivityPressureHealthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPressureHealthBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns whichever binding the library resolves for view with this layout id, cast to the
        // base type, so callers need not know which concrete subclass they got.
        return (ActivityPressureHealthBinding) bind(component, view, R.layout.activity_pressure_health);
    }
}
