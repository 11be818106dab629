/*
 * Gives typed access to the four views of the home device item layout and holds the
 * HomeDeviceModel that the item shows; a concrete subclass implements setHomeDeviceModel and the
 * view updates. The inflate overloads build the item_home_device layout through DataBindingUtil,
 * and the bind overloads wrap an existing view. Every overload without a component falls back to
 * DataBindingUtil's default component. The property is named homeDeviceModel, so its setter and
 * getter are setHomeDeviceModel and getHomeDeviceModel, unlike the setModel of the other item
 * bindings here.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.home.models.HomeDeviceModel;

public abstract class ItemHomeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final ImageView vCircle;

  @Bindable
  protected HomeDeviceModel mHomeDeviceModel;

  /**
   * tvDeviceName and tvRoomName are adjacent parameters of the same type, so swapping them
   * compiles but shows each text in the other view.
   */
  protected ItemHomeDeviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flItem, TextView tvDeviceName, TextView tvRoomName,
      ImageView vCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.tvDeviceName = tvDeviceName;
    this.tvRoomName = tvRoomName;
    this.vCircle = vCircle;
  }

  public abstract void setHomeDeviceModel(@Nullable HomeDeviceModel homeDeviceModel);

  @Nullable
  public HomeDeviceModel getHomeDeviceModel() {
    return mHomeDeviceModel;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the view is not added to root; root is used only for layout
    // parameters.
    return DataBindingUtil.<ItemHomeDeviceBinding>inflate(inflater, R.layout.item_home_device, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, leaving the caller to attach getRoot().
    return DataBindingUtil.<ItemHomeDeviceBinding>inflate(inflater, R.layout.item_home_device, null, false, bindingComponent);
  }

  public static ItemHomeDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeDeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding built for the view; the result is cast to this type.
    return (ItemHomeDeviceBinding)bind(bindingComponent, view, R.layout.item_home_device);
  }
}
