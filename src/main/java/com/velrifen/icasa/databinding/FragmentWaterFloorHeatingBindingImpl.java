/*
 * Keeps the floor heating views in step with a view model: a setpoint arc, texts for the current
 * and target temperature, an on/off checkbox, and two image views that lower and raise the target.
 * Changes come in through a three-bit dirty mask. setViewModel, a new value in the model LiveData
 * and invalidateAll each set a bit and request a rebind, and executeBindings then reads the model
 * once and pushes its values into the views. Clicks go out through three callback objects that
 * share _internalCallbackOnClick, which dispatches to the view model by source id. In this class
 * the layout root is a LinearLayout.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter;
import com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel;

public class FragmentWaterFloorHeatingBindingImpl extends FragmentWaterFloorHeatingBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no expressions are found by id and placed in slots 7 to 12. Tagged views
        // fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.txt_temp_now_brief, 8);
        sViewsWithIds.put(R.id.rl_container, 9);
        sViewsWithIds.put(R.id.divider_1, 10);
        sViewsWithIds.put(R.id.iv_pointer, 11);
        sViewsWithIds.put(R.id.txt_temp_setting_brief, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A click here lowers the target through source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * The displayed check state comes from the model's state on every rebind. A click calls
     * switchHeater through source id 2.
     */
    @NonNull
    private final android.widget.CheckBox mboundView5;
    /**
     * A click here raises the target through source id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentWaterFloorHeatingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the tagged views at 0 to 6 and the six id-mapped views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWaterFloorHeatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved. Slot 0 is used to observe the model LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (com.obtanix.sakaprogressbarlibrary.SakaCircleProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.triggertrap.seekarc.SeekArc) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout root, a LinearLayout here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each view frees them, and setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.saTempFloor.setTag(null);
        this.txtTempNow.setTag(null);
        this.txtTempSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that is handed back to _internalCallbackOnClick.
        // Here 1 lowers, 2 toggles and 3 raises, whatever the field names say.
        mCallback16 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        // Sets bit 2, so the first executeBindings both attaches the click listeners and fills the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because bit 2 alone already makes
                // executeBindings re-read the whole model and attach the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: viewModel variable id
        if (7 == variableId) {
            setViewModel((FloorHeatingFragmentViewModel) variable);
        }
        else {
            // Any id other than 7 leaves the binding untouched and returns false, so the caller
            // can tell that the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FloorHeatingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 records that the model reference itself changed. notifyPropertyChanged(7) then
            // informs observers of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds only the model LiveData registered in executeBindings, so this cast
                // matches what was registered.
                return onChangeViewModelModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel> ViewModelModelData, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0, meaning a new LiveData value, sets bit 0. Returning true
                    // tells the base class to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, and those bits are not lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelActTempInt = null;
        int viewModelModelActTemp = 0;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel> viewModelModelData = null;
        java.lang.String viewModelModelSetTempInt = null;
        com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;
        int viewModelModelSetTemp = 0;
        boolean viewModelModelState = false;
        com.velrifen.icasa.device.floorheating.models.FloorHeatingModel viewModelModel = null;

        // Any of bits 0 to 2 leads here, so a new model, a new LiveData value or a full
        // invalidation each re-read every displayed value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelData
                    viewModelModelData = viewModel.getModelData();
                }
                // This runs even when the value is null. It points observation slot 0 at the
                // current model's LiveData and drops the earlier registration, so a replaced view
                // model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelModelData);


                if (viewModelModelData != null) {
                    // read viewModel.modelData.getValue()
                    viewModelModel = viewModelModelData.getValue();
                }


                // With no view model, or with no value in the LiveData, the readings stay at 0, 0
                // and false. The texts then show "0", the arc sits at 0 and the box is unchecked.
                if (viewModelModel != null) {
                    // read viewModel.modelData.getValue().actTemp
                    viewModelModelActTemp = viewModelModel.getActTemp();
                    // read viewModel.modelData.getValue().setTemp
                    viewModelModelSetTemp = viewModelModel.getSetTemp();
                    // read viewModel.modelData.getValue().state
                    viewModelModelState = viewModelModel.isState();
                }


                // read String.valueOf(viewModel.modelData.getValue().actTemp)
                viewModelModelActTempInt = java.lang.String.valueOf(viewModelModelActTemp);
                // read String.valueOf(viewModel.modelData.getValue().setTemp)
                viewModelModelSetTempInt = java.lang.String.valueOf(viewModelModelSetTemp);
            }
        // Listeners are attached only when bit 2 is set, and only invalidateAll sets that bit.
        // Passes caused by bits 0 or 1 skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, actTemp 21 and setTemp 24 give txtTempNow "21", txtTempSetting "24" and
            // arc progress 24.
            CheckBoxAttrAdapter.setChecked(this.mboundView5, viewModelModelState);
            this.saTempFloor.setProgress(viewModelModelSetTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTempNow, viewModelModelActTempInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTempSetting, viewModelModelSetTempInt);
        }
    }
    /**
     * Source ids 1 to 3 come from the three callbacks built in the constructor. Any other id falls
     * through the switch and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before setViewModel, or after the model is set to null, is
                // dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.reduceTemp();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.switchHeater();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.increaseTemp();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.modelData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
