/*
 * Abstract binding for the curtain alert dialog layout that exposes no views and no variables; its
 * static methods inflate fragment_curtain_alert_dialog or bind a view already inflated from it,
 * using the default component when none is given.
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
 * Binding for fragment_curtain_alert_dialog; no view of it is bound.
 */
public abstract class FragmentCurtainAlertDialogBinding extends ViewDataBinding {
    /**
     * Passes the local field count straight to the base class; this class adds no state of its
     * own.
     */
    protected FragmentCurtainAlertDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCurtainAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurtainAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentCurtainAlertDialogBinding>inflate(inflater, R.layout.fragment_curtain_alert_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCurtainAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurtainAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching the result.
        return DataBindingUtil.<FragmentCurtainAlertDialogBinding>inflate(inflater, R.layout.fragment_curtain_alert_dialog, null, false, component);
    }

    public static FragmentCurtainAlertDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCurtainAlertDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // For a view already inflated from this layout; the result is cast to this type.
        return (FragmentCurtainAlertDialogBinding) bind(component, view, R.layout.fragment_curtain_alert_dialog);
    }
}
