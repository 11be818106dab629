/*
 * Base type holding the pull-to-refresh list found in the alarm-list layout as a typed final
 * field, set once by the constructor and never reassigned.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binding for activity_camera_alarm_list: only the lvAlarms view, the layout has no variables.
 */
public abstract class ActivityCameraAlarmListBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshListView lvAlarms;

    /**
     * lvAlarms is stored as given; the Impl passes the view from its mapping slot 1.
     */
    protected ActivityCameraAlarmListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshListView lvAlarms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvAlarms = lvAlarms;
    }
}
