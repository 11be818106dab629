/*
 * Fills the dialog_bottom views from the BottomDialogModel held in the view model's data LiveData,
 * and sends clicks on the three buttons back to the view model. Three dirty bits drive it: 0x1
 * means the LiveData value changed, 0x2 means the view model was replaced, and 0x4 means a full
 * invalidate. setViewModel and LiveData notifications set bits and request a rebind.
 * executeBindings then reads the current model and writes text, colors, icons and visibility, but
 * attaches listeners only on a full invalidate. Each shared click listener carries a source id
 * from 1 to 3, which _internalCallbackOnClick maps to onClickTop, onClickMiddle or onClickBottom.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogViewModel;

public class DialogBottomBindingImpl extends DialogBottomBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view here is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback35;
    /**
     * All three listeners are built once in the constructor, with source id 1 for mCallback33, 2
     * for mCallback34 and 3 for mCallback35. The id, not the field name, decides which view-model
     * method runs.
     */
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;

    public DialogBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: the root at 0 and the nine bound views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives the single LiveData slot 0 used for viewModel.data. The
        // slots are not in layout order; for example bindings[6] is clButtonMiddle and bindings[1]
        // is tvTitle.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings read to locate each view.
        this.clButtonMiddle.setTag(null);
        this.clButtonTop.setTag(null);
        this.ivButtonMiddle.setTag(null);
        this.ivButtonTop.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvButtonDown.setTag(null);
        this.tvButtonMiddle.setTag(null);
        this.tvButtonTop.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 3);
        // The listeners are created before invalidateAll, so the first pass, with flag 0x4, has
        // non-null listeners to attach.
        mCallback33 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x4. Because 0x4 falls inside the 0x7 mask, the
        // first pass both fills the content and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other
        // id returns false, and a value of the wrong type fails the cast.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read data from the new model and move the LiveData
            // registration over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the registration made by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogModel> ViewModelData, int fieldId) {
        // Only fieldId 0, meaning the whole LiveData value changed, marks bit 0x1. Returning true
        // lets the base class schedule a rebind.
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
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogModel> viewModelData = null;
        // These defaults stay in place when the model or its value is null: texts are null and
        // ints are 0. Because 0 equals View.VISIBLE, a null viewModel leaves every view visible
        // with empty text.
        int iconMiddle = 0;
        int iconTop = 0;
        java.lang.String buttonTop = null;
        java.lang.String buttonBottom = null;
        int topButtonVisible = 0;
        java.lang.String buttonMiddle = null;
        int bottomButtonVisible = 0;
        java.lang.String title = null;
        int titleVisible = 0;
        int topIconVisible = 0;
        com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogModel viewModelDataGet = null;
        int colorBottom = 0;
        int colorMiddle = 0;
        int colorTop = 0;
        int middleIconVisible = 0;
        int middleButtonVisible = 0;

        // Any of the three bits triggers a re-read. For example, dirtyFlags 0x1 gives 0x1 & 0x7 =
        // 0x1, so the content refreshes but the 0x4 block that attaches listeners is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Runs even when viewModelData is null, so a registration on a replaced model's
                // LiveData is moved or dropped rather than kept.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGet = viewModelData.getValue();
                }


                if (viewModelDataGet != null) {
                    // read viewModel.data.getValue().colorMiddle
                    colorMiddle = viewModelDataGet.getColorMiddle();
                    // read viewModel.data.getValue().iconMiddle
                    iconMiddle = viewModelDataGet.getIconMiddle();
                    // read viewModel.data.getValue().buttonTop
                    buttonTop = viewModelDataGet.getButtonTop();
                    // read viewModel.data.getValue().iconTop
                    iconTop = viewModelDataGet.getIconTop();
                    // read viewModel.data.getValue().titleVisible
                    titleVisible = viewModelDataGet.getTitleVisible();
                    // read viewModel.data.getValue().colorBottom
                    colorBottom = viewModelDataGet.getColorBottom();
                    // read viewModel.data.getValue().middleIconVisible
                    middleIconVisible = viewModelDataGet.getMiddleIconVisible();
                    // read viewModel.data.getValue().bottomButtonVisible
                    bottomButtonVisible = viewModelDataGet.getBottomButtonVisible();
                    // read viewModel.data.getValue().topIconVisible
                    topIconVisible = viewModelDataGet.getTopIconVisible();
                    // read viewModel.data.getValue().topButtonVisible
                    topButtonVisible = viewModelDataGet.getTopButtonVisible();
                    // read viewModel.data.getValue().buttonMiddle
                    buttonMiddle = viewModelDataGet.getButtonMiddle();
                    // read viewModel.data.getValue().middleButtonVisible
                    middleButtonVisible = viewModelDataGet.getMiddleButtonVisible();
                    // read viewModel.data.getValue().buttonBottom
                    buttonBottom = viewModelDataGet.getButtonBottom();
                    // read viewModel.data.getValue().colorTop
                    colorTop = viewModelDataGet.getColorTop();
                    // read viewModel.data.getValue().title
                    title = viewModelDataGet.getTitle();
                }
        }
        // Uses the same mask as the read block, so every view write uses values read in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clButtonMiddle.setVisibility(middleButtonVisible);
            this.clButtonTop.setVisibility(topButtonVisible);
            ImageViewAttrAdapter.setSrc(this.ivButtonMiddle, iconMiddle);
            this.ivButtonMiddle.setVisibility(middleIconVisible);
            ImageViewAttrAdapter.setSrc(this.ivButtonTop, iconTop);
            this.ivButtonTop.setVisibility(topIconVisible);
            // The divider line takes the middle button's visibility, so it hides whenever the
            // middle button is hidden.
            this.line.setVisibility(middleButtonVisible);
            this.tvButtonDown.setVisibility(bottomButtonVisible);
            this.tvButtonDown.setTextColor(colorBottom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonDown, buttonBottom);
            this.tvButtonMiddle.setTextColor(colorMiddle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonMiddle, buttonMiddle);
            this.tvButtonTop.setTextColor(colorTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonTop, buttonTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            this.tvTitle.setVisibility(titleVisible);
        }
        // Only the invalidate bit attaches listeners. The listeners read mViewModel at click time,
        // so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            // The middle container maps to source id 2, the top container to id 1, and the bottom
            // text to id 3.
            this.clButtonMiddle.setOnClickListener(mCallback34);
            this.clButtonTop.setOnClickListener(mCallback33);
            this.tvButtonDown.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is the id given in the constructor. mViewModel is read at click time, so a
        // click goes to the current model, and a click while the model is null is ignored.
        switch (sourceId) {
            case 1: {
                BottomDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTop();
                }
                break;
            }
            case 2: {
                BottomDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickMiddle();
                }
                break;
            }
            case 3: {
                BottomDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickBottom();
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
