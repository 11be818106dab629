/*
 * Keeps a dialog layout in step with a CommonDialogViewModel: it observes the view model's
 * LiveData of CommonDialogModel and copies the title, content, edit text, hint, button labels and
 * visibility values into the views. Changes are recorded as bits in mDirtyFlags by setViewModel,
 * LiveData updates and invalidateAll, and executeBindings applies them in one pass. Text typed
 * into etContent flows back into the current model through an inverse listener. Taps on the two
 * buttons reach onClickLeft or onClickRight through numbered click callbacks.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Implementing Listener lets the two numbered OnClickListener objects call back into
 * _internalCallbackOnClick.
 */
public class DialogCommonBindingImpl extends DialogCommonBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two divider lines carry an id but no binding expression, so mapBindings finds them by id
     * and puts them in slots 6 and 7; slots 0 to 5 come from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line_horizontal, 6);
        sViewsWithIds.put(R.id.line_vertical, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mCallback11 reports source id 2 and mCallback10 source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Runs after etContent's text changes, once executeBindings has attached it on a full pass. It
     * stores the text with setEditContent, walking viewModel, then the LiveData, then its value,
     * and drops the text if any of them is null. The current model object is changed in place; the
     * LiveData's value is not replaced.
     */
    private android.databinding.InverseBindingListener etContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.data.editContent
            //         is viewModel.data.setEditContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // viewModel
            com.velrifen.icasa.commoncomponent.dialog.CommonDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.data.setEditContent((java.lang.String) androidTextString)
            boolean viewModelDataEditContentInValue = false;
            // viewModel.data
            android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.dialog.CommonDialogModel> viewModelData1 = null;
            // viewModel.data != null
            boolean viewModelDataJavaLangObjectNull1 = false;
            // viewModel.data.getValue()
            com.velrifen.icasa.commoncomponent.dialog.CommonDialogModel viewModelDataValue = null;
            // viewModel.data.getValue() != null
            boolean viewModelDataValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelData1 = viewModel.getData();

                viewModelDataJavaLangObjectNull1 = (viewModelData1) != (null);
                if (viewModelDataJavaLangObjectNull1) {

                    viewModelDataValue = viewModelData1.getValue();

                    viewModelDataValueJavaLangObjectNull = (viewModelDataValue) != (null);
                    if (viewModelDataValueJavaLangObjectNull) {

                        viewModelDataEditContentInValue = true;
                    }
                }
            }

            if (viewModelDataEditContentInValue) {
                viewModelDataValue.setEditContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    public DialogCommonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views once and returns an 8-slot array, with slot 0 being
        // the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only viewModel.data, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.etContent.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvButtonLeft.setTag(null);
        this.tvButtonRight.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        // The first pass both fills the views and attaches the listeners, because invalidateAll
        // sets bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone reaches every branch of executeBindings, since 0x4 &
                // 0x7 and 0x4 & 0x4 are both non-zero. requestRebind schedules the pass rather
                // than running it at once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so a binding is pending from creation until the first pass
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding uses for viewModel, the same one sent to notifyPropertyChanged;
        // any other id is ignored and reported with false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.commoncomponent.dialog.CommonDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.commoncomponent.dialog.CommonDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread data from the new view model and re-register the
            // observer, but not reattach listeners. Example: flags 0 become 0x2; 0x2 & 0x7 = 2
            // takes the refresh branch, while 0x2 & 0x4 = 0 skips the listener branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData from viewModel.getData(); no other field is observed, so
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.dialog.CommonDialogModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.dialog.CommonDialogModel> ViewModelData, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Setting 0x1 and returning true lets the
        // base class schedule a rebind; other ids are ignored.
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
        // Flags are copied and cleared under the lock, so a change arriving while views update
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataEditContent = null;
        int viewModelDataEditVisible = 0;
        java.lang.String viewModelDataEditHint = null;
        java.lang.String viewModelDataButtonRight = null;
        int viewModelDataTitleVisible = 0;
        com.velrifen.icasa.commoncomponent.dialog.CommonDialogViewModel viewModel = mViewModel;
        int viewModelDataLeftButtonVisible = 0;
        int viewModelDataRightButtonVisible = 0;
        java.lang.String viewModelDataButtonLeft = null;
        java.lang.String viewModelDataContent = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.dialog.CommonDialogModel> viewModelData = null;
        int viewModelDataContentVisible = 0;
        com.velrifen.icasa.commoncomponent.dialog.CommonDialogModel viewModelDataValue = null;
        java.lang.String viewModelDataTitle = null;

        // Any of the three bits forces a reread. Example: a LiveData update gives 0x1, and 0x1 &
        // 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
            // Moves the field-0 observer onto the current LiveData; when viewModel is null, the
            // null argument drops the registration.
            updateLiveDataRegistration(0, viewModelData);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataValue = viewModelData.getValue();
                }
                // If the view model, its data or its value is null, the strings stay null and the
                // visibility ints stay 0, which is View.VISIBLE, so every bound view is shown with
                // null text.
                if(viewModelDataValue != null) {
                    // read viewModel.data.getValue().editContent
                    viewModelDataEditContent = viewModelDataValue.getEditContent();
                    // read viewModel.data.getValue().buttonRight
                    viewModelDataButtonRight = viewModelDataValue.getButtonRight();
                    // read viewModel.data.getValue().rightButtonVisible
                    viewModelDataRightButtonVisible = viewModelDataValue.getRightButtonVisible();
                    // read viewModel.data.getValue().titleVisible
                    viewModelDataTitleVisible = viewModelDataValue.getTitleVisible();
                    // read viewModel.data.getValue().leftButtonVisible
                    viewModelDataLeftButtonVisible = viewModelDataValue.getLeftButtonVisible();
                    // read viewModel.data.getValue().editVisible
                    viewModelDataEditVisible = viewModelDataValue.getEditVisible();
                    // read viewModel.data.getValue().content
                    viewModelDataContent = viewModelDataValue.getContent();
                    // read viewModel.data.getValue().contentVisible
                    viewModelDataContentVisible = viewModelDataValue.getContentVisible();
                    // read viewModel.data.getValue().title
                    viewModelDataTitle = viewModelDataValue.getTitle();
                    // read viewModel.data.getValue().editHint
                    viewModelDataEditHint = viewModelDataValue.getEditHint();
                    // read viewModel.data.getValue().buttonLeft
                    viewModelDataButtonLeft = viewModelDataValue.getButtonLeft();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int getters go straight to setVisibility, so the model must hold View visibility
            // constants such as View.VISIBLE or View.GONE.
            this.etContent.setVisibility(viewModelDataEditVisible);
            // TextViewBindingAdapter.setText leaves the view alone when the contents are
            // unchanged, so text just written back by the inverse listener is not set again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelDataEditContent);
            this.etContent.setHint(viewModelDataEditHint);
            this.tvButtonLeft.setVisibility(viewModelDataLeftButtonVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonLeft, viewModelDataButtonLeft);
            this.tvButtonRight.setVisibility(viewModelDataRightButtonVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonRight, viewModelDataButtonRight);
            this.tvContent.setVisibility(viewModelDataContentVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelDataContent);
            this.tvTitle.setVisibility(viewModelDataTitleVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelDataTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation (0x4) attaches these, since the watcher and both callbacks
            // are fixed objects for the binding's life; only the after-change inverse listener is
            // passed, and the three per-phase callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            // Left uses callback id 1 and right id 2, matching the cases in
            // _internalCallbackOnClick.
            this.tvButtonLeft.setOnClickListener(mCallback10);
            this.tvButtonRight.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.commoncomponent.dialog.CommonDialogViewModel viewModel = mViewModel;
        // viewModel.onClickLeft()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClickRight()
        boolean viewModelJavaLangObjectNull1 = false;

        // mViewModel is read at click time, so the click goes to whichever view model is set then;
        // with none set, or an unknown sourceId, nothing happens.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLeft();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onClickRight();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
