/*
 * Declares the binding for the room-select item, exposing the TextView tvRoom and holding one
 * bindable RoomSelectModel that the subclass shows via setModel. The static inflate overloads
 * build R.layout.item_room_select through DataBindingUtil and cast the result to this type, and
 * the bind overloads wrap a view already inflated from that layout. Each overload without a
 * DataBindingComponent argument uses DataBindingUtil's default one. getModel returns the stored
 * model unchanged.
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
import com.velrifen.icasa.smart.dialogs.RoomSelectModel;

public abstract class ItemRoomSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoom;

  @Bindable
  protected RoomSelectModel mModel;

  /**
   * tvRoom is resolved by the subclass from the inflated tree and passed in here once.
   */
  protected ItemRoomSelectBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView tvRoom) {
    super(bindingComponent, root, localFieldCount);
    this.tvRoom = tvRoom;
  }

  public abstract void setModel(@Nullable RoomSelectModel model);

  @Nullable
  public RoomSelectModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload accepts a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding made for item_room_select is not of this type.
    return (ItemRoomSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false.
    return (ItemRoomSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_select, null, false, bindingComponent);
  }

  public static ItemRoomSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_room_select view instead of inflating one.
    return (ItemRoomSelectBinding)bind(bindingComponent, view, R.layout.item_room_select);
  }
}
