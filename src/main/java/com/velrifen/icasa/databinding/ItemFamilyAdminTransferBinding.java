/*
 * Declares the typed binding for the item_family_admin_transfer layout. Two image views and one
 * text view are exposed as public final fields, and one nullable FamilyAdminTransferModel is the
 * layout's variable. Instances come from the static inflate overloads, which inflate the layout,
 * or from the bind overloads, which wrap an existing view. The shorter overloads supply the
 * default DataBindingComponent and delegate. setModel is abstract, leaving a subclass to store the
 * model and refresh the views.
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

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.models.FamilyAdminTransferModel;

public abstract class ItemFamilyAdminTransferBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdmin;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the last model given to setModel, which getModel returns unchanged; it is null until
     * set.
     */
    @Bindable
    protected FamilyAdminTransferModel mModel;

    /**
     * Stores the views found in the inflated layout; the order of these parameters need not match
     * the order of the views in the layout.
     */
    protected ItemFamilyAdminTransferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAdmin
        , ImageView ivIcon
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdmin = ivAdmin;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
    public abstract void setModel(@Nullable FamilyAdminTransferModel model);
    @Nullable
    public FamilyAdminTransferModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemFamilyAdminTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFamilyAdminTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFamilyAdminTransferBinding)DataBindingUtil.<ItemFamilyAdminTransferBinding>inflate(inflater, R.layout.item_family_admin_transfer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFamilyAdminTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFamilyAdminTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return (ItemFamilyAdminTransferBinding)DataBindingUtil.<ItemFamilyAdminTransferBinding>inflate(inflater, R.layout.item_family_admin_transfer, null, false, bindingComponent);
    }
    public static ItemFamilyAdminTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_family_admin_transfer layout, and the result is cast to
     * this type.
     */
    public static ItemFamilyAdminTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFamilyAdminTransferBinding)bind(bindingComponent, view, R.layout.item_family_admin_transfer);
    }
}
