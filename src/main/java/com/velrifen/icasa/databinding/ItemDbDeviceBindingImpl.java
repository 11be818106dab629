/*
 * Implements the device-row binding: it collects the root ConstraintLayout and three text views,
 * then copies the DeviceTest's id, its name and its house's id into them. Setters and
 * invalidateAll record what changed in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those flags and writes the views only when the device bit
 * or the invalidate-all bit is set. The constructor ends with invalidateAll so that the first pass
 * fills every view.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemDbDeviceBindingImpl extends ItemDbDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views listed by id alone, mapBindings finds the four
        // views purely through the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemDbDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into an array of four views: index 0 is the root, and indices 1 to 3 are
        // the text views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDbDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are reset once the views have been collected, leaving them free for other use.
        this.mboundView0.setTag(null);
        this.tvDeviceId.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvHouseId.setTag(null);
        // Links the root view to this binding so that later bind calls on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the invalidate-all bit on its own forces every
                // view to refresh; this also replaces the all-ones starting value.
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
        // Id 9 is the same id setDevice reports through notifyPropertyChanged; any other id is
        // refused by returning false.
        if (9 == variableId) {
            setDevice((com.velrifen.icasa.db.test.DeviceTest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.velrifen.icasa.db.test.DeviceTest Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 marks the device as changed, and ORing keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Flags are read and cleared in one locked step, so a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        com.velrifen.icasa.db.test.DeviceTest device = mDevice;
        java.lang.String deviceId = null;
        java.lang.String deviceHouseId = null;
        com.velrifen.icasa.db.test.HouseTest deviceHouse = null;

        // Mask 0x3 covers the device bit and the invalidate-all bit; after setDevice the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves all three strings null, so the text views are cleared
                // rather than keeping old text.
                if (device != null) {
                    // read Device.name
                    deviceName = device.name;
                    // read Device.id
                    deviceId = device.id;
                    // read Device.house
                    deviceHouse = device.getHouse();
                }


                // Also reached for a device with no house, and then the house id text is cleared.
                if (deviceHouse != null) {
                    // read Device.house.id
                    deviceHouseId = deviceHouse.id;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, deviceId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseId, deviceHouseId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Device
        flag 1 (0x2L): null
    flag mapping end*/
}
