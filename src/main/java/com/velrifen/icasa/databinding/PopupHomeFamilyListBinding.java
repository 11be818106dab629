/*
 * Abstract binding for the family-list popup: it holds the family RecyclerView, taken once at
 * construction, and the HomeFamilyNavigations that a subclass stores through setNavigation and
 * that getNavigation returns.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrifen.icasa.home.home.navigations.HomeFamilyNavigations;

/**
 * Binding for popup_home_family_list: the family list and a "family setting" entry bound to the
 * navigation.
 */
public abstract class PopupHomeFamilyListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFamily;
    /**
     * Starts null. The concrete binding reads it when the setting entry is clicked.
     */
    @Bindable
    protected HomeFamilyNavigations mNavigation;

    protected PopupHomeFamilyListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFamily) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamily = rvFamily;
    }

    public abstract void setNavigation(@Nullable HomeFamilyNavigations navigation);

    @Nullable
    public HomeFamilyNavigations getNavigation() {
        return mNavigation;
    }
}
