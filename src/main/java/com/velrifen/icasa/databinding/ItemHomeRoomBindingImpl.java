/*
 * Applies a HomeRoomModel's name and a selected flag to a room item, whose root is a LinearLayout
 * and whose title is the base class's TextView. Setters record separate dirty bits, 0x1 for the
 * model and 0x2 for selected, and request a rebind; invalidateAll records 0x4. executeBindings
 * snapshots and clears the mask under the instance lock. Under mask 0x6 it sets the root's
 * selected state and the title's text size, and under mask 0x5 it sets the title text.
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

import com.velrifen.icasa.commoncomponent.bindingadapters.TextViewAttrAdapters;
import com.velrifen.icasa.home.home.models.HomeRoomModel;

public class ItemHomeRoomBindingImpl extends ItemHomeRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root kept here, and index 1 is the TextView passed up as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHomeRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]

        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both 0x5 and 0x6, so a full rebind refreshes selection, text size
            // and text.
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
        // Id 1 is the room model and id 10 is selected; other ids return false. The family item
        // uses id 4 for its model but the same id 10 for selected.
        if (1 == variableId) {
            setHomeRoomModel((HomeRoomModel) variable);
        } else if (10 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeRoomModel(@Nullable HomeRoomModel HomeRoomModel) {
        // For example, with the mask at 0 this leaves 0x1. That passes the 0x5 test but not 0x6,
        // so only the title text is rewritten.
        this.mHomeRoomModel = HomeRoomModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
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
            // Snapshot and clear under the lock, so changes made during the bind are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeRoomModelName = null;
        HomeRoomModel homeRoomModel = mHomeRoomModel;
        Boolean selected = mSelected;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {

            if (homeRoomModel != null) {
                // read homeRoomModel.name
                homeRoomModelName = homeRoomModel.getName();
            }
        }
        // A null selected unboxes to false, so the title gets the unselected text size and the
        // root is deselected.
        if ((dirtyFlags & 0x6L) != 0) {

            // read selected
            selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setSelected(selectedBoolean);
            // Selection and text size come from the same flag, so they stay in step; the text is
            // set under a different mask.
            TextViewAttrAdapters.setSelTextSize(this.title, selectedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, homeRoomModelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model are not picked up until
        // a setter or invalidateAll runs.
        return false;
    }
}
