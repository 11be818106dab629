/*
 * Base binding for the room icon layout. It exposes the layout's RecyclerView and holds a bindable
 * RoomIconModel, which subclasses set through setModel. Its factories inflate or bind
 * activity_room_icon via DataBindingUtil, falling back to the default component when none is
 * given.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.room.models.RoomIconModel;

public abstract class ActivityRoomIconBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvRoom;
    /**
     * Protected so the subclass's setModel can store the model; getModel returns it, and it is
     * null until set.
     */
    @Bindable
    protected RoomIconModel mModel;

    protected ActivityRoomIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRoom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoom = rvRoom;
    }
    /**
     * Left to the subclass, which decides how a new model reaches the views.
     */
    public abstract void setModel(@Nullable RoomIconModel Model);
    @Nullable
    public RoomIconModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityRoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root is still used by the inflater for layout params, but the view
     * is not added to it.
     */
    @NonNull
    public static ActivityRoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityRoomIconBinding)DataBindingUtil.<ActivityRoomIconBinding>inflate(inflater, R.layout.activity_room_icon, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRoomIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
     /**
      * Inflates with no parent, so the root view has no container layout params until it is
      * attached somewhere.
      */
     @NonNull
    public static ActivityRoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityRoomIconBinding)DataBindingUtil.<ActivityRoomIconBinding>inflate(inflater, R.layout.activity_room_icon, null, false, component);
    }
    public static ActivityRoomIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
     /**
      * Binds a view already inflated from activity_room_icon and casts the result to this type.
      */
     public static ActivityRoomIconBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityRoomIconBinding)bind(component, view, R.layout.activity_room_icon);
    }
}
