/*
 * Declares the binding for the item_smart_week layout: it exposes the layout's image view and name
 * text view and holds a nullable SmartWeekModel. The static factories are the entry points. Each
 * inflate overload ends in DataBindingUtil.inflate with R.layout.item_smart_week and uses the
 * default DataBindingComponent when none is given. Each bind overload attaches to a view that is
 * already inflated. The concrete subclass implements setModel, which stores the model and
 * schedules a rebind that copies its values into the two views.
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
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.models.SmartWeekModel;

public abstract class ItemSmartWeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected SmartWeekModel mModel;

  protected ItemSmartWeekBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.tvName = tvName;
  }

  /**
   * The concrete binding stores the value in mModel and only schedules a rebind, so the views
   * change on the next binding pass rather than inside this call; null clears the shown values.
   */
  public abstract void setModel(@Nullable SmartWeekModel model);

  @Nullable
  public SmartWeekModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSmartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Even when attachToRoot is false, root is used by LayoutInflater to build layout params for
    // the item's root view.
    return (ItemSmartWeekBinding)DataBindingUtil.inflate(inflater, R.layout.item_smart_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSmartWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view is not attached and gets no container layout
    // params; the caller must add it to a parent.
    return (ItemSmartWeekBinding)DataBindingUtil.inflate(inflater, R.layout.item_smart_week, null, false, bindingComponent);
  }

  public static ItemSmartWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSmartWeekBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated item_smart_week layout, since the layout
    // id tells ViewDataBinding which binding to build.
    return (ItemSmartWeekBinding)bind(bindingComponent, view, R.layout.item_smart_week);
  }
}
