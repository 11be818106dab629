/*
 * Concrete binding for fragment_system_info. It finds the list view as the layout root, then
 * stores this binding on the root. It keeps a one-bit dirty mask that invalidateAll sets and
 * executeBindings clears, but no views are updated from it.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentSystemInfoBindingImpl extends FragmentSystemInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so the only view mapBindings returns is the root.
        sViewsWithIds = null;
    }

    public FragmentSystemInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested, and slot 0 holds the root, which the private constructor casts to
        // the list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSystemInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, so nothing is observed and onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (com.handmark.pulltorefresh.library.PullToRefreshListView) bindings[0]
            );
        // Clearing the tag that mapBindings used to find the root lets setRootTag store this
        // binding there instead.
        this.lvSystems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the single bit, rather than OR-ing it, leaves exactly one pending
                // reason, so hasPendingBindings stays true until executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value passed in is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask under the lock keeps any bit set by another thread
            // during this pass for the next pass. Nothing else happens after that.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
