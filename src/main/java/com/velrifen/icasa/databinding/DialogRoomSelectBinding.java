/*
 * Gives typed access to the RecyclerView and two TextViews of the dialog_room_select layout.
 * Static methods create the binding either by inflating that layout or by binding a view already
 * inflated from it.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.R;

/**
 * A subclass locates the three views and passes them in; the fields are final and never change
 * after construction.
 */
public abstract class DialogRoomSelectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRooms;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvCancel;

    protected DialogRoomSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRooms
        , TextView tvAll
        , TextView tvCancel
        ) {
        // _localFieldCount is the number of observed fields the subclass tracks, handed unchanged
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRooms = rvRooms;
        this.tvAll = tvAll;
        this.tvCancel = tvCancel;
    }

    /**
     * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(); with
     * attachToRoot true the inflated view is added to root.
     */
    @NonNull
    public static DialogRoomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRoomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRoomSelectBinding)DataBindingUtil.<DialogRoomSelectBinding>inflate(inflater, R.layout.dialog_room_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static DialogRoomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRoomSelectBinding)DataBindingUtil.<DialogRoomSelectBinding>inflate(inflater, R.layout.dialog_room_select, null, false, bindingComponent);
    }
    public static DialogRoomSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a dialog_room_select layout; the result of the lookup by layout
     * id is cast to this type.
     */
    public static DialogRoomSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRoomSelectBinding)bind(bindingComponent, view, R.layout.dialog_room_select);
    }
}
