/*
 * Base binding for activity_room_set that holds the device list RecyclerView and declares two
 * bindable variables, model and navigation, whose setters a subclass implements. Only rvDevice is
 * set in the constructor, and mModel and mNavigation start null.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrifen.icasa.home.room.models.RoomSetModel;
import com.velrifen.icasa.home.room.navigations.RoomSetNavigation;

/**
 * Binding for activity_room_set: room name and icon rows bound to model, and the device list.
 */
public abstract class ActivityRoomSetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDevice;
    @Bindable
    protected RoomSetModel mModel;
    /**
     * ActivityRoomSetBindingImpl consults this when a row is clicked, not during rebinds.
     */
    @Bindable
    protected RoomSetNavigation mNavigation;

    protected ActivityRoomSetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDevice = rvDevice;
    }

    public abstract void setModel(@Nullable RoomSetModel model);

    public abstract void setNavigation(@Nullable RoomSetNavigation navigation);
}
