/*
 * Exposes the PullToRefreshListView of the fragment_alarm_info layout as a typed field. Static
 * methods either inflate that layout or bind a view already inflated from it.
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

public abstract class FragmentAlarmInfoBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass located.
     */
    @NonNull
    public final PullToRefreshListView lvAlarms;

    protected FragmentAlarmInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshListView lvAlarms
        ) {
        // _localFieldCount is passed unchanged to ViewDataBinding and tells it how many observed
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.lvAlarms = lvAlarms;
    }

    /**
     * Overloads without a DataBindingComponent fall back to the default component from
     * DataBindingUtil; with attachToRoot true the view is added to root.
     */
    @NonNull
    public static FragmentAlarmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlarmInfoBinding)DataBindingUtil.<FragmentAlarmInfoBinding>inflate(inflater, R.layout.fragment_alarm_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given and attachToRoot is false, so the caller places the returned root view.
     */
    @NonNull
    public static FragmentAlarmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlarmInfoBinding)DataBindingUtil.<FragmentAlarmInfoBinding>inflate(inflater, R.layout.fragment_alarm_info, null, false, bindingComponent);
    }
    public static FragmentAlarmInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of a fragment_alarm_info layout and casts the found binding to this
     * type.
     */
    public static FragmentAlarmInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlarmInfoBinding)bind(bindingComponent, view, R.layout.fragment_alarm_info);
    }
}
