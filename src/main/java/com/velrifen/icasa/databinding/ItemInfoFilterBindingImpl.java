/*
 * Shows an InfoFilterModel's name on the tvItem text view and passes its selected flag to
 * ViewAttrAdapter.selectable. setModel sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the mask under the instance lock, then refreshes
 * the text view when either bit is present.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter;
import com.velrifen.icasa.info.models.InfoFilterModel;

public class ItemInfoFilterBindingImpl extends ItemInfoFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemInfoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root kept here, and index 1 is the TextView passed
        // up as tvItem.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemInfoFilterBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so it forces a full refresh.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 8 is accepted; other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setModel((InfoFilterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable InfoFilterModel Model) {
        // Changes inside the model after this call are not observed until setModel or
        // invalidateAll runs again.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setModel during the bind schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        InfoFilterModel model = mModel;
        boolean modelIsSelected = false;

        // With a null model, the name stays null and selected stays false, so the text is cleared
        // and the view gets the false state.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.name
                modelName = model.getName();
                // read model.selected
                modelIsSelected = model.isSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvItem, modelName);
            // Name and selection are read in the same pass, so both come from the same model
            // instance.
            ViewAttrAdapter.selectable(this.tvItem, modelIsSelected);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
