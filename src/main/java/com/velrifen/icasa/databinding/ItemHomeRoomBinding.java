/*
 * Declares the binding type for the item_home_room layout. It exposes the title TextView as a
 * final field and holds a HomeRoomModel and a nullable Boolean selected flag in protected fields
 * written by subclass setters. Every static inflate and bind overload delegates to DataBindingUtil
 * with item_home_room. Each uses the default binding component when none is given and casts the
 * result to this type.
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

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.home.models.HomeRoomModel;

public abstract class ItemHomeRoomBinding extends ViewDataBinding {
    /**
     * Set once from the view the subclass passes to the constructor. ItemHomeRoomBindingImpl
     * writes both the room name and a selection-driven text size to it.
     */
    @NonNull
    public final TextView title;

    @Bindable
    protected HomeRoomModel mHomeRoomModel;

    /**
     * Boxed so it can be null; the implementation treats null as false.
     */
    @Bindable
    protected Boolean mSelected;

    protected ItemHomeRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Implementations store the model and schedule a rebind rather than updating the title
     * immediately.
     */
    public abstract void setHomeRoomModel(@Nullable HomeRoomModel HomeRoomModel);

    @Nullable
    public HomeRoomModel getHomeRoomModel() {
        return mHomeRoomModel;
    }

    /**
     * The paired getter only returns the stored value; views change later, in the subclass's bind
     * pass.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }


    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null, and attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeRoomBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller attaches the returned view.
     */
    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeRoomBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_room, null, false, bindingComponent);
    }

    public static ItemHomeRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view inflated from item_home_room rather than inflating one.
     */
    public static ItemHomeRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeRoomBinding) bind(bindingComponent, view, R.layout.item_home_room);
    }
}
