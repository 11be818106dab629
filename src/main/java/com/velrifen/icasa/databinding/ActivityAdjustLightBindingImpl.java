/*
 * Binds the light-adjust layout to a LightAdjustViewModel. The data LiveData's lightValue sets the
 * seek bar's progress. Its lightChecked flag sets the switch and the selected state of both
 * images. Flipping the switch calls onLightSwitch with the new state. Dirty bits are set by a
 * LiveData change (0x1), setViewModel (0x2) and invalidateAll (0x4). Only a pass carrying 0x4
 * attaches the switch listener.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivityAdjustLightBindingImpl extends ActivityAdjustLightBinding implements com.velrifen.icasa.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cl_light and tv_light are looked up by id, filling slots 5 and 6 of the 7-entry
        // array. Slots 0 to 4 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.cl_light, 5);
        sViewsWithIds.put(R.id.tv_light, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Built once with source id 1 and handed to sbLight on passes that carry 0x4.
     */
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback42;

    // dirty flags: 0x1L viewModel.data, 0x2L viewModel, 0x4L one-time listener setup
    private long mDirtyFlags = -1L;

    public ActivityAdjustLightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAdjustLightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the data LiveData.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.ivLight.setTag(null);
        this.ivLightTop.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbLight.setTag(null);
        this.seekBarLight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces pending bits, but 0x4 & 0x7 is nonzero, so values are
                // reread as well as the listener attached.
                mDirtyFlags = 0x4L;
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
        // Id 7 is the only variable accepted; any other id returns false and leaves state
        // unchanged.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.lightadjust.viewmodels.LightAdjustViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.device.lightadjust.viewmodels.LightAdjustViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 refreshes values on the next pass without attaching the switch listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.lightadjust.models.LightAdjustModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.lightadjust.models.LightAdjustModel> ViewModelData, int fieldId) {
        // A value change on the LiveData sets 0x1, and returning true lets the base class schedule
        // the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelDataLightValue = 0;
        boolean viewModelDataIsLightChecked = false;
        com.velrifen.icasa.device.lightadjust.models.LightAdjustModel viewModelDataGetValue = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.lightadjust.models.LightAdjustModel> viewModelData = null;

        // Copy-and-clear under the lock, so changes arriving mid-pass set new bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.device.lightadjust.viewmodels.LightAdjustViewModel viewModel = mViewModel;


        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
            // Swaps the observed LiveData in slot 0, or drops the observer when viewModelData is
            // null.
            updateLiveDataRegistration(0, viewModelData);


            if (viewModelData != null) {
                // read viewModel.data.getValue()
                viewModelDataGetValue = viewModelData.getValue();
            }


            // With no model value, lightValue stays 0 and lightChecked stays false. The switch
            // then shows off, both images are unselected and the seek bar sits at 0.
            if (viewModelDataGetValue != null) {
                // read viewModel.data.lightValue
                viewModelDataLightValue = viewModelDataGetValue.getLightValue();
                // read viewModel.data.lightChecked
                viewModelDataIsLightChecked = viewModelDataGetValue.isLightChecked();
            }


        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both images share the same checked flag, so they are always selected or unselected
            // together.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivLight, viewModelDataIsLightChecked);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivLightTop, viewModelDataIsLightChecked);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbLight, viewModelDataIsLightChecked);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarLight, viewModelDataLightValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on 0x4 passes, so at most once per invalidateAll.
            this.sbLight.setOnCheckedChangeListener(mCallback42);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.suke.widget.SwitchButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.device.lightadjust.viewmodels.LightAdjustViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onLightSwitch(callbackArg_1);
        }
    }
}
