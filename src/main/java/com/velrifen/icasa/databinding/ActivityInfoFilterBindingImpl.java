/*
 * Binds the info filter layout with no expressions. The constructor maps eight slots, hands seven
 * views to the superclass and clears the root's tag, and each rebind only zeroes mDirtyFlags.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velrifen.icasa.R;

/**
 * Portrait binding for the info filter layout; same view slots as the landscape one, no variables.
 */
public class ActivityInfoFilterBindingImpl extends ActivityInfoFilterBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, from rvFamily at 1 to tvConfirm at 7, not the superclass
        // parameter order.
        sViewsWithIds.put(R.id.rvFamily, 1);
        sViewsWithIds.put(R.id.txt_messageType, 2);
        sViewsWithIds.put(R.id.rvMessageType, 3);
        sViewsWithIds.put(R.id.rvYear, 4);
        sViewsWithIds.put(R.id.rvMonth, 5);
        sViewsWithIds.put(R.id.rvDay, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInfoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityInfoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id. For example, rvDay is the first parameter but
        // R.id.rvDay sits in slot 6, so it reads bindings[6]. Changing the table without these
        // indexes would cast the wrong view, or throw ClassCastException where a TextView slot
        // meets a RecyclerView cast.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a pass is pending.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to write and just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
