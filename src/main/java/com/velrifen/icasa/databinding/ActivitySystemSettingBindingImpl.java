/*
 * Keeps the system-settings screen in step with a SystemSettingViewModel and passes two user
 * actions back to it. Setting the view model, or a new value in its data LiveData, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views those bits cover. The switch and the logout row get their
 * listeners once, after invalidateAll, and those listeners look up the current view model when an
 * event fires.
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
 * Binding of activity_system_setting: switch, tone and language follow viewModel.data; the version
 * is read from the view model; the switch calls onSwitch and the logout row exitAccount.
 */
public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener, com.velrifen.icasa.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No other layout is included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each keyed by id with its slot in the
     * bindings array; the root is at slot 0 and the bound views are at slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_tone, 6);
        sViewsWithIds.put(R.id.cl_language, 7);
        sViewsWithIds.put(R.id.cl_qrcode, 8);
        sViewsWithIds.put(R.id.cl_clear, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySystemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, five bound views at 1 to 5, and the four rows listed in
        // sViewsWithIds at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only viewModel.data; the views are
        // passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.suke.widget.SwitchButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for binding once they have been mapped.
        this.mboundView0.setTag(null);
        this.sbVibration.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvLogout.setTag(null);
        this.tvTone.setTag(null);
        this.tvVersion.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 1);
        // Each wrapper gets a source id, 1 for the checked change and 2 for the click, and calls
        // back into this object's _internalCallback methods.
        mCallback2 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        // Replaces the start flags with the full-refresh bit and schedules the first pass, which
        // also attaches the listeners above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 lies inside both masks 0x7 and 0x6, so on its
                // own it refreshes every value and also attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setViewModel announces; any other id is refused with false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the data values and the version but leaves the listeners alone,
            // because they read mViewModel only when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data LiveData, is observed; returning true tells the caller that
        // a rebind is needed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Example: a new data value sets 0x1, so the pass re-reads data (0x1 & 0x7 is
                // nonzero) but skips the version (0x1 & 0x6 is 0) and the listeners (0x1 & 0x4 is
                // 0).
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a flag raised during this pass is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.mine.models.SystemSettingModel> viewModelData = null;
        com.velrifen.icasa.mine.models.SystemSettingModel viewModelDataGetValue = null;
        boolean viewModelDataGetValueVibration = false;
        java.lang.String viewModelDataGetValueToneName = null;
        java.lang.String viewModelDataGetValueLanguage = null;
        java.lang.String viewModelLocalVersionName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Runs even when viewModelData is null, so the binding stops observing any
                // previous LiveData and follows only the current one.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }

                // With no view model or no value the defaults stay, so the switch is unchecked and
                // tone and language show null text.
                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().vibration, toneName, language
                    viewModelDataGetValueVibration = viewModelDataGetValue.isVibration();
                    viewModelDataGetValueToneName = viewModelDataGetValue.getToneName();
                    viewModelDataGetValueLanguage = viewModelDataGetValue.getLanguage();
                }
            // The version depends only on the view model, so a data change alone (0x1) does not
            // re-read it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLocalVersionName()
                        viewModelLocalVersionName = viewModel.getLocalVersionName();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbVibration, viewModelDataGetValueVibration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, viewModelDataGetValueLanguage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTone, viewModelDataGetValueToneName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are fixed objects, so attaching them only on the 0x4 pass is enough.
            this.sbVibration.setOnCheckedChangeListener(mCallback1);
            this.tvLogout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelLocalVersionName);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.suke.widget.SwitchButton callbackArg_0, boolean callbackArg_1) {
        // The view model is read when the event fires, so swapping it needs no new listener; with
        // none set, the toggle is dropped. sourceId is not checked because there is only one
        // checked-change listener.
        com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onSwitch(callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A click with no view model set does nothing.
            viewModel.exitAccount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
