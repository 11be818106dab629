/*
 * Declares typed references to the type icon and name text of the item_smart_panel layout, plus
 * its SmartPanelModel variable, and offers static ways to inflate or bind that layout. Overloads
 * without a DataBindingComponent forward to DataBindingUtil's default one, and each result is cast
 * to this type. The subclass supplies the views and implements setModel.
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
import com.velrifen.icasa.smart.models.SmartPanelModel;

public abstract class ItemSmartPanelBinding extends ViewDataBinding {
    @Bindable
    protected SmartPanelModel mModel;

    @NonNull
    public final android.widget.ImageView ivType;
    @NonNull
    public final android.widget.TextView tvName;

    protected ItemSmartPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivType
        , android.widget.TextView tvName
    ) {
        // Stores the views already cast by the subclass after the base class has taken the root
        // and field count.
        super(bindingComponent, root, localFieldCount);
        this.ivType = ivType;
        this.tvName = tvName;
    }
    public abstract void setModel(@Nullable SmartPanelModel Model);
    @Nullable
    public SmartPanelModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSmartPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSmartPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot false means root only lends layout params and the row is not added to it.
        return (ItemSmartPanelBinding)DataBindingUtil.<ItemSmartPanelBinding>inflate(inflater, R.layout.item_smart_panel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSmartPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSmartPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root view has no container layout params.
        return (ItemSmartPanelBinding)DataBindingUtil.<ItemSmartPanelBinding>inflate(inflater, R.layout.item_smart_panel, null, false, bindingComponent);
    }
    public static ItemSmartPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSmartPanelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated item_smart_panel view instead of inflating again.
        return (ItemSmartPanelBinding)bind(bindingComponent, view, R.layout.item_smart_panel);
    }
}
