/*
 * Gives typed access to the three views of the family list item layout and holds the
 * FamilyListModel that the item shows, while a concrete subclass supplies setModel and the view
 * updates. The inflate overloads build the item_family_list layout through DataBindingUtil. The
 * bind overloads wrap a view that already exists. Every overload without a DataBindingComponent
 * argument passes DataBindingUtil's default component. Callers then push data with setModel, and
 * getModel returns the model last stored.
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
import com.velrifen.icasa.home.family.models.FamilyListModel;

public abstract class ItemFamilyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FamilyListModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the final view fields are assigned here
   * once and cannot change afterwards.
   */
  protected ItemFamilyListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivForward, TextView tvLabel, TextView tvTitle) {
    // The two TextView parameters share a type, so passing tvLabel and tvTitle in swapped order
    // would still compile and put the texts in the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForward = ivForward;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable FamilyListModel model);

  @Nullable
  public FamilyListModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the new view is not added to root, and root is used only to build
    // layout parameters.
    return DataBindingUtil.<ItemFamilyListBinding>inflate(inflater, R.layout.item_family_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false gives a detached view, so the caller must add
    // getRoot() to a container itself.
    return DataBindingUtil.<ItemFamilyListBinding>inflate(inflater, R.layout.item_family_list, null, false, bindingComponent);
  }

  public static ItemFamilyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilyListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id given here tells ViewDataBinding.bind which binding type to create for the
    // view; the result is cast to this type.
    return (ItemFamilyListBinding)bind(bindingComponent, view, R.layout.item_family_list);
  }
}
