/*
 * Keeps several views in step with the LiveData exposed by an InfoCenterViewModel: three texts,
 * the selectable state of two tabs and a bias value. Taps on those two tabs are routed to the
 * model. setViewModel and changes to the observed LiveData each set a dirty bit and request a
 * rebind. executeBindings then takes a single getValue() snapshot and pushes its fields to the
 * views through TextViewBindingAdapter and ViewAttrAdapter. updateLiveDataRegistration keeps
 * observation slot 0 on the LiveData of the current model, so its updates reach onFieldChange,
 * while the click callbacks read mViewModel at tap time.
 */
package com.velrifen.icasa.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter;
import com.velrifen.icasa.generated.callback.OnClickListener;
import com.velrifen.icasa.info.models.InfoCenterModel;
import com.velrifen.icasa.info.viewmodels.InfoCenterViewModel;

public class FragmentInfoCenterBindingImpl extends FragmentInfoCenterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with these ids fill slots 7 to 12 of the bindings array, and slots 0 to 6 are
        // filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_calender, 9);
        sViewsWithIds.put(R.id.cl_tab, 10);
        sViewsWithIds.put(R.id.cl_filter, 11);
        sViewsWithIds.put(R.id.vp_data, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private OnClickListener mCallback23;
    private OnClickListener mCallback22;

    public FragmentInfoCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInfoCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observed field: slot 0, which holds the LiveData returned by
        // viewModel.getData().
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // These tags were needed only by mapBindings to place the views in their slots, so they
        // are cleared here.
        this.tvCategoryFamily.setTag(null);
        this.tvCategoryType.setTag(null);
        this.tvDate.setTag(null);
        this.tvTabAlarm.setTag(null);
        this.tvTabSystem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, but the 0x7 mask in executeBindings includes it. A full
            // invalidation therefore rereads the data and also reattaches the listeners.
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
        // Id 7 is the only variable this layout accepts, and any other id returns false.
        if (7 == variableId) {
            setViewModel((InfoCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set. For example, flags of 0x2 pass the 0x7 test, so the data is
            // reread and slot 0 moves to the new model's getData(). They fail the 0x4 test, so the
            // listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings, and there is no other slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<InfoCenterModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableLiveData<InfoCenterModel> ViewModelData, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, so the change leads to a rebind. Other
            // field ids are ignored.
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
            // Flags are copied and cleared under the lock, so a change that arrives mid-bind sets
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, its LiveData or the current value is null: bias 0,
        // null texts and both tabs unselected.
        float viewModelDataBias = 0.0f;
        java.lang.String viewModelDataCategoryFamily = null;
        java.lang.String viewModelDataCategoryType = null;
        boolean viewModelDataCheckedAlarm = false;
        boolean viewModelDataCheckedSystem = false;
        java.lang.String viewModelDataDate = null;
        com.velrifen.icasa.info.viewmodels.InfoCenterViewModel viewModel = mViewModel;
        com.velrifen.icasa.info.models.InfoCenterModel viewModelData = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.info.models.InfoCenterModel> viewModelGetData = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                viewModelGetData = viewModel.getData();
            }
            // This runs even when viewModelGetData is null, which drops observation of any earlier
            // LiveData. Otherwise slot 0 now observes the current LiveData.
            updateLiveDataRegistration(0, viewModelGetData);


            if (viewModelGetData != null) {
                // read viewModel.data.getValue()
                viewModelData = viewModelGetData.getValue();
            }


            // All six values come from one getValue() snapshot, so they describe the same model
            // state.
            if (viewModelData != null) {
                // read viewModel.data.categoryType
                viewModelDataCategoryType = viewModelData.getCategoryType();
                // read viewModel.data.bias
                viewModelDataBias = viewModelData.getBias();
                // read viewModel.data.categoryFamily
                viewModelDataCategoryFamily = viewModelData.getCategoryFamily();
                // read viewModel.data.date
                viewModelDataDate = viewModelData.getDate();
                // read viewModel.data.alarmSelected
                viewModelDataCheckedAlarm = viewModelData.isAlarmSelected();
                // read viewModel.data.systemSelected
                viewModelDataCheckedSystem = viewModelData.isSystemSelected();
            }
        }
        // This uses the same mask as above, so any dirty bit refreshes all six view attributes,
        // even when only a full invalidation occurred.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAttrAdapter.constraintHorizontalBias(this.mboundView3, viewModelDataBias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryFamily, viewModelDataCategoryFamily);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryType, viewModelDataCategoryType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDataDate);
            ViewAttrAdapter.selectable(this.tvTabAlarm, viewModelDataCheckedAlarm);
            ViewAttrAdapter.selectable(this.tvTabSystem, viewModelDataCheckedSystem);
        }
        // Listeners are attached only on a full invalidation, such as the first pass started by
        // the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvTabAlarm.setOnClickListener(mCallback22);
            this.tvTabSystem.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velrifen.icasa.info.viewmodels.InfoCenterViewModel viewModel = mViewModel;

                // A tap made while no model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAlarmClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velrifen.icasa.info.viewmodels.InfoCenterViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSystemClick();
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
