/*
 * Binds a LightViewModel to a light-control screen with three rows: each row's container
 * visibility, image selectable state and switch checked state come from the LightModel held in the
 * view model's MutableLiveData. Changes reach the views through a long bit mask of dirty flags.
 * setViewModel, a LiveData notification or invalidateAll each set a bit and request a rebind, and
 * executeBindings then reads and clears the mask under the instance lock and pushes fresh values
 * into the views. Switch toggles flow the other way: three OnCheckedChangeListener objects report
 * source ids 1 to 3 to _internalCallbackOnCheckedChanged, which forwards them to the view model.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Implementing Listener lets the three switch listeners created in the constructor call back into
 * this object, each identified only by its source id.
 */
public class ActivityLightBindingImpl extends ActivityLightBinding implements com.velrifen.icasa.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three text views have no binding expressions, so mapBindings finds them by resource
        // id and puts them in slots 11 to 13 of the bindings array; slot 0 is the root, and slots
        // 1 to 10 hold the views this class sets or listens to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_light1, 11);
        sViewsWithIds.put(R.id.tv_light2, 12);
        sViewsWithIds.put(R.id.tv_light3, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback56;
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback57;
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback58;

    public ActivityLightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 14 slots; the count must exceed the
        // highest index used below, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only field 0, the viewModel.data LiveData,
        // is watched. Slots are cast in the order of the base constructor's parameters, not index
        // order, so slot 2 becomes clLight1, slot 1 becomes ivLight and slot 4 becomes sbLight1.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.suke.widget.SwitchButton) bindings[4]
            , (com.suke.widget.SwitchButton) bindings[7]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings located these views through their tags; clearing the tags afterwards leaves
        // the views with no binding markers.
        this.clLight1.setTag(null);
        this.clLight2.setTag(null);
        this.clLight3.setTag(null);
        this.ivLight.setTag(null);
        this.ivLight1.setTag(null);
        this.ivLight2.setTag(null);
        this.ivLight3.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbLight1.setTag(null);
        this.sbLight2.setTag(null);
        this.sbLight3.setTag(null);
        // setRootTag records this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback56 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback57 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback58 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 3);
        // The constructor ends with a full invalidation, so the first binding pass both fills in
        // values and attaches the switch listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns bit 2 (0x4) rather than ORing it in. Because executeBindings tests
                // (flags & 0x7) for value updates and (flags & 0x4) for listeners, 0x4 alone
                // refreshes every value and also rewires the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a pass is still owed. For example, setViewModel sets 0x2 and
            // the mask stays nonzero until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id for viewModel in this binding. Any other id leaves state untouched
        // and returns false, telling the caller that this layout has no such variable.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.light.viewmodels.LightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.device.light.viewmodels.LightViewModel ViewModel) {
        // The field is written before bit 1 (0x2) is set. notifyPropertyChanged(7) then informs
        // observers of this binding, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings through
        // updateLiveDataRegistration(0, ...). Other ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.light.models.LightModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.light.models.LightModel> ViewModelData, int fieldId) {
        // fieldId 0 is the plain "value changed" signal. It sets bit 0 (0x1) and returns true,
        // which makes the base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives while views are
        // being updated therefore sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLight2CheckedGetValue = false;
        boolean viewModelLight3CheckedGetValue = false;
        boolean viewModelLightSelectable = false;
        com.velrifen.icasa.device.light.models.LightModel viewModelDataGetValue = null;
        int viewModelDataLight1VisibleGetValue = 0;
        boolean viewModelLight1CheckedGetValue = false;
        com.velrifen.icasa.device.light.viewmodels.LightViewModel viewModel = mViewModel;
        int viewModelDataLight2VisibleGetValue = 0;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.light.models.LightModel> viewModelData = null;
        int viewModelDataLight3VisibleGetValue = 0;

        // 0x7 covers all three bits, so a data change, a new view model or a full invalidation all
        // re-read the model. If the view model, its LiveData or the value is null, the defaults
        // stay: visibility 0 (View.VISIBLE) and every boolean false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Registration runs even when viewModelData is null, so the observer moves off any
                // LiveData watched before; a replaced view model's old data then stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.value
                    viewModelDataGetValue = viewModelData.getValue();
                }


                if (viewModelDataGetValue != null) {
                    // read viewModel.data.value.light1Visible
                    viewModelDataLight1VisibleGetValue = viewModelDataGetValue.getLight1Visible();
                    // read viewModel.data.value.light1Checked
                    viewModelLight1CheckedGetValue = viewModelDataGetValue.isLight1Checked();
                    // read viewModel.data.value.light2Visible
                    viewModelDataLight2VisibleGetValue = viewModelDataGetValue.getLight2Visible();
                    // read viewModel.data.value.light3Checked
                    viewModelLight3CheckedGetValue = viewModelDataGetValue.isLight3Checked();
                    // read viewModel.data.value.light3Visible
                    viewModelDataLight3VisibleGetValue = viewModelDataGetValue.getLight3Visible();
                    // read viewModel.data.value.lightSelectable
                    viewModelLightSelectable = viewModelDataGetValue.isLightSelectable();
                    // read viewModel.data.value.light2Checked
                    viewModelLight2CheckedGetValue = viewModelDataGetValue.isLight2Checked();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The model's light*Visible getters return ints that go straight to setVisibility, so
            // they must hold View visibility constants such as VISIBLE (0) or GONE.
            this.clLight1.setVisibility(viewModelDataLight1VisibleGetValue);
            this.clLight2.setVisibility(viewModelDataLight2VisibleGetValue);
            this.clLight3.setVisibility(viewModelDataLight3VisibleGetValue);
            // ivLight follows the model's overall lightSelectable flag, while ivLight1 to ivLight3
            // take the same checked values that the switches below receive.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivLight, viewModelLightSelectable);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivLight1, viewModelLight1CheckedGetValue);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivLight2, viewModelLight2CheckedGetValue);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivLight3, viewModelLight3CheckedGetValue);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbLight1, viewModelLight1CheckedGetValue);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbLight2, viewModelLight2CheckedGetValue);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbLight3, viewModelLight3CheckedGetValue);
        }
        // Only bit 2, set by invalidateAll, attaches the listeners. They are wired on the first
        // pass and after later full invalidations, not on ordinary data or view-model updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sbLight1.setOnCheckedChangeListener(mCallback56);
            this.sbLight2.setOnCheckedChangeListener(mCallback57);
            this.sbLight3.setOnCheckedChangeListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.suke.widget.SwitchButton buttonView, boolean isChecked) {
        // viewModel
        com.velrifen.icasa.device.light.viewmodels.LightViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // The view model is read once into a local. When it is null, a toggle calls nothing and
        // the switch stays where the user left it until the next rebind. Ids 1 to 3 map to
        // onLight1Switch, onLight2Switch and onLight3Switch, each passing the new checked state.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLight1Switch(isChecked);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onLight2Switch(isChecked);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.onLight3Switch(isChecked);
                }
                break;
            }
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
