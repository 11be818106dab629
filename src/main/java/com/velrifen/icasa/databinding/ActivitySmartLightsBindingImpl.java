/*
 * Binds activity_smart_lights by driving three identical light channels from one SmartLightsModel
 * and routing their taps back to the view model. The constructor fills five parallel arrays from
 * the sixteen tagged views. It gives each open and close row an OnClickListener with its own
 * source id. Dirty bits from setViewModel, the data LiveData and invalidateAll make
 * executeBindings read viewModel.data.getValue(). It then sets each channel's visibility, enabled
 * state and icons. _internalCallbackOnClick turns a source id back into a channel and a direction.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of activity_smart_lights. For channel n (1..3) the group is binding_(5n-4), its open row
 * and icon binding_(5n-3)/(5n-2), its close row and icon binding_(5n-1)/(5n); the rows call
 * viewModel.onLightControl(n, close).
 */
public class ActivitySmartLightsBindingImpl extends ActivitySmartLightsBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Index i holds channel i+1, and all five arrays share that index.
     */
    @NonNull
    private final android.widget.LinearLayout[] mboundLights = new android.widget.LinearLayout[3];
    @NonNull
    private final android.support.constraint.ConstraintLayout[] mboundOpens = new android.support.constraint.ConstraintLayout[3];
    @NonNull
    private final android.support.constraint.ConstraintLayout[] mboundCloses = new android.support.constraint.ConstraintLayout[3];
    @NonNull
    private final android.widget.ImageView[] mboundOpenIcons = new android.widget.ImageView[3];
    @NonNull
    private final android.widget.ImageView[] mboundCloseIcons = new android.widget.ImageView[3];

    public ActivitySmartLightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root at 0 plus five views for each of the three channels, at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySmartLightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the data LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < 3; i++) {
            // For i = 1 (channel 2) the views are bindings[6] to bindings[10]: the group, open
            // row, open icon, close row and close icon.
            mboundLights[i] = (android.widget.LinearLayout) bindings[5 * i + 1];
            mboundOpens[i] = (android.support.constraint.ConstraintLayout) bindings[5 * i + 2];
            mboundOpenIcons[i] = (android.widget.ImageView) bindings[5 * i + 3];
            mboundCloses[i] = (android.support.constraint.ConstraintLayout) bindings[5 * i + 4];
            mboundCloseIcons[i] = (android.widget.ImageView) bindings[5 * i + 5];
            // Clears the binding tag of all five views of the channel, j = 1 to 5.
            for (int j = 1; j <= 5; j++) {
                ((View) bindings[5 * i + j]).setTag(null);
            }
            // listeners: 2n-1 opens light n, 2n closes it
            mboundOpens[i].setOnClickListener(new com.velrifen.icasa.generated.callback.OnClickListener(this, 2 * i + 1));
            // For i = 2 the open row gets source id 5 and the close row gets 6. Ids 1 to 6 are all
            // distinct, and _internalCallbackOnClick relies on that.
            mboundCloses[i].setOnClickListener(new com.velrifen.icasa.generated.callback.OnClickListener(this, 2 * i + 2));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes executeBindings run the full read, because it tests against the
                // mask 0x7.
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
        // Only variable id 7 reaches setViewModel; other ids return false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.smart.viewmodels.SmartLightsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.smart.viewmodels.SmartLightsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 7 that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, field 0 is the data LiveData. Returning true sets the data bit and asks for a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            // Snapshots and clears the flags under the lock, so updates during the pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.smart.viewmodels.SmartLightsViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartLightsModel> viewModelData = null;
        com.velrifen.icasa.smart.models.SmartLightsModel model = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Runs even when viewModelData is null, so slot 0 tracks the current model's
                // LiveData, or none.
                updateLiveDataRegistration(0, viewModelData);
                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    model = viewModelData.getValue();
                }
        }
        // With no model nothing is written. The views keep whatever state they had, including the
        // layout's initial values before the first model arrives.
        if ((dirtyFlags & 0x7L) != 0 && model != null) {
            // These arrays are indexed like the view arrays, so visibilities[0] and enables[0] go
            // to channel 1.
            int[] visibilities = {model.getLight1Visibility(), model.getLight2Visibility(), model.getLight3Visibility()};
            boolean[] enables = {model.isLight1Enable(), model.isLight2Enable(), model.isLight3Enable()};
            for (int i = 0; i < 3; i++) {
                mboundLights[i].setVisibility(visibilities[i]);
                // One enable flag governs both rows of a channel.
                com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.enable(mboundOpens[i], enables[i]);
                com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.enable(mboundCloses[i], enables[i]);
                // All three channels share the same open and close icon ids from the model.
                com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(mboundOpenIcons[i], model.getLightOpenId());
                com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(mboundCloseIcons[i], model.getLightCloseId());
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model into a local once; if no model is set, the tap is dropped.
        com.velrifen.icasa.smart.viewmodels.SmartLightsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Maps a source id to a channel and a direction. Id 4 gives (4+1)/2 = 2 and is even,
            // so close = true for channel 2. Id 3 also gives channel 2, with close = false.
            viewModel.onLightControl((sourceId + 1) / 2, sourceId % 2 == 0);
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
