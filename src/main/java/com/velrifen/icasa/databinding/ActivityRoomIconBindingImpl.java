/*
 * Concrete binding for the room icon screen that keeps one RecyclerView and a model reference.
 * mapBindings fills two slots, the root at 0 and rvRoom at 1. setVariable routes id 8 to setModel,
 * which only stores the model without flagging or requesting a rebind. Each rebind therefore just
 * clears the dirty flags.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.room.models.RoomIconModel;

/**
 * The model variable is kept for the screen but no view reads it; the icon grid is filled by its
 * adapter.
 */
public class ActivityRoomIconBindingImpl extends ActivityRoomIconBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rvRoom lands in slot 1 and is the only child passed to the base constructor.
        sViewsWithIds.put(R.id.rvRoom, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRoomIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityRoomIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here, and no setter in this class sets any other
                // bit.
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
        // Only id 8 is accepted and any other id returns false. A non-RoomIconModel object makes
        // the cast throw ClassCastException.
        if (8 == variableId) {
            setModel((RoomIconModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomIconModel Model) {
        // Stored only: no dirty bit, notifyPropertyChanged or requestRebind follows.
        this.mModel = Model;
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
