/*
 * Builds the binding over an inflated alarm-list view: mapBindings fills two slots, slot 1 is cast
 * to PullToRefreshListView and handed to the base, and slot 0 only has its tag cleared. With no
 * variables and no observed fields, every rebind is just a flag reset.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Nothing is bound by expression; slot 1 is the lvAlarms view found by its id.
 */
public class ActivityCameraAlarmListBindingImpl extends ActivityCameraAlarmListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_alarms, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCameraAlarmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the includes argument means no nested layouts are mapped; 2 is the slot
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityCameraAlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullToRefreshListView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings stays true
        // until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
