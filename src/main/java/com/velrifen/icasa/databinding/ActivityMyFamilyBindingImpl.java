/*
 * Binds a MyFamilyViewModel to the my-family screen. The family name and address TextViews show
 * fields of the MyFamilyModel held in the view model's MutableLiveData, and four rows plus one
 * text view forward clicks to the view model. A three-bit dirty mask records what changed: data
 * 0x1, view model 0x2, full invalidation 0x4. setViewModel, LiveData notifications and
 * invalidateAll set bits and request a rebind, and executeBindings clears the mask and updates the
 * views. Clicks travel through five OnClickListener objects whose source ids 1 to 5 come back into
 * _internalCallbackOnClick.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Implementing Listener lets the five click listeners call back into this object, each identified
 * only by its source id.
 */
public class ActivityMyFamilyBindingImpl extends ActivityMyFamilyBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve views without binding expressions are found by resource id into slots 8 to 19.
        // Slots 0 to 7 hold the root, the four rows, the two value texts and mboundView7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_name_top, 8);
        sViewsWithIds.put(R.id.tv_label_family_name, 9);
        sViewsWithIds.put(R.id.iv_name_forward, 10);
        sViewsWithIds.put(R.id.line_address_top, 11);
        sViewsWithIds.put(R.id.tv_label_family_address, 12);
        sViewsWithIds.put(R.id.iv_address_forward, 13);
        sViewsWithIds.put(R.id.line_room_top, 14);
        sViewsWithIds.put(R.id.tv_label_family_room, 15);
        sViewsWithIds.put(R.id.iv_room_forward, 16);
        sViewsWithIds.put(R.id.line_member_top, 17);
        sViewsWithIds.put(R.id.tv_label_family_member, 18);
        sViewsWithIds.put(R.id.iv_member_forward, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView7 has no public field in the base class; it is held here so it can receive the
     * click listener with source id 5.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityMyFamilyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots, covering the highest index used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMyFamilyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not index order. For example,
        // slot 3 becomes clFamilyAddress, slot 1 clFamilyName, slot 2 tvFamilyName and slot 4
        // tvFamilyAddress.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.clFamilyAddress.setTag(null);
        this.clFamilyMember.setTag(null);
        this.clFamilyName.setTag(null);
        this.clFamilyRoom.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvFamilyAddress.setTag(null);
        this.tvFamilyName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 test and the 0x4 test in executeBindings, so the
                // first pass sets both texts and attaches all five click listeners.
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
        // 7 is the viewModel variable id. Other ids return false and change nothing.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model itself as replaced; the following 0x7 check then re-reads
            // getData() from the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the LiveData registered in executeBindings, is observed; any
                // other id returns false and causes no rebind.
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.family.models.MyFamilyModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.family.models.MyFamilyModel> ViewModelData, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as fieldId 0. It sets bit 0 and returns true so the base
            // class requests a rebind.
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
        // The mask is copied and cleared under the lock, so a change that lands mid-pass sets a
        // new bit instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetValueFamilyName = null;
        com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel viewModel = mViewModel;
        java.lang.String viewModelDataGetValueFamilyAddress = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.family.models.MyFamilyModel> viewModelData = null;
        com.velrifen.icasa.home.family.models.MyFamilyModel viewModelDataGetValue = null;

        // Any of the three bits triggers a re-read. If the view model, the LiveData or its value
        // is null, both strings stay null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Registration runs even with a null LiveData, so a LiveData observed earlier
                // stops driving rebinds once the view model or its data goes away.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.value
                    viewModelDataGetValue = viewModelData.getValue();
                }


                if (viewModelDataGetValue != null) {
                    // read viewModel.data.value.familyName
                    viewModelDataGetValueFamilyName = viewModelDataGetValue.getFamilyName();
                    // read viewModel.data.value.familyAddress
                    viewModelDataGetValueFamilyAddress = viewModelDataGetValue.getFamilyAddress();
                }
        }
        // Listeners are attached only on a full invalidation (bit 2), not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clFamilyAddress.setOnClickListener(mCallback18);
            this.clFamilyMember.setOnClickListener(mCallback20);
            this.clFamilyName.setOnClickListener(mCallback17);
            this.clFamilyRoom.setOnClickListener(mCallback19);
            this.mboundView7.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both texts are rewritten whenever any bit is set; with no model value both receive
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyAddress, viewModelDataGetValueFamilyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyName, viewModelDataGetValueFamilyName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;



        // The view model is read once before the switch. A null view model makes every click a
        // no-op. Ids 1 to 5 map to editName, editAddress, openRoom, openMember and familyWork.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editName();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.editAddress();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.openRoom();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel.openMember();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {




                    viewModel.familyWork();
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
