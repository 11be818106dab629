/*
 * Declares the binding for the room-manager list item, exposing the delete ImageView ivDelete and
 * the LinearLayout llLayout and holding one bindable RoomManagerItemModel that the subclass
 * applies in setModel. The static inflate overloads build R.layout.item_room_manager through
 * DataBindingUtil and cast the result to this type, and the bind overloads wrap a view already
 * inflated from that layout. Overloads that take no DataBindingComponent pass DataBindingUtil's
 * default component. getModel only returns the stored value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;

public abstract class ItemRoomManagerBinding extends ViewDataBinding {
  /**
   * ivDelete and llLayout are final and set once in the constructor, so they always refer to the
   * views of this item's own inflated tree.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llLayout;

  @Bindable
  protected RoomManagerItemModel mModel;

  /**
   * Both views are passed in by the subclass, which finds them in the inflated tree before calling
   * here.
   */
  protected ItemRoomManagerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivDelete, LinearLayout llLayout) {
    super(bindingComponent, root, localFieldCount);
    this.ivDelete = ivDelete;
    this.llLayout = llLayout;
  }

  public abstract void setModel(@Nullable RoomManagerItemModel model);

  @Nullable
  public RoomManagerItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload accepts another.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding created for item_room_manager is not of this type.
    return (ItemRoomManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_manager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, leaving the caller to add the
    // root.
    return (ItemRoomManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room_manager, null, false, bindingComponent);
  }

  public static ItemRoomManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view from item_room_manager rather than inflating a new one.
    return (ItemRoomManagerBinding)bind(bindingComponent, view, R.layout.item_room_manager);
  }
}
