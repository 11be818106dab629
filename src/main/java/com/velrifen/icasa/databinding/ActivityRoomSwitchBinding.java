/*
 * Holds the room list and save button of activity_room_switch as public final fields, plus one
 * bindable model reference, and provides the static factories that build a binding. Each inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_room_switch. Each bind overload
 * attaches to a view tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The model is only stored here; the subclass decides how
 * setting it marks the binding dirty.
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
 * Base binding for activity_room_switch: the room list and the save button.
 */
public abstract class ActivityRoomSwitchBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRoom;

    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * Null until setModel runs; getModel returns it as stored, so it is null before the first set
     * or after setModel(null).
     */
    @Bindable
    protected com.velrifen.icasa.device.setting.models.RoomSwitchModel mModel;

    /**
     * The subclass passes in the views it found by id. _localFieldCount is the number of
     * observable fields the subclass watches, forwarded unchanged to ViewDataBinding.
     */
    protected ActivityRoomSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView rvRoom, android.widget.TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoom = rvRoom;
        this.tvSave = tvSave;
    }

    /**
     * Abstract so the concrete class can record a dirty flag and schedule a rebind in the same
     * call that stores the value.
     */
    public abstract void setModel(@Nullable com.velrifen.icasa.device.setting.models.RoomSwitchModel model);

    @Nullable
    public com.velrifen.icasa.device.setting.models.RoomSwitchModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityRoomSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component, so both produce the same
        // kind of binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoomSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityRoomSwitchBinding>inflate(inflater, R.layout.activity_room_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoomSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a hierarchy itself.
        return DataBindingUtil.<ActivityRoomSwitchBinding>inflate(inflater, R.layout.activity_room_switch, null, false, component);
    }

    public static ActivityRoomSwitchBinding bind(@NonNull View view) {
        // The one-argument form substitutes the default component; the two-argument form accepts a
        // null component as given.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoomSwitchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityRoomSwitchBinding) bind(component, view, R.layout.activity_room_switch);
    }
}
