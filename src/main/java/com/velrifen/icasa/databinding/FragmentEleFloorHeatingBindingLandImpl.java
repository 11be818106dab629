/*
 * Connects the same floor-heating views and FloorHeatingFragmentViewModel as
 * FragmentEleFloorHeatingBindingImpl, with identical slots, dirty bits and click routing. The
 * model LiveData is observed as local field 0. Each binding pass reads state, the three set-point
 * temperatures, the anti-freezing flag and the two actual temperatures, and writes them to the
 * check box, progress bars, CheckedTextView and text views. The check box click reaches
 * switchHeater and the CheckedTextView click reaches toggleAntiFreezing through
 * _internalCallbackOnClick. mDirtyFlags uses 0x1 for a LiveData value change, 0x2 for a new view
 * model and 0x4 for a full invalidation, and only 0x4 attaches the listeners.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class FragmentEleFloorHeatingBindingLandImpl extends FragmentEleFloorHeatingBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; invalidateAll in the constructor overwrites this with 0x4.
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
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 8, 9 and 10 come after the tagged views 0 to 7, matching the array size of 11
        // requested below.
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.txt_temp_now_brief, 9);
        sViewsWithIds.put(R.id.txt_temp_heater, 10);
    }

    public FragmentEleFloorHeatingBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentEleFloorHeatingBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared here, the model LiveData that executeBindings
        // registers under id 0.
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
        // The tag that mapBindings used to find this view is cleared now that the view is kept in
        // a field.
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
        mCallback32 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        // Requests the first pass, in which every value is written and both listeners are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any other pending bits; this is harmless because the value block runs
                // for any of the bits 0x1, 0x2 or 0x4.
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
        // Only variable id 7, the view model, is accepted; for other ids false is returned and
        // nothing changes.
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
            // The view-model bit makes the next pass fetch modelData from the new view model and
            // observe it instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the LiveData slot, so the cast to the model LiveData matches what was
            // registered.
            case 0 :
                return onChangeViewModelModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.floorheating.models.FloorHeatingModel> ViewModelModelData, int fieldId) {
        // A fieldId of 0 reports that the LiveData value itself changed; a new model therefore
        // sets 0x1 and the method returns true.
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
        // Copy then zero under the lock: bits set while the views are being updated remain for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When no model is reachable these zeros and false are written, so the progress bars show
        // 0 and the texts show "0".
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

        // The mask 0x7 covers all three bits, so any change rewrites every bound value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelData
                    viewModelModelData2 = viewModel.getModelData();
                }

                // Registered before the null checks, so a replaced view model's LiveData stops
                // being the observed one.
                updateLiveDataRegistration(0, viewModelModelData2);


                // A LiveData with no value yet yields null here and leaves the defaults in place.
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


                // String.valueOf turns an actual temperature such as 21 into "21" for the text
                // views.
                viewModelActHeaterTempInt = java.lang.String.valueOf(actHeaterTemp);
                viewModelActTempInt = java.lang.String.valueOf(actTemp);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.mboundView2, state);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelActHeaterTempInt);
            // The 1 or 0 from the anti-freezing flag becomes the CheckedTextView's checked state.
            this.mboundView6.setChecked(viewModelTempAntiFreezingInt != 0);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setProgress(this.spbTemp, setTemp);
            // The anti-freezing bar is enabled only while anti-freezing is on, and its progress is
            // set whether enabled or not.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setEnabled(this.spbTempAnti, viewModelTempAntiFreezingInt != 0);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setProgress(this.spbTempAnti, setAntiTemp);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.setProgress(this.spbTempHeater, setHeaterTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTempNow, viewModelActTempInt);
        }

        // Listeners are attached only after invalidateAll, once in the constructor, not on each
        // value update.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback31);
            this.mboundView6.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1, the check box; the view model is read at click time and a null one means
            // the click is ignored.
            case 1: {
                // viewModel
                com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The check box's bound checked state is rewritten from the model's state only
                    // when modelData next changes.
                    viewModel.switchHeater();
                }
                break;
            }
            // Source 2, the CheckedTextView, with the same null check as source 1.
            case 2: {
                // viewModel
                com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The check mark does not flip by itself on click; it follows the
                    // anti-freezing flag on the next rebind.
                    viewModel.toggleAntiFreezing();
                }
                break;
            }
        }
    }
}
