/*
 * Binds a floor-heating layout to a FloorHeatingFragmentViewModel. Values from the
 * FloorHeatingModel held in the view model's MutableLiveData go into a check box, a
 * CheckedTextView, three SakaProgressBars and two text views. Clicks on the check box and the
 * CheckedTextView call switchHeater and toggleAntiFreezing. Pending work is kept as bits in
 * mDirtyFlags: 0x1 for a new LiveData value, 0x2 for a new view model and 0x4 for a full
 * invalidation. Setters and the change callback set a bit and request a rebind; executeBindings
 * then takes and clears the bits under the lock and refreshes the views, attaching the listeners
 * only when 0x4 is set.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class FragmentEleFloorHeatingBindingImpl extends FragmentEleFloorHeatingBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckedTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 10 follow the tagged views in slots 0 to 7, which is why mapBindings is asked
        // for an array of 11.
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.txt_temp_now_brief, 9);
        sViewsWithIds.put(R.id.txt_temp_heater, 10);
    }

    public FragmentEleFloorHeatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentEleFloorHeatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the model LiveData, registered as
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[8]
                , (com.obtanix.sakaprogressbarlibrary.SakaProgressBar) bindings[4]
                , (com.obtanix.sakaprogressbarlibrary.SakaProgressBar) bindings[7]
                , (com.obtanix.sakaprogressbarlibrary.SakaProgressBar) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.CheckedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.spbTemp.setTag(null);
        this.spbTempAnti.setTag(null);
        this.spbTempHeater.setTag(null);
        this.txtTempNow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which writes every value and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; dropping a pending 0x1 or 0x2 loses nothing, because
                // the value block tests 0x7 and so also runs for 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable; any other id returns false, telling the caller
        // this binding did not take the value.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit; the next pass re-reads modelData and moves the
            // LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the slot given to updateLiveDataRegistration, so object here is the
            // model LiveData.
            case 0 :
                return onChangeViewModelModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel> ViewModelModelData, int fieldId) {
        // Field id 0 stands for the whole LiveData value: a new FloorHeatingModel posted to
        // modelData arrives as fieldId 0, sets 0x1 and returns true to report the change.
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
        // Reading and clearing in one locked step means a change that lands during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model, its LiveData or the LiveData
        // value is null: progress 0, unchecked boxes and the text "0".
        int actTemp = 0;
        int viewModelTempAntiFreezingInt = 0;
        java.lang.String viewModelActTempInt = null;
        com.velrifen.icasa.device.floorheating.models.FloorHeatingModel viewModelModelData = null;
        int setAntiTemp = 0;
        int setTemp = 0;
        int setHeaterTemp = 0;
        int actHeaterTemp = 0;
        boolean state = false;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel> viewModelModelData2 = null;
        com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelActHeaterTempInt = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelData
                    viewModelModelData2 = viewModel.getModelData();
                }

                // Runs even when the LiveData is null, so the observed LiveData follows whichever
                // view model is current.
                updateLiveDataRegistration(0, viewModelModelData2);


                if (viewModelModelData2 != null) {
                    // read viewModel.modelData.getValue()
                    viewModelModelData = viewModelModelData2.getValue();
                }


                if (viewModelModelData != null) {
                    // read viewModel.modelData.getValue().state
                    state = viewModelModelData.isState();
                    // read viewModel.modelData.getValue().setTemp
                    setTemp = viewModelModelData.getSetTemp();
                    // read viewModel.modelData.getValue().setHeaterTemp
                    setHeaterTemp = viewModelModelData.getSetHeaterTemp();
                    // read viewModel.modelData.getValue().actHeaterTemp
                    actHeaterTemp = viewModelModelData.getActHeaterTemp();
                    // read viewModel.modelData.getValue().setAntiTemp
                    setAntiTemp = viewModelModelData.getSetAntiTemp();
                    // read viewModel.modelData.getValue().isAntiFreezing()
                    viewModelTempAntiFreezingInt = viewModelModelData.isAntiFreezing() ? 1 : 0;
                    // read viewModel.modelData.getValue().actTemp
                    actTemp = viewModelModelData.getActTemp();
                }


                // For example an actHeaterTemp of 35 becomes "35"; with no model both texts read
                // "0".
                viewModelActHeaterTempInt = java.lang.String.valueOf(actHeaterTemp);
                viewModelActTempInt = java.lang.String.valueOf(actTemp);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.mboundView2, state);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelActHeaterTempInt);
            // The anti-freezing flag was turned into 1 or 0 above and is turned back into a
            // boolean here.
            this.mboundView6.setChecked(viewModelTempAntiFreezingInt != 0);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setProgress(this.spbTemp, setTemp);
            // The anti-freezing bar is enabled only while anti-freezing is on, yet its progress is
            // set either way.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setEnabled(this.spbTempAnti, viewModelTempAntiFreezingInt != 0);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setProgress(this.spbTempAnti, setAntiTemp);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setProgress(this.spbTempHeater, setHeaterTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTempNow, viewModelActTempInt);
        }

        // Only invalidateAll sets 0x4, so the listeners are attached on the first pass and after
        // any later invalidateAll, never on plain value changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView6.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 is the check box; mViewModel is read at click time, so a click with no view
            // model set does nothing.
            case 1: {
                // viewModel
                com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The bound checked state of the check box follows the model's state and is
                    // rewritten only when modelData changes.
                    viewModel.switchHeater();
                }
                break;
            }
            // Source 2 is the CheckedTextView showing the anti-freezing flag, under the same null
            // rule as source 1.
            case 2: {
                // viewModel
                com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A CheckedTextView does not toggle itself on click, so its check mark changes
                    // only when the model's anti-freezing flag is rebound.
                    viewModel.toggleAntiFreezing();
                }
                break;
            }
        }
    }
}
