/*
 * Sets up the portrait smart screen in one pass over the view tree. The constructor collects the
 * root ConstraintLayout and the seven id-mapped views, hands the seven to the base class, and
 * leaves the tab and pager fields null. The dirty-flag methods keep the usual bind cycle:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears the
 * mark. No view receives a bound value.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Portrait binding of fragment_smart; it binds no variables.
 */
public class FragmentSmartBindingImpl extends FragmentSmartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root, so the values start at
        // 1 and must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.iv_add, 1);
        sViewsWithIds.put(R.id.rv_auto, 2);
        sViewsWithIds.put(R.id.rv_device, 3);
        sViewsWithIds.put(R.id.rv_manual, 4);
        sViewsWithIds.put(R.id.tv_auto, 5);
        sViewsWithIds.put(R.id.tv_device, 6);
        sViewsWithIds.put(R.id.tv_manual, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentSmartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped views, slots 0 to 7; a mapped value of 8 or more
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSmartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] to bindings[7] go in the base constructor's parameter order, then null for
        // the three tab labels and the pager, which this layout lacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , null
            , null
            , null
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root; setRootTag then records this binding on
        // the root view, so later lookups of that view's binding return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with 0x1, the only
                // flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; only executeBindings sets the word back
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Takes and clears the flags under the lock the other methods use, so a flag raised during
        // a rebind survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
