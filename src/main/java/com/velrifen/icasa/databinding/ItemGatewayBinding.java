/*
 * Gives typed access to the check image of the gateway item layout and holds the GatewayItemModel
 * that the item shows; a concrete subclass implements setModel and the view updates. The inflate
 * overloads build the item_gateway layout through DataBindingUtil, and the bind overloads wrap an
 * existing view. Every overload without a component uses DataBindingUtil's default component.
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

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.device.models.GatewayItemModel;

public abstract class ItemGatewayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @Bindable
  protected GatewayItemModel mModel;

  /**
   * Only ivCheck is exposed; the other views of the layout stay private to the implementation.
   */
  protected ItemGatewayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
  }

  public abstract void setModel(@Nullable GatewayItemModel model);

  @Nullable
  public GatewayItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot false keeps the view detached, and root only shapes its layout parameters.
    return DataBindingUtil.<ItemGatewayBinding>inflate(inflater, R.layout.item_gateway, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller adds getRoot() to a container itself.
    return DataBindingUtil.<ItemGatewayBinding>inflate(inflater, R.layout.item_gateway, null, false, bindingComponent);
  }

  public static ItemGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGatewayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding type created for the view; the result is cast to this type.
    return (ItemGatewayBinding)bind(bindingComponent, view, R.layout.item_gateway);
  }
}
