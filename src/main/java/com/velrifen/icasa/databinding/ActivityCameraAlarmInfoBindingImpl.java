/*
 * Fills a two-slot array from the inflated view, passes the ViewPager in slot 1 to the base class
 * and keeps no field for the root. Because the layout binds no expressions, rebinding only clears
 * the dirty flag.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Nothing is bound by expression; slot 1 is the vpData view found by its id.
 */
public class ActivityCameraAlarmInfoBindingImpl extends ActivityCameraAlarmInfoBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_data, 1);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 right
     * away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCameraAlarmInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityCameraAlarmInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view;
        // invalidateAll then schedules the first, empty pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, and again after each
            // invalidateAll.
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
