/*
 * Exposes the flItem frame of the item_create_room layout and the CreateRoomItemModel bound to it.
 * The static inflate overloads inflate that layout through DataBindingUtil, and bind attaches to a
 * view already inflated from it. Overloads without a component take DataBindingUtil's default. The
 * subclass fills the icon and name views and stores the model in mModel for getModel.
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
import com.velrifen.icasa.home.room.models.CreateRoomItemModel;

public abstract class ItemCreateRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flItem;

  @Bindable
  protected CreateRoomItemModel mModel;

  /**
   * flItem is the only view this type keeps as a public field, set once here.
   */
  protected ItemCreateRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
  }

  public abstract void setModel(@Nullable CreateRoomItemModel model);

  @Nullable
  public CreateRoomItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the item.
   */
  @NonNull
  public static ItemCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCreateRoomBinding>inflate(inflater, R.layout.item_create_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ItemCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCreateRoomBinding>inflate(inflater, R.layout.item_create_room, null, false, bindingComponent);
  }

  public static ItemCreateRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_create_room, the layout id passed to bind before the cast.
   */
  public static ItemCreateRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemCreateRoomBinding)bind(bindingComponent, view, R.layout.item_create_room);
  }
}
