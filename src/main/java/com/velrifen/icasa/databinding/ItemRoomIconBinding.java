/*
 * Declares the binding for the room-icon list item: it exposes the FrameLayout flItem and holds
 * two bindable values, a RoomIconItemModel and a Boolean selected flag, which a subclass applies
 * through the abstract setters. The static inflate overloads build R.layout.item_room_icon through
 * DataBindingUtil, and the bind overloads wrap a view that already exists. Every overload without
 * a DataBindingComponent argument passes DataBindingUtil's default component. The getters only
 * return the last stored values and never touch a view.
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
import android.widget.FrameLayout;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.room.models.RoomIconItemModel;

public abstract class ItemRoomIconBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flItem;

  @Bindable
  protected RoomIconItemModel mModel;

  @Bindable
  protected Boolean mSelected;

  /**
   * localFieldCount is the number of observable fields the subclass watches; flItem arrives
   * already resolved from the inflated view tree.
   */
  protected ItemRoomIconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout flItem) {
    super(bindingComponent, root, localFieldCount);
    this.flItem = flItem;
  }

  public abstract void setModel(@Nullable RoomIconItemModel model);

  @Nullable
  public RoomIconItemModel getModel() {
    // Returns what the last setModel stored, which may be null before any model is set.
    return mModel;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemRoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; use the four-argument overload to supply a different
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when the binding created for item_room_icon is of this type;
    // otherwise a ClassCastException is thrown.
    return (ItemRoomIconBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_icon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRoomIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the returned
    // root is added.
    return (ItemRoomIconBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_icon, null, false, bindingComponent);
  }

  public static ItemRoomIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomIconBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_room_icon instead of inflating a new one.
    return (ItemRoomIconBinding)bind(bindingComponent, view, R.layout.item_room_icon);
  }
}
