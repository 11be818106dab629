/*
 * Gives list code a room row's views and its two bindable values, the room model and whether the
 * row is selected. All inflate and bind forms go through DataBindingUtil with item_room_switch,
 * and the forms without a component pass the default one. Values change only through the abstract
 * setters, which the subclass uses to mark the row dirty and request a rebind. The getters return
 * the stored fields as they are.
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
 * Base binding for item_room_switch: a room name and its check mark.
 */
public abstract class ItemRoomSwitchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final android.widget.TextView tvRoomName;

    /**
     * Written only by the subclass's setModel; may be null, which clears the room name on the next
     * rebind.
     */
    @Bindable
    protected com.velrifen.icasa.home.room.models.RoomManagerItemModel mModel;

    /**
     * Boxed, so it can be null; the subclass unboxes null as false and hides the check.
     */
    @Bindable
    protected java.lang.Boolean mSelected;

    protected ItemRoomSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCheck, android.widget.TextView tvRoomName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvRoomName = tvRoomName;
    }

    /**
     * Implementations store the model and schedule the views to refresh; the name is read on the
     * rebind, not here.
     */
    public abstract void setModel(@Nullable com.velrifen.icasa.home.room.models.RoomManagerItemModel model);

    @Nullable
    public com.velrifen.icasa.home.room.models.RoomManagerItemModel getModel() {
        return mModel;
    }

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    @Nullable
    public java.lang.Boolean getSelected() {
        return mSelected;
    }

    /**
     * Uses the default binding component; a non-null root supplies layout params even when
     * attachToRoot is false.
     */
    @NonNull
    public static ItemRoomSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRoomSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates item_room_switch and returns the binding class it maps to that
        // layout.
        return DataBindingUtil.<ItemRoomSwitchBinding>inflate(inflater, R.layout.item_room_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRoomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRoomSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and false, so the row comes back detached and the caller must add it to
        // a parent.
        return DataBindingUtil.<ItemRoomSwitchBinding>inflate(inflater, R.layout.item_room_switch, null, false, component);
    }

    public static ItemRoomSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRoomSwitchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an item_room_switch layout; the cast assumes the returned
        // binding is of this type.
        return (ItemRoomSwitchBinding) bind(component, view, R.layout.item_room_switch);
    }
}
