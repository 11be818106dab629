/*
 * Holds typed references to the views of the dialog_common layout, namely a MaterialEditText, two
 * divider views and four TextViews, plus a slot for a CommonDialogViewModel. Static factories
 * inflate that layout, or bind an existing view, through DataBindingUtil. The overloads without a
 * DataBindingComponent pass the default component to the ones that take one. A subclass supplies
 * the views already cast and implements setViewModel.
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
import android.widget.TextView;

import com.velrifen.icasa.commoncomponent.dialog.CommonDialogViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class DialogCommonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialEditText etContent;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final View lineVertical;
    @NonNull
    public final TextView tvButtonLeft;
    @NonNull
    public final TextView tvButtonRight;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected CommonDialogViewModel mViewModel;

    /**
     * localFieldCount sets how many observable slots the subclass tracks. Every view is stored
     * once here and never reassigned.
     */
    protected DialogCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MaterialEditText etContent
        , View lineHorizontal
        , View lineVertical
        , TextView tvButtonLeft
        , TextView tvButtonRight
        , TextView tvContent
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.tvButtonLeft = tvButtonLeft;
        this.tvButtonRight = tvButtonRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    /**
     * The implementation decides how a new model marks the bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CommonDialogViewModel viewModel);
    @Nullable
    public CommonDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root. Otherwise root only supplies layout
        // parameters.
        return (DialogCommonBinding)DataBindingUtil.<DialogCommonBinding>inflate(inflater, com.velrifen.icasa.R.layout.dialog_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the result detached, so the caller must add it
        // somewhere.
        return (DialogCommonBinding)DataBindingUtil.<DialogCommonBinding>inflate(inflater, com.velrifen.icasa.R.layout.dialog_common, null, false, bindingComponent);
    }
    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_common instead of creating a new one.
        return (DialogCommonBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.dialog_common);
    }
}
