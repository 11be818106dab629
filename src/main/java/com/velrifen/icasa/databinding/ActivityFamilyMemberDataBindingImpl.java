/*
 * Binds a family-member detail layout to a FamilyMemberDataViewModel. The view model's data
 * LiveData supplies the portrait, name, phone and transfer visibility, and two views send their
 * clicks back to the view model. Setting the view model, or a change in its LiveData, raises a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under
 * the lock and writes only the views those bits call for. Clicks arrive at
 * _internalCallbackOnClick with a source id of 1 or 2, fixed when the constructor builds the
 * listeners.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.viewmodels.FamilyMemberDataViewModel;

/**
 * Serves as the Listener for both OnClickListener instances, so clicks on the back icon and on the
 * transfer text come back here tagged with their source id.
 */
public class ActivityFamilyMemberDataBindingImpl extends ActivityFamilyMemberDataBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the bindings array receive the title container and the title text,
        // found by resource id. No expression in this binding writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout boundRootLayout;
    @NonNull
    private final android.widget.TextView boundTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener transferClickListener;

    public ActivityFamilyMemberDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the root layout, slots 1 to 5 are the bound
        // views, and slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyMemberDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the view model's data
        // LiveData, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The tags on bound views only serve to locate them while the bindings are mapped, so they
        // are cleared afterwards.
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        this.boundRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.boundTextView = (android.widget.TextView) bindings[5];
        this.boundTextView.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        transferClickListener = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidate bit, so the first executeBindings attaches both click listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still reaches every view-model branch,
                // because 0x4 & 0x7 = 0x4, which is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable was not taken.
        if (7 == variableId) {
            setViewModel((FamilyMemberDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FamilyMemberDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced. It falls inside the 0x7 mask, so
            // the next pass rereads the LiveData and all four view values.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers under the same id 7 that setVariable matches.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the data LiveData registered in executeBindings. Any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.family.models.FamilyMemberDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.family.models.FamilyMemberDataModel> ViewModelData, int fieldId) {
        // Only a field id of 0 sets the data bit 0x1 and returns true to request a rebind. Any
        // other field id is ignored.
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
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataPortrait = null;
        int viewModelDataTransferVisible = 0;
        com.velrifen.icasa.home.family.viewmodels.FamilyMemberDataViewModel viewModel = mViewModel;
        java.lang.String viewModelDataPhone = null;
        java.lang.String viewModelDataName = null;
        com.velrifen.icasa.home.family.models.FamilyMemberDataModel viewModelDataValue = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.family.models.FamilyMemberDataModel> viewModelData = null;

        // 0x7 covers data (0x1), view model (0x2) and full invalidate (0x4), so any one of them
        // rereads the values below.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
            }
            // This runs even when viewModelData is null, so local field 0 is updated on every pass
            // to whatever the current view model holds.
            updateLiveDataRegistration(0, viewModelData);


            if (viewModelData != null) {
                // read viewModel.data.getValue()
                viewModelDataValue = viewModelData.getValue();
            }


            // With no view model, no LiveData or no value, the defaults stand: null strings and
            // visibility 0, which is View.VISIBLE, so the transfer text stays shown.
            if (viewModelDataValue != null) {
                // read viewModel.data.getValue().transferVisible
                viewModelDataTransferVisible = viewModelDataValue.getTransferVisible();
                // read viewModel.data.getValue().portrait
                viewModelDataPortrait = viewModelDataValue.getPortrait();
                // read viewModel.data.getValue().phone
                viewModelDataPhone = viewModelDataValue.getPhone();
                // read viewModel.data.getValue().name
                viewModelDataName = viewModelDataValue.getName();
            }
        }
        // The listeners depend on no variable, so they are attached only on a full invalidate, not
        // on every data or view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(backClickListener);
            this.boundTextView.setOnClickListener(transferClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the portrait string, plus a default drawable loaded from resources, to the
            // app's loadImage adapter.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.loadImage(this.ivIcon, viewModelDataPortrait, getDrawableFromResource(ivIcon, R.drawable.list_img_portrait));
            // The model supplies a raw visibility int, which goes straight to setVisibility
            // without mapping.
            this.boundTextView.setVisibility(viewModelDataTransferVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelDataPhone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // Source 1 is the back icon's listener and 2 the transfer text's. If no view model is set,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velrifen.icasa.home.family.viewmodels.FamilyMemberDataViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    // viewModel.back()
                    viewModel.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velrifen.icasa.home.family.viewmodels.FamilyMemberDataViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {
                    // viewModel.transfer()
                    viewModel.transfer();
                }
                break;
            }
        }
    }
    // mDirtyFlags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        mDirtyFlags[0]: viewModel.data
        mDirtyFlags[1]: viewModel
        mDirtyFlags[2]: null
    flag mapping end*/
}
