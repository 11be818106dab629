/*
 * Declares the binding for R.layout.fragment_home, exposing six of its views as public final
 * fields and a bindable HomeFragmentNavigations whose setter subclasses implement. The static
 * inflate and bind methods hand the layout id to DataBindingUtil or the base bind and cast the
 * result to this type. The overloads without a component use DataBindingUtil's default component.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final FrameLayout fllayout;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final RecyclerView rlTop;
    @NonNull
    public final TextView tvMyfamily;
    @NonNull
    public final ViewPager vpContent;

    /**
     * Holds the navigation handler that subclass click callbacks read; it is written through
     * setHomeFragmentNavigations.
     */
    @Bindable
    protected HomeFragmentNavigations mHomeFragmentNavigations;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks.
     */
    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTop, FrameLayout fllayout, ImageView ivHome, RecyclerView rlTop, TextView tvMyfamily, ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.fllayout = fllayout;
        this.ivHome = ivHome;
        this.rlTop = rlTop;
        this.tvMyfamily = tvMyfamily;
        this.vpContent = vpContent;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setHomeFragmentNavigations(@Nullable HomeFragmentNavigations homeFragmentNavigations);

    @Nullable
    public HomeFragmentNavigations getHomeFragmentNavigations() {
        return mHomeFragmentNavigations;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so only the three-argument form of this overload needs an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the inflated root is neither attached nor given layout parameters
        // from a parent.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for a view already inflated from fragment_home, using the given
        // component.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
