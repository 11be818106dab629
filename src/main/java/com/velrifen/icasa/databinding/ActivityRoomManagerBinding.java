/*
 * Base binding for activity_room_manager. It keeps the room list RecyclerView and two bindable
 * variables, a model and a navigation, whose setters a subclass must implement. The constructor
 * only stores rvRoom after the ViewDataBinding setup.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.home.room.navigations.RoomManagerNavigation;

/**
 * Binding for activity_room_manager: the room list, and the default room row bound to model.
 */
public abstract class ActivityRoomManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRoom;
    @Bindable
    protected RoomManagerItemModel mModel;
    /**
     * ActivityRoomManagerBindingImpl reads this at click time, not at bind time.
     */
    @Bindable
    protected RoomManagerNavigation mNavigation;

    protected ActivityRoomManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRoom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoom = rvRoom;
    }

    public abstract void setModel(@Nullable RoomManagerItemModel model);

    public abstract void setNavigation(@Nullable RoomManagerNavigation navigation);
}
