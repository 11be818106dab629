/*
 * Gives typed access to the views of the family member list item and holds the
 * FamilyMemberListModel that the item shows; a concrete subclass implements setModel and the view
 * updates. The views are a ConstraintLayout, four ImageViews, a SwipeLayout from the
 * com.daimajia.swipe library, and a title TextView. The inflate overloads build the
 * item_family_member_list layout through DataBindingUtil, and the bind overloads wrap an existing
 * view. Every overload without a component falls back to DataBindingUtil's default component.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.models.FamilyMemberListModel;
import com.daimajia.swipe.SwipeLayout;

public abstract class ItemFamilyMemberListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivIcon;

  /**
   * In ItemFamilyMemberListBindingImpl this SwipeLayout is slot 0 of the mapped views, which makes
   * it the layout root.
   */
  @NonNull
  public final SwipeLayout slItem;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FamilyMemberListModel mModel;

  /**
   * Four of the parameters are ImageViews in a row, so a caller that passes them out of the order
   * ivAdmin, ivDelete, ivForward, ivIcon still compiles but wires the wrong views.
   */
  protected ItemFamilyMemberListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clData, ImageView ivAdmin, ImageView ivDelete,
      ImageView ivForward, ImageView ivIcon, SwipeLayout slItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clData = clData;
    this.ivAdmin = ivAdmin;
    this.ivDelete = ivDelete;
    this.ivForward = ivForward;
    this.ivIcon = ivIcon;
    this.slItem = slItem;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable FamilyMemberListModel model);

  @Nullable
  public FamilyMemberListModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return DataBindingUtil.<ItemFamilyMemberListBinding>inflate(inflater, R.layout.item_family_member_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ItemFamilyMemberListBinding>inflate(inflater, R.layout.item_family_member_list, null, false, bindingComponent);
  }

  public static ItemFamilyMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilyMemberListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the result is
    // cast to this type.
    return (ItemFamilyMemberListBinding)bind(bindingComponent, view, R.layout.item_family_member_list);
  }
}
