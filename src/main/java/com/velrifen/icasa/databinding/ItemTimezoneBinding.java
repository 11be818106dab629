/*
 * Declares the binding for the item_timezone layout, which exposes one LinearLayout and a nullable
 * TimezoneModel variable. The inflate overloads call DataBindingUtil.inflate with
 * R.layout.item_timezone and fall back to the default DataBindingComponent when none is given. The
 * bind overloads wrap a row that is already inflated. setModel is abstract, and its implementation
 * decides how the model reaches the layout.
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
import android.widget.LinearLayout;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.setting.models.TimezoneModel;

public abstract class ItemTimezoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @Bindable
  protected TimezoneModel mModel;

  protected ItemTimezoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
  }

  public abstract void setModel(@Nullable TimezoneModel model);

  @Nullable
  public TimezoneModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params even when attachToRoot is false; when it is true, the row is
    // added to root immediately.
    return (ItemTimezoneBinding)DataBindingUtil.inflate(inflater, R.layout.item_timezone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root is detached and has no container layout params until
    // the caller adds it.
    return (ItemTimezoneBinding)DataBindingUtil.inflate(inflater, R.layout.item_timezone, null, false, bindingComponent);
  }

  public static ItemTimezoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTimezoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build, so the view should be the root
    // of an inflated item_timezone layout.
    return (ItemTimezoneBinding)bind(bindingComponent, view, R.layout.item_timezone);
  }
}
