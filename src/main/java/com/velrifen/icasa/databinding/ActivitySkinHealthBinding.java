/*
 * Typed view holder for the activity_skin_health layout, holding a linear layout, a view pager, a
 * tab layout and a measure text view as public final fields set once by the protected constructor.
 * Every static factory ends in DataBindingUtil with the activity_skin_health id. The inflate
 * methods create new views, the bind methods wrap an inflated tree, and the shorter overloads fill
 * in the default component.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;

public abstract class ActivitySkinHealthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMeasure;

  /**
   * Subclasses pass the four views already located in the inflated tree; the local field count
   * goes straight to ViewDataBinding.
   */
  protected ActivitySkinHealthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lllayout, ViewPager pager, TabLayout tabLayout,
      TextView tvMeasure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lllayout = lllayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvMeasure = tvMeasure;
  }

  @NonNull
  public static ActivitySkinHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so the layout id is named once for each form of
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing root with attachToRoot false uses the parent only for layout params; true adds the
    // new views to it.
    return DataBindingUtil.<ActivitySkinHealthBinding>inflate(inflater, R.layout.activity_skin_health, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkinHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so the caller must place the returned root.
    return DataBindingUtil.<ActivitySkinHealthBinding>inflate(inflater, R.layout.activity_skin_health, null, false, component);
  }

  public static ActivitySkinHealthBinding bind(@NonNull View view) {
    // This uses the default component, matching the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySkinHealthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from activity_skin_health.
    return (ActivitySkinHealthBinding)bind(component, view, R.layout.activity_skin_health);
  }
}
