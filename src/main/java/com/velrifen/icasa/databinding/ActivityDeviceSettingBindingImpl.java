/*
 * Connects the device-settings views to a DeviceSettingViewModel. mapBindings fills 17 slots from
 * the id table, and the constructor hands slots 1 to 16 to the base class and keeps the root.
 * setViewModel and invalidateAll both set bit 0x1 and schedule a rebind. executeBindings then
 * copies text and visibility from the view model's current model onto the rows, or leaves every
 * view unchanged when there is no model.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the bindings array and must match the cast at that index
        // in the constructor; for example, clTimezone is slot 7 and becomes the seventh view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAddress, 1);
        sViewsWithIds.put(R.id.clDeviceName, 2);
        sViewsWithIds.put(R.id.clHardVer, 3);
        sViewsWithIds.put(R.id.clHost, 4);
        sViewsWithIds.put(R.id.clRoomName, 5);
        sViewsWithIds.put(R.id.clSoftVer, 6);
        sViewsWithIds.put(R.id.clTimezone, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
        sViewsWithIds.put(R.id.tvDeviceName, 10);
        sViewsWithIds.put(R.id.tvHardVer, 11);
        sViewsWithIds.put(R.id.tvHostName, 12);
        sViewsWithIds.put(R.id.tvRoomName, 13);
        sViewsWithIds.put(R.id.tvSoftVer, 14);
        sViewsWithIds.put(R.id.tvTimezone, 15);
        sViewsWithIds.put(R.id.vLine, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first scheduled pass fills the views if a view model is
        // present by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 is the only one this binding accepts, and it is also the id passed to
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable was
        // not taken.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.setting.viewmodels.DeviceSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.device.setting.viewmodels.DeviceSettingViewModel viewModel) {
        // Apart from invalidateAll, replacing the view model is the only thing that marks this
        // binding dirty. Because onFieldChange ignores everything, updates inside the view model's
        // data reach the views only after one of those calls.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7 before scheduling the rebind; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and is set by both invalidateAll and setViewModel, so any
        // pending pass rewrites every bound view.
        if ((dirtyFlags & 0x1L) != 0) {
            // Reads the current value once per pass; a null view model or a null value yields a
            // null model.
            com.velrifen.icasa.device.setting.models.DeviceSettingModel model = mViewModel == null ? null : mViewModel.getData().getValue();
            // With a null model nothing is touched, so the views keep the text and visibility from
            // the previous pass or from the layout.
            if (model != null) {
                tvDeviceName.setText(model.getDeviceName());
                tvRoomName.setText(model.getRoomName());
                tvHostName.setText(model.getHostName());
                tvSoftVer.setText(model.getSoftVer());
                tvHardVer.setText(model.getHardVer());
                tvAddress.setText(model.getAddress());
                tvTimezone.setText(model.getTimezone());
                // The visibility getters must return View.VISIBLE, INVISIBLE or GONE, as
                // setVisibility expects; the soft and hard version rows both use
                // getVerVisibility().
                clHost.setVisibility(model.getHostVisibility());
                clSoftVer.setVisibility(model.getVerVisibility());
                clHardVer.setVisibility(model.getVerVisibility());
                clAddress.setVisibility(model.getAddrVisibility());
                clTimezone.setVisibility(model.getTimezoneVisibility());
                vLine.setVisibility(model.getLineVisibility());
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
