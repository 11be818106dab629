/*
 * Applies a HomeFamilyModel's name and a selected flag to a family item made of a LinearLayout
 * root and one TextView. Each setter sets its own dirty bit, 0x1 for the model and 0x2 for
 * selected, and requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears the
 * mask under the instance lock, then updates only what changed. Mask 0x5 refreshes the name text,
 * and mask 0x6 refreshes the root's selected state.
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

import com.velrifen.icasa.home.home.models.HomeFamilyModel;

public class ItemHomeFamilyBindingImpl extends ItemHomeFamilyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemHomeFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the name TextView.
        // Neither is passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHomeFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x5 and 0x6 masks, so a full rebind refreshes the text and
            // the selection.
            mDirtyFlags = 0x4L;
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
        // Id 4 is the family model and id 10 is selected; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setHomeFamilyModel((HomeFamilyModel) variable);
        } else  if (10 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeFamilyModel(@Nullable HomeFamilyModel HomeFamilyModel) {
        this.mHomeFamilyModel = HomeFamilyModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Only bit 0x2 is set, so the next bind updates selection without rereading the model
        // name.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the bind sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFamilyModel homeFamilyModel = mHomeFamilyModel;
        java.lang.String homeFamilyModelName = null;
        Boolean selected = mSelected;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves the name null, which clears the text.
                if (homeFamilyModel != null) {
                    // read homeFamilyModel.name
                    homeFamilyModelName = homeFamilyModel.getName();
                }
        }
        // For example, setSelected(null) sets 0x2. Since 0x2 & 0x6 is nonzero, null unboxes to
        // false and the root is deselected. Since 0x2 & 0x5 is zero, the name text is left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // read selected
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setSelected(selectedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, homeFamilyModelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
