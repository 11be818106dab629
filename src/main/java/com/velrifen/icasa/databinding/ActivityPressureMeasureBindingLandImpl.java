/*
 * Binds a second pressure measurement layout to a PressureMeasureViewModel, with the same view
 * slots and binding logic as ActivityPressureMeasureBindingImpl. The fields of the
 * pressureModelData LiveData's current value become texts, a formatted date and state flags, and
 * the save and reset buttons call into the view model. setViewModel and LiveData updates OR bits
 * into mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits, then
 * recomputes and writes every value. The constructor must finish with invalidateAll, because the
 * listeners are attached only on a 0x4 pass.
 */
package com.velrifen.icasa.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.TimeUtil;

public class ActivityPressureMeasureBindingLandImpl extends ActivityPressureMeasureBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the one view that has an id but no expression, the value text, to slot 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 is cast to TextView in the private constructor; the two must stay in step.
        sViewsWithIds.put(R.id.id_textViewValue, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    /**
     * mapBindings collects the root's views into 14 slots, indexed 0 to 13, which the private
     * constructor then reads.
     */
    public ActivityPressureMeasureBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPressureMeasureBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (the pressureModelData LiveData, id 0). The
        // bindings indices are passed in the base constructor's parameter order, so a changed
        // layout needs these casts updated.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.velrifen.icasa.mvvmcomponent.widgets.LoadingTextView) bindings[1]
            );
        // Drops the tag of each view once the view has been taken from the bindings array.
        this.idButtonReset.setTag(null);
        this.idButtonSave.setTag(null);
        this.idLinear1.setTag(null);
        this.idLinear2.setTag(null);
        this.idLinear3.setTag(null);
        this.idLinear4.setTag(null);
        this.idTextViewDiastolePressure.setTag(null);
        this.idTextViewHeartRate.setTag(null);
        this.idTextViewPressure.setTag(null);
        this.idTextViewSystolicPressure.setTag(null);
        // Slot 0 is the root LinearLayout and slot 2 the date text; both are held here because the
        // base type declares no field for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtPressureTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x4 bit set, which makes the first executeBindings read the model and
        // also attach the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, then schedules a rebind; since 0x4 lies inside the 0x7 mask,
     * every bound value is still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, so bits set on other threads are visible here; a nonzero
        // value means a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Becomes false for any id other than the view model's, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel ViewModel) {
        // Stores the model before setting bit 0x2, so the next pass reads it; a null model leaves
        // every value at its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding that the viewModel property changed, then schedules a
        // pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPressureModelData((MutableLiveData<com.velrifen.icasa.mvvmcomponent.models.PressureMeasureModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Any change with field id 0 sets bit 0x1 and returns true, which tells the base binding a
     * rebind is needed.
     */
    private boolean onChangeViewModelPressureModelData(MutableLiveData<com.velrifen.icasa.mvvmcomponent.models.PressureMeasureModel> ViewModelPressureModelData, int fieldId) {
        // field id 0 means the whole value changed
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
        // Reads and clears the flags inside one lock, so an update landing during the pass sets
        // new bits for the next pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelPressureModelStateInt5Int5ViewVISIBLEViewGONE = false;
        int viewModelPressureModelPressureLevel = 0;
        java.lang.String viewModelPressureModelStrSys = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPressureModelState = 0;
        long viewModelPressureModelMeasureTime = 0L;
        com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.mvvmcomponent.models.PressureMeasureModel> viewModelPressureModelData = null;
        com.velrifen.icasa.mvvmcomponent.models.PressureMeasureModel viewModelPressureModelDataValue = null;
        java.lang.String utilsTimeUtilFORMAT_Y_M_D_H_M2 = null;
        java.lang.String viewModelPressureModelShowState = null;
        java.lang.String viewModelPressureModelStrDia = null;
        boolean viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE = false;
        int viewModelPressureModelPulseLevel = 0;

        // Any of the three bits triggers a full recompute; for example, a LiveData change alone
        // (0x1) still re-reads the view model and re-registers the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pressureModelData
                    viewModelPressureModelData = viewModel.getPressureModelData();
                }
            // Runs with null as well, so swapping or clearing the view model stops observing the
            // previous LiveData and observes the new one as field 0.
            updateLiveDataRegistration(0, viewModelPressureModelData);


            if (viewModelPressureModelData != null) {
                // read viewModel.pressureModelData.getValue()
                viewModelPressureModelDataValue = viewModelPressureModelData.getValue();
            }


            // If no value has been posted, nothing is read and the state stays 0, which counts as
            // not 5.
            if (viewModelPressureModelDataValue != null) {
                // read viewModel.pressureModelData.getValue().getMeasureTime()
                viewModelPressureModelMeasureTime = viewModelPressureModelDataValue.getMeasureTime();
                // read viewModel.pressureModelData.getValue().getState()
                androidxDatabindingViewDataBindingSafeUnboxViewModelPressureModelState = viewModelPressureModelDataValue.getState();
                // read viewModel.pressureModelData.getValue().getPressureLevel()
                viewModelPressureModelPressureLevel = viewModelPressureModelDataValue.getPressureLevel();
                // read viewModel.pressureModelData.getValue().getPulseLevel()
                viewModelPressureModelPulseLevel = viewModelPressureModelDataValue.getPulseLevel();
                // read viewModel.pressureModelData.getValue().getStrSys()
                viewModelPressureModelStrSys = viewModelPressureModelDataValue.getStrSys();
                // read viewModel.pressureModelData.getValue().getShowState()
                viewModelPressureModelShowState = viewModelPressureModelDataValue.getShowState();
                // read viewModel.pressureModelData.getValue().getStrDia()
                viewModelPressureModelStrDia = viewModelPressureModelDataValue.getStrDia();
            }


                // read TimeUtil.formatStamp2Time(viewModelPressureModelMeasureTime, TimeUtil.FORMAT_Y_M_D_H_M_2)
                utilsTimeUtilFORMAT_Y_M_D_H_M2 = TimeUtil.formatStamp2Time(viewModelPressureModelMeasureTime, TimeUtil.FORMAT_Y_M_D_H_M_2);
            // read viewModel.pressureModel.state != 5
            viewModelPressureModelStateInt5Int5ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelPressureModelState) != (5);
            // read viewModel.pressureModel.state == 5
            viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelPressureModelState) == (5);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.idButtonReset.setOnClickListener(mCallback48);
            // Only on a 0x4 pass does reset get mCallback48 and save get mCallback47. The
            // callbacks read mViewModel when clicked, so a later setViewModel needs no rewiring.
            this.idButtonSave.setOnClickListener(mCallback47);
        }
        // Same mask as the read block, so the views are written only on passes that recomputed
        // their values.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setVisible(this.idLinear1, viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE);
            // The rows, idLinear4 and the date text get the state == 5 flag and the tip gets state
            // != 5, so they always receive opposite booleans. For example, state 5 sends true to
            // the rows and false to the tip.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setVisible(this.idLinear2, viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setVisible(this.idLinear3, viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setVisibility(this.idLinear4, viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE);
            // Null strings from an absent value are handed to setText unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTextViewDiastolePressure, viewModelPressureModelStrDia);
            // Heart rate and pressure go through the level adapters as ints, which are 0 before
            // any value has arrived.
            com.velrifen.icasa.commoncomponent.bindingadapters.TextViewAttrAdapters.setHeartRateText(this.idTextViewHeartRate, viewModelPressureModelPulseLevel);
            com.velrifen.icasa.commoncomponent.bindingadapters.TextViewAttrAdapters.setPressureText(this.idTextViewPressure, viewModelPressureModelPressureLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idTextViewSystolicPressure, viewModelPressureModelStrSys);
            // The date text is the measure time formatted with FORMAT_Y_M_D_H_M_2, computed even
            // while the time is still 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, utilsTimeUtilFORMAT_Y_M_D_H_M2);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setVisibility(this.mboundView2, viewModelPressureModelStateInt5Int5ViewGONEViewVISIBLE);
            // The tip alone is bound to state != 5 and also receives the showState text.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setVisibility(this.txtPressureTip, viewModelPressureModelStateInt5Int5ViewVISIBLEViewGONE);
            com.velrifen.icasa.commoncomponent.bindingadapters.TextViewAttrAdapters.setLoadingText(this.txtPressureTip, viewModelPressureModelShowState);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id the callback was built with; an id with no case does nothing.
        switch(sourceId) {
            // Reset, via mCallback48: calls reStart on the current view model, and does nothing if
            // no model is set.
            case 2: {
                // localize variables for thread safety
                com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    // viewModel.reStart()
                    viewModel.reStart();
                }
                break;
            }
            // Save, via mCallback47: calls saveResult on the current view model, and does nothing
            // if no model is set.
            case 1: {
                // localize variables for thread safety
                com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    // viewModel.saveResult()
                    viewModel.saveResult();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pressureModelData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): api target 1
    flag mapping end*/
}
