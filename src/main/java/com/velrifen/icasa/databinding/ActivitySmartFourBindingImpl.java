/*
 * Binds activity_smart_four by showing or hiding three light groups according to the
 * SmartFourModel held in the view model's LiveData. The constructor resolves eleven views, hands
 * seven to the parent and keeps the root and the three groups. It then calls invalidateAll to
 * schedule the first pass. setViewModel, LiveData changes reported through onFieldChange, and
 * invalidateAll each set one bit of mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, reads viewModel.data.getValue() and applies the three visibilities.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Binding of activity_smart_four: the groups of light 1 to 3 follow the model's visibilities; the
 * activity sets the click listeners itself.
 */
public class ActivitySmartFourBindingImpl extends ActivitySmartFourBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids 4 to 10 come after the tagged views 0 to 3 (the root and the three light groups). So
        // bindings[4] is cl_open1 and bindings[10] is cl_pannel, and the constructor's casts
        // depend on exactly these indices.
        sViewsWithIds.put(R.id.cl_open1, 4);
        sViewsWithIds.put(R.id.cl_close1, 5);
        sViewsWithIds.put(R.id.cl_open2, 6);
        sViewsWithIds.put(R.id.cl_close2, 7);
        sViewsWithIds.put(R.id.cl_open3, 8);
        sViewsWithIds.put(R.id.cl_close3, 9);
        sViewsWithIds.put(R.id.cl_pannel, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * One of the three light groups, at tag indices 1 to 3; only executeBindings writes them,
     * through their visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivitySmartFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: indices 0 to 10, from the tags and the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySmartFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the single observed slot, the data LiveData. The
        // entries are reordered to the parent's parameter order; for example, clClose1 is
        // bindings[5] because cl_close1 was mapped to 5.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout used to locate this view, now that the view has been
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root so that the binding can later be looked up from its root view.
        setRootTag(root);
        // Sets the invalidate bit, so the first binding pass applies the visibilities even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x4 alone is enough, because
                // any bit inside 0x7 triggers the full read in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any change, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and the object is ignored.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.smart.viewmodels.SmartFourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.smart.viewmodels.SmartFourViewModel ViewModel) {
        // The field is written before the flag is set, so the pass that requestRebind triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 7, the same id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the data LiveData registered in executeBindings. Returning true tells
                // the parent a rebind is needed; any other slot or field id is ignored.
                if (fieldId == 0) {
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
            // Snapshots and clears the flags under the lock. A change that arrives during this
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.smart.viewmodels.SmartFourViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.smart.models.SmartFourModel> viewModelData = null;
        com.velrifen.icasa.smart.models.SmartFourModel viewModelDataGetValue = null;
        // The visibilities default to 0, which is View.VISIBLE. So with no view model, no LiveData
        // or no value, all three groups are shown.
        int viewModelDataGetValueLight1Visibility = 0;
        int viewModelDataGetValueLight2Visibility = 0;
        int viewModelDataGetValueLight3Visibility = 0;

        // Any of the three bits forces the whole chain to be read again; a model swap and a data
        // change are not handled separately.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Called even when viewModelData is null, so slot 0 follows the LiveData of the
                // current view model, or none.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }

                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().light1Visibility .. light3Visibility
                    viewModelDataGetValueLight1Visibility = viewModelDataGetValue.getLight1Visibility();
                    viewModelDataGetValueLight2Visibility = viewModelDataGetValue.getLight2Visibility();
                    viewModelDataGetValueLight3Visibility = viewModelDataGetValue.getLight3Visibility();
                }
        }
        // The views are touched only when some bit was set; a pass with no bits leaves them as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelDataGetValueLight1Visibility);
            this.mboundView2.setVisibility(viewModelDataGetValueLight2Visibility);
            this.mboundView3.setVisibility(viewModelDataGetValueLight3Visibility);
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
