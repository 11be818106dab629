/*
 * Gives a typed handle onto the add-device screen's layout, with one final field per view that has
 * an id and a slot for an AddDeviceViewModel that a concrete subclass fills. Callers get an
 * instance through the static inflate or bind overloads. Each overload passes the
 * activity_add_device layout to DataBindingUtil, using the default binding component unless one is
 * given, and casts the result to this type. The constructor only stores the views handed to it.
 * Because setViewModel is abstract, copying model values into the views and wiring listeners
 * belongs to the subclass.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.add.widget.RippleView;
import com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel;

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDeviceAddress;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etHostAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final LinearLayout llNetworkWay;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDeviceType;

  @NonNull
  public final Spinner spinnerBrand;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseHostId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvNetworkWay;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvScanDevice;

  /**
   * Written by the subclass's setViewModel. getViewModel returns the last value set, or null if
   * none has been set yet.
   */
  @Bindable
  protected AddDeviceViewModel mViewModel;

  protected ActivityAddDeviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etDeviceAddress, EditText etDeviceName, EditText etHostAddress,
      LinearLayout llAddress, LinearLayout llHost, LinearLayout llNetworkWay, RippleView rippleView,
      RecyclerView rvDevice, RecyclerView rvDeviceType, Spinner spinnerBrand, TextView tvAddress,
      TextView tvChooseHostId, TextView tvDeviceName, TextView tvHost, TextView tvNetworkWay,
      TextView tvOk, TextView tvScanDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceAddress = etDeviceAddress;
    this.etDeviceName = etDeviceName;
    this.etHostAddress = etHostAddress;
    this.llAddress = llAddress;
    this.llHost = llHost;
    this.llNetworkWay = llNetworkWay;
    this.rippleView = rippleView;
    this.rvDevice = rvDevice;
    this.rvDeviceType = rvDeviceType;
    this.spinnerBrand = spinnerBrand;
    this.tvAddress = tvAddress;
    this.tvChooseHostId = tvChooseHostId;
    this.tvDeviceName = tvDeviceName;
    this.tvHost = tvHost;
    this.tvNetworkWay = tvNetworkWay;
    this.tvOk = tvOk;
    this.tvScanDevice = tvScanDevice;
  }

  /**
   * Implementations are expected to store the model, mark the binding dirty and request a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable AddDeviceViewModel viewModel);

  @Nullable
  public AddDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_add_device producing a binding that extends this class;
    // otherwise it throws ClassCastException.
    return (ActivityAddDeviceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // view itself, for example with setContentView.
    return (ActivityAddDeviceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. The view must be the root of an activity_add_device
    // layout, because the layout id picks the binding class.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
