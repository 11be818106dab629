/*
 * Concrete binding for the family-list popup: it maps the layout's three slots, then wires the
 * setting entry to a generated click callback that forwards to whichever navigation is current at
 * click time. setNavigation only stores the object and sets dirty bit 0x1. executeBindings acts
 * only on the full-invalidate bit 0x2 and attaches the listener, so replacing the navigation needs
 * no work in the views. Because the click handler reads mNavigation afresh each time, a navigation
 * set after binding still receives clicks.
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
import com.velrifen.icasa.home.home.navigations.HomeFamilyNavigations;

/**
 * Slot 1 is the "family setting" entry, whose click calls navigation.clickFamilySetting(); dirty
 * bit 0x1 is the navigation, 0x2 a full invalidate.
 */
public class PopupHomeFamilyListBindingImpl extends PopupHomeFamilyListBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rvFamily is found by id at slot 2. Slots 0 and 1 are tagged bound views.
        sViewsWithIds.put(R.id.rvFamily, 2);
    }
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupHomeFamilyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the setting text and the RecyclerView. No included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PopupHomeFamilyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The listener is created
        // before invalidateAll, so the first executeBindings never attaches null.
        mCallback1 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests, so only a full invalidate attaches the
                // click listener. The constructor's call is one such invalidate.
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
        // 3 is the id this binding accepts for the navigation. Other ids return false.
        if (3 == variableId) {
            setNavigation((HomeFamilyNavigations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigation(@Nullable HomeFamilyNavigations Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            // Bit 0x1 marks the navigation change. The views need no update for it, because the
            // click handler reads mNavigation at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the bind is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once into a local, so the null check and the call see the same object. A click
        // while no navigation is set does nothing.
        HomeFamilyNavigations navigation = mNavigation;
        if (navigation != null) {
            navigation.clickFamilySetting();
        }
    }
}
