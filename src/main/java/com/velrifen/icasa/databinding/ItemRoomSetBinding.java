/*
 * Declares the binding for the room-set list item; it exposes no views and holds one bindable
 * RoomSetItemModel that a subclass applies through setModel. The static inflate overloads build
 * R.layout.item_room_set through DataBindingUtil and cast the result to this type, and the bind
 * overloads wrap a view already inflated from that layout. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component. getModel only returns the stored
 * value.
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
import com.velrifen.icasa.home.room.models.RoomSetItemModel;

public abstract class ItemRoomSetBinding extends ViewDataBinding {
  @Bindable
  protected RoomSetItemModel mModel;

  /**
   * Only the root and localFieldCount are needed, since this binding exposes no individual views.
   */
  protected ItemRoomSetBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setModel(@Nullable RoomSetItemModel model);

  @Nullable
  public RoomSetItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRoomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload takes another.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding made for item_room_set is not of this type.
    return (ItemRoomSetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_set, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRoomSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false.
    return (ItemRoomSetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_set, null, false, bindingComponent);
  }

  public static ItemRoomSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomSetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_room_set view rather than inflating a new one.
    return (ItemRoomSetBinding)bind(bindingComponent, view, R.layout.item_room_set);
  }
}
