/*
 * Declares the binding type for the item_home_family layout. It holds two bindable values, a
 * HomeFamilyModel and a nullable Boolean selected flag, in protected fields that subclasses write
 * in their setters. Every static inflate and bind overload ends in DataBindingUtil with the
 * item_home_family layout id. Each uses the default binding component when none is given and casts
 * the result to this type.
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
import com.velrifen.icasa.home.home.models.HomeFamilyModel;

public abstract class ItemHomeFamilyBinding extends ViewDataBinding {
    @Bindable
    protected HomeFamilyModel mHomeFamilyModel;

    @Bindable
    protected Boolean mSelected;

    protected ItemHomeFamilyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind rather than updating views at once.
     */
    public abstract void setHomeFamilyModel(@Nullable HomeFamilyModel HomeFamilyModel);

    @Nullable
    public HomeFamilyModel getHomeFamilyModel() {
        return mHomeFamilyModel;
    }

    /**
     * The getter below only returns the stored field, so it reflects the last value set even
     * before any bind has run.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }


    @NonNull
    public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null, and attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeFamilyBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_family, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view
     * in a hierarchy.
     */
    @NonNull
    public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeFamilyBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_family, null, false, bindingComponent);
    }

    public static ItemHomeFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_home_family instead of inflating a new one.
     */
    public static ItemHomeFamilyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeFamilyBinding) bind(bindingComponent, view, R.layout.item_home_family);
    }
}
