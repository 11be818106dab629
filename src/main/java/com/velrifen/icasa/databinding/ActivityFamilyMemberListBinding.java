/*
 * Exposes the family member list layout's RecyclerView and offers static factories that either
 * inflate that layout or bind an already inflated view. Each overload without a
 * DataBindingComponent fills in DataBindingUtil's default component and forwards to the matching
 * full overload, which names the layout id.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityFamilyMemberListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFamilyMembers;
    /**
     * _localFieldCount is how many observable fields the subclass watches. The list binding passes
     * 0.
     */
    protected ActivityFamilyMemberListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvFamilyMembers
        ) {
      super(_bindingComponent, _root, _localFieldCount);
    this.rvFamilyMembers = rvFamilyMembers;
    }

	@NonNull
    public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    	// The layout id tells DataBindingUtil which binding to build. root and attachToRoot keep
    	// their usual LayoutInflater meaning.
    	return android.databinding.DataBindingUtil.<com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_family_member_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
    public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    	// There is no parent and no attaching, so the caller must add getRoot() to a view
    	// hierarchy itself.
    	return android.databinding.DataBindingUtil.<com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_family_member_list, null, false, bindingComponent);
	}
    public static com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
    public static com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding class, and the cast assumes view is the root of an
        // activity_family_member_list layout.
        return (ActivityFamilyMemberListBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.activity_family_member_list);
    }
}
