/*
 * Base binding for the floor heating layout. It exposes the FrameLayout with id
 * fragment_container_floor_heating and holds a bindable FloorHeatingViewModel whose setter the
 * concrete subclass supplies. Static inflate and bind overloads create or attach the binding.
 * Those without a DataBindingComponent use DataBindingUtil's default component and delegate to the
 * full overload that names activity_floor_heating.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingViewModel;

public abstract class ActivityFloorHeatingBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout fragmentContainerFloorHeating;
  // variables
  @Bindable
  protected com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingViewModel mViewModel;

  /**
   * The subclass passes the FrameLayout taken from slot 1 of its mapped bindings and a local field
   * count of 0.
   */
  protected ActivityFloorHeatingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fragmentContainerFloorHeating
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerFloorHeating = fragmentContainerFloorHeating;
  }
  //getters and abstract setters
  public abstract void setViewModel(@Nullable FloorHeatingViewModel ViewModel);
  /**
   * Returns whatever the last setViewModel call stored, or null if none has been made.
   */
  @Nullable
  public com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingViewModel getViewModel() {
    return mViewModel;
  }

	@NonNull
    public static ActivityFloorHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static com.velrifen.icasa.databinding.ActivityFloorHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    	// activity_floor_heating decides which concrete binding DataBindingUtil builds and casts
    	// to this type.
    	return android.databinding.DataBindingUtil.<com.velrifen.icasa.databinding.ActivityFloorHeatingBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_floor_heating, root, attachToRoot, bindingComponent);
	}
	@NonNull
    public static ActivityFloorHeatingBinding inflate(@NonNull LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static com.velrifen.icasa.databinding.ActivityFloorHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    	// The layout is inflated detached, so the caller attaches getRoot() where it is needed.
    	return android.databinding.DataBindingUtil.<com.velrifen.icasa.databinding.ActivityFloorHeatingBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_floor_heating, null, false, bindingComponent);
	}
    public static com.velrifen.icasa.databinding.ActivityFloorHeatingBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
    public static com.velrifen.icasa.databinding.ActivityFloorHeatingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of an activity_floor_heating layout.
        return (ActivityFloorHeatingBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.activity_floor_heating);
    }
}
