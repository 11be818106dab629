/*
 * Concrete binding for the scale health layout that only locates views: it stores no variables and
 * observes no fields, so a rebind does nothing beyond clearing the dirty flag. The constructor
 * maps the inflated tree into a six-slot array and passes slots 1 to 5 to the base class. It keeps
 * slot 0 as the root and then schedules the first bind through invalidateAll.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivityScaleHealthBindingImpl extends ActivityScaleHealthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills; slot 0 is
        // left for the root, so the highest slot, 5, gives the array size of 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lllayout, 1);
        sViewsWithIds.put(R.id.tvTime3, 2);
        sViewsWithIds.put(R.id.tvNum, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.tvMeasure, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityScaleHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScaleHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots are reserved, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view,
        // which lets a later bind call on the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here; any non-zero value makes hasPendingBindings
                // return true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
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
        // No variable is stored; every id, known or not, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock invalidateAll writes them with, so one
        // pending rebind is consumed once; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
