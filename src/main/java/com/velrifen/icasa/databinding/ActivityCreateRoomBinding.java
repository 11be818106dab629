/*
 * Base type exposing the RecyclerView of the create-room layout as a typed final field, assigned
 * once in the constructor.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for activity_create_room: only the list view, the layout has no variables.
 */
public abstract class ActivityCreateRoomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRoom;

    /**
     * The Impl hands in the view it mapped to slot 1 and a local field count of 0.
     */
    protected ActivityCreateRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRoom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoom = rvRoom;
    }
}
