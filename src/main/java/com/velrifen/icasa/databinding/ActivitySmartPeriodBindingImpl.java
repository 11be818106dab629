/*
 * Binds a SmartPeriodViewModel to the activity_smart_period views. It pulls the start time, end
 * time, repeat text, checked state and enabled state out of the view model's LiveData value and
 * pushes them into the text views, the switch and the row adapters. It also forwards row clicks
 * and switch toggles back to the view model. A state change only sets bits in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and redraws what they
 * cover. The LiveData is watched as local field 0, so a new value reaches onFieldChange and marks
 * the data bit, while events arrive through listeners tagged with a source id.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velrifen.icasa.R;

public class ActivitySmartPeriodBindingImpl extends ActivitySmartPeriodBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener, com.velrifen.icasa.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expression to fixed slots 10 to 15 of the bindings
     * array. This lets mapBindings place them beside the views held in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_repeat, 10);
        sViewsWithIds.put(R.id.iv_forward, 11);
        sViewsWithIds.put(R.id.cl_all_day, 12);
        sViewsWithIds.put(R.id.tv_label_all_day, 13);
        sViewsWithIds.put(R.id.iv_forward_start_time, 14);
        sViewsWithIds.put(R.id.iv_forward_end_time, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is created once in the constructor with a source id: mCallback27 carries 3,
     * mCallback28 carries 4, mCallback25 carries 1 and mCallback26 carries 2. The
     * _internalCallback methods switch on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback26;

    public ActivitySmartPeriodBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Sixteen slots cover every index read below: the root at 0, the views at 1 to 9, and the
        // six id-mapped views at 10 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySmartPeriodBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 1 as the local field count for the single watched LiveData, then hands each array
        // slot to the matching view parameter. A cast fails if the layout puts a different view
        // type at that slot.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that located the bound views now that they sit in fields. The id-mapped
        // views such as clAllDay and ivForward are left as they are.
        this.clEndTime.setTag(null);
        this.clRepeat.setTag(null);
        this.clStartTime.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbStatus.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvLabelEndTime.setTag(null);
        this.tvLabelStartTime.setTag(null);
        this.tvRepeat.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 2);
        // Runs last so that the listeners above exist before the first pass attaches them. It
        // replaces the all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 on its own passes both the 0x4 check and the 0x7
                // check in executeBindings, so the pass reattaches the listeners and rereads every
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this binding accepts, and it is the same id that setViewModel
        // announces. Any other id leaves the binding untouched and returns false. An object of the
        // wrong type sent with id 7 throws ClassCastException.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel ViewModel) {
        // The field is written before the flag is set, so the next pass reads the new model.
        // Example: flags of 0x2 pass the 0x7 check but not the 0x4 check, so the values are reread
        // while the listeners stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model's LiveData, is watched; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartPeriodModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartPeriodModel> ViewModelData, int fieldId) {
        // A fieldId of 0 sets the data bit 0x1 and returns true, so the base class schedules a
        // rebind. Other field ids are ignored.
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
        synchronized(this) {
            // Takes and clears the flags under one lock. A change made during this pass then sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the view model, its LiveData or its value is null: the texts
        // become null, the switch is unchecked and the enabled flag is false.
        java.lang.String viewModelShowEndTime = null;
        boolean viewModelChecked = false;
        java.lang.String viewModelShowStartTime = null;
        com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel viewModel = mViewModel;
        java.lang.String viewModelRepeat = null;
        com.velrifen.icasa.smart.models.SmartPeriodModel viewModelDataGetValue = null;
        boolean viewModelEnabled = false;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartPeriodModel> viewModelData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Registers the current LiveData as local field 0 on every pass, even when it is
                // null. A swapped view model or LiveData therefore moves the observation to the
                // one now in use.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().showEndTime
                    viewModelShowEndTime = viewModelDataGetValue.getShowEndTime();
                    // read viewModel.data.getValue().checked
                    viewModelChecked = viewModelDataGetValue.isChecked();
                    // read viewModel.data.getValue().showStartTime
                    viewModelShowStartTime = viewModelDataGetValue.getShowStartTime();
                    // read viewModel.data.getValue().enabled
                    viewModelEnabled = viewModelDataGetValue.isEnabled();
                    // read viewModel.data.getValue().repeat
                    viewModelRepeat = viewModelDataGetValue.getRepeat();
                }
        }
        // Only the 0x4 bit from invalidateAll reaches this branch. Listeners are therefore set on
        // full passes only, not on data or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clEndTime.setOnClickListener(mCallback28);
            this.clRepeat.setOnClickListener(mCallback25);
            this.clStartTime.setOnClickListener(mCallback27);
            this.sbStatus.setOnCheckedChangeListener(mCallback26);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The enabled flag goes to both time rows and both of their labels. The repeat row and
            // the switch are not given it.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.enable(this.clEndTime, viewModelEnabled);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.enable(this.clStartTime, viewModelEnabled);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbStatus, viewModelChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, viewModelShowEndTime);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.enable(this.tvLabelEndTime, viewModelEnabled);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.enable(this.tvLabelStartTime, viewModelEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepeat, viewModelRepeat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelShowStartTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object. Source 3 is the start-time row, 4 the end-time row and 1 the repeat row; when
        // there is no view model, a click does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartTimeClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEndTimeClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRepeatClick();
                }
                break;
            }
        }
    }
    /**
     * The only checked-change listener here is mCallback26 (source 2), so sourceId is not
     * inspected. callbackArg_1 is the new checked state and is passed to onOff.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId, com.suke.widget.SwitchButton view, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onOff(callbackArg_1);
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
