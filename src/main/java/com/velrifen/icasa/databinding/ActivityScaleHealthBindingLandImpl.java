/*
 * Binding for the scale health layout that matches ActivityScaleHealthBindingImpl step for step:
 * same id-to-slot table, same six-slot mapping and same single dirty bit. It holds no variables or
 * observed fields, so binding only finds the five views and the root and clears the flag on each
 * rebind.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivityScaleHealthBindingLandImpl extends ActivityScaleHealthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view id to slot table has the same slots as the Impl class, so both subclasses hand
        // the base constructor identical view positions.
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

    public ActivityScaleHealthBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: the root at slot 0 plus the five id-mapped views at slots 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScaleHealthBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor (chart, lllayout, tvMeasure, tvNum,
        // tvTime3), so slots are passed out of numeric order, for example slot 4 first for the
        // chart.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so that bind called later on the same
        // view reuses it.
        setRootTag(root);
        // Setting the dirty flag here makes the first executeBindings pass run once the rebind
        // request is served.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; a non-zero value keeps hasPendingBindings true.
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
        // Nothing is stored, and every call, whatever the id, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots reserved, no change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock consumes the pending request exactly once; there are
        // no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
