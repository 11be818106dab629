/*
 * Base binding for fragment_alert_dialog that declares no view fields and carries one bindable
 * variable, an AlertDialogViewModel. Subclasses implement setViewModel to store it. Static methods
 * inflate the layout or bind a view already inflated from it.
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
import com.velrifen.icasa.mvvmcomponent.viewmodels.AlertDialogViewModel;

public abstract class FragmentAlertDialogBinding extends ViewDataBinding {
    //variables
    @Bindable
    protected AlertDialogViewModel mViewModel;
    //methods
    public abstract void setViewModel(@Nullable AlertDialogViewModel viewModel);
    /**
     * Returns the stored view model, which stays null until a subclass stores one.
     */
    @Nullable
    public AlertDialogViewModel getViewModel() {
        return mViewModel;
    }

    protected FragmentAlertDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // Only the component, root and observed-field count are passed on; this type holds no view
        // references.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(); with attachToRoot
     * true the inflated view joins root.
     */
    @NonNull
    public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlertDialogBinding)DataBindingUtil.<FragmentAlertDialogBinding>inflate(inflater, R.layout.fragment_alert_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
     * root.
     */
    @NonNull
    public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlertDialogBinding)DataBindingUtil.<FragmentAlertDialogBinding>inflate(inflater, R.layout.fragment_alert_dialog, null, false, bindingComponent);
    }
    public static FragmentAlertDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_alert_dialog layout; the binding found for it is
     * cast to this type.
     */
    public static FragmentAlertDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlertDialogBinding)bind(bindingComponent, view, R.layout.fragment_alert_dialog);
    }
}
