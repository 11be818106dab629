/*
 * Connects this filter layout to its base binding. The static table maps seven view ids to slots
 * in the array that mapBindings fills from the root. The private constructor casts those slots
 * into the five RecyclerViews and two TextViews the base class exposes. The layout declares no
 * variables or observed fields, so a rebind only clears the dirty flags and sets nothing on the
 * views.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivityInfoFilterBindingLandImpl extends ActivityInfoFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so these ids take slots 1 to 7; the 8 passed
        // to mapBindings below is those seven plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvFamily, 1);
        sViewsWithIds.put(R.id.txt_messageType, 2);
        sViewsWithIds.put(R.id.rvMessageType, 3);
        sViewsWithIds.put(R.id.rvYear, 4);
        sViewsWithIds.put(R.id.rvMonth, 5);
        sViewsWithIds.put(R.id.rvDay, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
    }

    private long mDirtyFlags = -1;

    public ActivityInfoFilterBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityInfoFilterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts take slots out of id order (6
        // first, then 1, 3, 5, 4, 7, 2), so editing the id table means keeping these indexes in
        // step with the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a bind pending; mDirtyFlags starts at -1, so hasPendingBindings is already true
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since this is the only flag bit the layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout; every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the pending flags under the lock is all a rebind does here, because no view
        // depends on a variable.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
