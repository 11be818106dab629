/*
 * Connects the time-setting screen to a view model: two rows show the model's repeat and time
 * strings and forward taps to it. setViewModel stores the model and sets a dirty bit.
 * executeBindings, run later through requestRebind, reads the model's live data, observes it in
 * slot 0 and writes its two strings into the text views. When that live data changes,
 * onFieldChange marks its bit so the next pass rereads the text. Taps reach
 * _internalCallbackOnClick through two callbacks numbered 1 and 2, which call the current model
 * only if one is set.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivitySmartTimeBindingImpl extends ActivitySmartTimeBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without an expression are listed here; the four bound views fill slots 1 to
        // 4, giving nine slots with the root at 0.
        sViewsWithIds.put(R.id.tv_label_repeat, 5);
        sViewsWithIds.put(R.id.iv_repeat_forward, 6);
        sViewsWithIds.put(R.id.tv_label_time, 7);
        sViewsWithIds.put(R.id.iv_time_forward, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * mCallback1 handles the repeat row and mCallback2 the time row; both are created once and
     * reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySmartTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySmartTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that executeBindings fills
        // with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags of the root and of the bound views to null once mapBindings has located
        // them.
        this.clRepeat.setTag(null);
        this.clTime.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRepeat.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind: it is the only bit that attaches the click
                // listeners, and it also falls inside the 0x7 mask that refreshes the texts.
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
        // Any other id returns false and leaves the model untouched; the same id is passed to
        // notifyPropertyChanged when the model is set.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2 alone rereads the texts but keeps the listeners as they are: 0x2 & 0x7 =
            // 0x2, while 0x2 & 0x4 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the live data registered in executeBindings; any other slot is ignored and
        // false is returned.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartTimeModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartTimeModel> ViewModelData, int fieldId) {
        // Only field id 0 marks the data bit; any other field id changes nothing, and false tells
        // the caller that no rebind is needed.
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
            // Taking and zeroing the flags under the lock lets changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataRepeat = null;
        java.lang.String viewModelDataShowTime = null;
        com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel viewModel = mViewModel;
        com.velrifen.icasa.smart.models.SmartTimeModel viewModelDataValue = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartTimeModel> viewModelData = null;

        // Any of the three bits leads here, so the model, its live data and its value are all read
        // again. A null at any step leaves both strings null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Runs even when viewModelData is null, so that replacing or clearing the model
                // also changes what slot 0 observes.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataValue = viewModelData.getValue();
                }


                if (viewModelDataValue != null) {
                    // read viewModel.data.getValue().showTime
                    viewModelDataShowTime = viewModelDataValue.getShowTime();
                    // read viewModel.data.getValue().repeat
                    viewModelDataRepeat = viewModelDataValue.getRepeat();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind. After a model swap they need no reset,
            // because the callbacks read mViewModel when the tap happens.
            this.clRepeat.setOnClickListener(mCallback1);
            this.clTime.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no value yet, null is written, which clears both views instead of
            // leaving the previous text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepeat, viewModelDataRepeat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelDataShowTime);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so the null check and the call act on the
                // same object even if setViewModel runs in between. With no model the tap does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRepeatClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same pattern as case 1: taps on the time row are ignored until a model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTimeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
