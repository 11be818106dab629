/*
 * Binds a SmartSettingViewModel to the activity_smart_setting views. The name from the view
 * model's LiveData value goes into tvName, a click on the name row calls onModifyClick, and a
 * click on the view in slot 3 calls onDeleteClick. Changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, rereads the LiveData value whenever any bit is
 * set, and attaches the two click listeners only on a full invalidation. The LiveData is observed
 * as local field 0, so a new value comes back through onFieldChange.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velrifen.icasa.R;

public class ActivitySmartSettingBindingImpl extends ActivitySmartSettingBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two views that have no bound expression in slots 4 and 5 of the six-slot bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_rename, 4);
        sViewsWithIds.put(R.id.iv_forward, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 3 has no public field in the base class. It is held here so that the delete click
     * listener can be attached to it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback9 carries source id 2 and mCallback8 carries source id 1; _internalCallbackOnClick
     * switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivitySmartSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySmartSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One watched observable. Slots 1, 5, 4 and 2 fill clName, ivForward, tvLabelRename and
        // tvName, in that order.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.clName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        // Must follow the listener setup so that the first full pass attaches listeners that are
        // not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 check and the 0x7 check, which gives a full pass.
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
        // Only id 7 is accepted, the id that setViewModel announces; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.smart.viewmodels.SmartSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.smart.viewmodels.SmartSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view model bit 0x2, so the next pass rereads the name but keeps the
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartSettingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartSettingModel> ViewModelData, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 sets the data bit and returns true, so a rebind follows; other ids
            // change nothing.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under one lock, so changes made during the pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        // Stays null when the view model, its LiveData or the value is missing, so tvName is given
        // null text.
        java.lang.String viewModelDataGetValueName = null;
        com.velrifen.icasa.smart.viewmodels.SmartSettingViewModel viewModel = mViewModel;
        com.velrifen.icasa.smart.models.SmartSettingModel viewModelDataGetValue = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartSettingModel> viewModelData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Re-registers on every pass, null included, so the observation follows whatever
                // LiveData getData currently returns.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().name
                    viewModelDataGetValueName = viewModelDataGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clName.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDataGetValueName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.smart.viewmodels.SmartSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 2 deletes and source 1 modifies. When mViewModel is null, a click is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onModifyClick();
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
