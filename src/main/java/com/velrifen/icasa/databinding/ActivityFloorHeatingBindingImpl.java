/*
 * Concrete binding for the floor heating layout. It maps the root LinearLayout and the fragment
 * container and stores a view model, but binds no expressions. setVariable routes id 7 to
 * setViewModel, which only records the reference. executeBindings clears the dirty flags and
 * writes nothing to the views.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivityFloorHeatingBindingImpl extends ActivityFloorHeatingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 receives the FrameLayout found by this id. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.fragment_container_floor_heating, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public ActivityFloorHeatingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityFloorHeatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the view model is kept, but nothing inside it is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, while 0x1 is mapped to viewModel in the flag
                // table below.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 7 is the only variable accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingViewModel ViewModel) {
        // Only stores the reference, with no flag change or rebind. No expression in this binding
        // reads the view model.
        this.mViewModel = ViewModel;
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
            // Reading and zeroing the flags is the whole pass, which clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // mDirtyFlags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
