/*
 * Holds typed references to the views of the dialog_bottom layout and a slot for its
 * BottomDialogViewModel. Static factories inflate that layout, or bind an already inflated view,
 * through DataBindingUtil. The overloads without a DataBindingComponent pass the default component
 * to the overloads that take one. A subclass constructor passes in the views already cast, and
 * they are never reassigned. The subclass also implements setViewModel.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogViewModel;

public abstract class DialogBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clButtonMiddle;
    @NonNull
    public final android.support.constraint.ConstraintLayout clButtonTop;
    @NonNull
    public final ImageView ivButtonMiddle;
    @NonNull
    public final ImageView ivButtonTop;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvButtonDown;
    @NonNull
    public final TextView tvButtonMiddle;
    @NonNull
    public final TextView tvButtonTop;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected BottomDialogViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already cast from the array built by mapBindings.
     */
    protected DialogBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout clButtonMiddle
        , android.support.constraint.ConstraintLayout clButtonTop
        , ImageView ivButtonMiddle
        , ImageView ivButtonTop
        , View line
        , TextView tvButtonDown
        , TextView tvButtonMiddle
        , TextView tvButtonTop
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clButtonMiddle = clButtonMiddle;
        this.clButtonTop = clButtonTop;
        this.ivButtonMiddle = ivButtonMiddle;
        this.ivButtonTop = ivButtonTop;
        this.line = line;
        this.tvButtonDown = tvButtonDown;
        this.tvButtonMiddle = tvButtonMiddle;
        this.tvButtonTop = tvButtonTop;
        this.tvTitle = tvTitle;
    }
    /**
     * In DialogBottomBindingImpl this stores the model, marks the model bit dirty, notifies
     * observers and requests a rebind.
     */
    public abstract void setViewModel(@Nullable BottomDialogViewModel viewModel);
    @Nullable
    public BottomDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root is only used
        // to resolve layout parameters.
        return (DialogBottomBinding)DataBindingUtil.<DialogBottomBinding>inflate(inflater, com.velrifen.icasa.R.layout.dialog_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches the result, so the caller must add the root
        // view itself.
        return (DialogBottomBinding)DataBindingUtil.<DialogBottomBinding>inflate(inflater, com.velrifen.icasa.R.layout.dialog_bottom, null, false, bindingComponent);
    }
    public static DialogBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_bottom instead of inflating a new one.
        return (DialogBottomBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.dialog_bottom);
    }
}
