/*
 * Exposes the right-hand image of the item_country layout and the Country bound to it. The inflate
 * overloads inflate that layout through DataBindingUtil, and the bind overloads attach to a view
 * already inflated from it. The forms without a component use the default one. The row's text
 * views have no public field because the subclass fills them itself.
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
import com.velrifen.icasa.model.Country;

public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRight;

  /**
   * Last Country passed to setCountry, null until then; getCountry returns it unchanged.
   */
  @Bindable
  protected Country mCountry;

  /**
   * imgRight is the only view this type keeps as a public field.
   */
  protected ItemCountryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
  }

  public abstract void setCountry(@Nullable Country country);

  @Nullable
  public Country getCountry() {
    return mCountry;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCountryBinding>inflate(inflater, R.layout.item_country, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the returned root is unattached and the caller places it.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCountryBinding>inflate(inflater, R.layout.item_country, null, false, bindingComponent);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_country, the layout id handed to bind.
   */
  public static ItemCountryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemCountryBinding)bind(bindingComponent, view, R.layout.item_country);
  }
}
