/*
 * Exposes the list view of the fragment_system_info layout and creates the binding in one of two
 * ways: by inflating that layout, or by attaching to a view that is already inflated. Every
 * inflate overload ends in DataBindingUtil.inflate with the same layout resource. Every bind
 * overload ends in the base-class bind with that resource. Callers get the concrete subclass that
 * the data binding runtime builds for the layout.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Subclasses supply the list view through the protected constructor, and callers reach it only
 * through the public field.
 */
public abstract class FragmentSystemInfoBinding extends ViewDataBinding {
  /**
   * The constructor assigns this field once from the view found in the inflated layout, and the
   * annotation promises callers it is not null.
   */
  @NonNull
  public final PullToRefreshListView lvSystems;

  protected FragmentSystemInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PullToRefreshListView lvSystems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvSystems = lvSystems;
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the caller gives no component, this falls back to the default component, so the two
    // overloads behave the same for plain callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSystemInfoBinding>inflate(inflater, R.layout.fragment_system_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false makes LayoutInflater return a detached root with no
    // parent layout parameters applied, so the caller must add it to a container.
    return DataBindingUtil.<FragmentSystemInfoBinding>inflate(inflater, R.layout.fragment_system_info, null, false, bindingComponent);
  }

  public static FragmentSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSystemInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts whatever binding the base-class bind resolves for this layout resource and view.
    return (FragmentSystemInfoBinding)bind(bindingComponent, view, R.layout.fragment_system_info);
  }
}
