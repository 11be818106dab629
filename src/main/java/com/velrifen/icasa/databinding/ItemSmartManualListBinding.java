/*
 * Declares typed references to the type icon and name text of the item_smart_manual_list layout,
 * plus its SmartManualListModel variable, and offers static ways to inflate or bind that layout.
 * Each overload without a DataBindingComponent uses DataBindingUtil's default one, and each result
 * is cast to this type. The subclass fills the view fields and implements setModel.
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
import com.velrifen.icasa.smart.models.SmartManualListModel;

public abstract class ItemSmartManualListBinding extends ViewDataBinding {
    @Bindable
    protected SmartManualListModel mModel;

    @NonNull
    public final android.widget.ImageView ivType;
    @NonNull
    public final android.widget.TextView tvName;

    protected ItemSmartManualListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivType
        , android.widget.TextView tvName
    ) {
        // The views arrive already cast by the subclass; this constructor just stores them after
        // the base class records the root.
        super(bindingComponent, root, localFieldCount);
        this.ivType = ivType;
        this.tvName = tvName;
    }
    public abstract void setModel(@Nullable SmartManualListModel Model);
    @Nullable
    public SmartManualListModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSmartManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSmartManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only provides layout params; the row is not added to
        // it.
        return (ItemSmartManualListBinding)DataBindingUtil.<ItemSmartManualListBinding>inflate(inflater, R.layout.item_smart_manual_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSmartManualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSmartManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view gets no container layout params.
        return (ItemSmartManualListBinding)DataBindingUtil.<ItemSmartManualListBinding>inflate(inflater, R.layout.item_smart_manual_list, null, false, bindingComponent);
    }
    public static ItemSmartManualListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSmartManualListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated item_smart_manual_list view.
        return (ItemSmartManualListBinding)bind(bindingComponent, view, R.layout.item_smart_manual_list);
    }
}
