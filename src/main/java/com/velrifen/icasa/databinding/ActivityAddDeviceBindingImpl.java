/*
 * Connects the add-device layout to an AddDeviceViewModel in both directions. Values from the view
 * model's data LiveData go into three edit boxes, a name label and an image, and text typed into
 * the edit boxes is written back into the current model object. mDirtyFlags records what changed:
 * setViewModel, a LiveData change and invalidateAll each set a bit and request a rebind.
 * executeBindings later reads and clears those bits and refreshes the views. The text watchers and
 * tvOk's click listener are attached only on a pass that carries bit 0x4, which only invalidateAll
 * sets, including the call from the constructor. A tap on tvOk ends in _internalCallbackOnClick,
 * which calls addDevice when a view model is present.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Implements the click Listener so that mCallback24 can route taps on tvOk back into
 * _internalCallbackOnClick.
 */
public class ActivityAddDeviceBindingImpl extends ActivityAddDeviceBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no bound values to their slots in the bindings array,
        // covering slots 7 to 18. Slots 0 to 6 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvDeviceType, 7);
        sViewsWithIds.put(R.id.rvDevice, 8);
        sViewsWithIds.put(R.id.rippleView, 9);
        sViewsWithIds.put(R.id.tvScanDevice, 10);
        sViewsWithIds.put(R.id.tvChooseHostId, 11);
        sViewsWithIds.put(R.id.llAddress, 12);
        sViewsWithIds.put(R.id.tvAddress, 13);
        sViewsWithIds.put(R.id.llHost, 14);
        sViewsWithIds.put(R.id.tvHost, 15);
        sViewsWithIds.put(R.id.llNetworkWay, 16);
        sViewsWithIds.put(R.id.tvNetworkWay, 17);
        sViewsWithIds.put(R.id.spinner_brand, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the image whose source follows data.type through setAddBlueDeviceSrc.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Built once in the constructor with source id 1. The same object is handed to tvOk on every
     * pass that carries bit 0x4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etDeviceAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.data.address
            //         is viewModel.getData().getValue().setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceAddress);
            // localize variables for thread safety
            // viewModel
            com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel viewModel = mViewModel;
            // viewModel.data != null
            boolean viewModelDataJavaLangObjectNull = false;
            // viewModel.data
            android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.device.models.AddDeviceModel> viewModelData = null;
            // viewModel.data.setAddress((java.lang.String) callbackArg_0)
            com.velrifen.icasa.home.device.models.AddDeviceModel viewModelData2 = null;
            // viewModel.data.getValue()
            com.velrifen.icasa.home.device.models.AddDeviceModel viewModelDataGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelData = viewModel.getData();

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    viewModelDataGetValue = viewModelData.getValue();

                    viewModelDataJavaLangObjectNull = (viewModelDataGetValue) != (null);
                    if (viewModelDataJavaLangObjectNull) {

                        viewModelData2 = viewModelDataGetValue;
                        // The current model object is changed in place. This listener sets no
                        // dirty flag, so it does not itself schedule a rebind.
                        viewModelData2.setAddress(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-checked walk as the address listener, writing etDeviceName's text through setName.
     */
    private android.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.data.name
            //         is viewModel.getData().getValue().setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // localize variables for thread safety
            // viewModel
            com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel viewModel = mViewModel;
            // viewModel.data != null
            boolean viewModelDataJavaLangObjectNull = false;
            // viewModel.data
            android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.device.models.AddDeviceModel> viewModelData = null;
            // viewModel.data.setName((java.lang.String) callbackArg_0)
            com.velrifen.icasa.home.device.models.AddDeviceModel viewModelData2 = null;
            // viewModel.data.getValue()
            com.velrifen.icasa.home.device.models.AddDeviceModel viewModelDataGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelData = viewModel.getData();

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    viewModelDataGetValue = viewModelData.getValue();

                    viewModelDataJavaLangObjectNull = (viewModelDataGetValue) != (null);
                    if (viewModelDataJavaLangObjectNull) {

                        viewModelData2 = viewModelDataGetValue;
                        // tvDeviceName also shows data.name. Since no dirty bit is set here, it
                        // shows the new name only after a rebind that some other change triggers.
                        viewModelData2.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk again, writing etHostAddress's text through setHostName.
     */
    private android.databinding.InverseBindingListener etHostAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.data.hostName
            //         is viewModel.getData().getValue().setHostName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHostAddress);
            // localize variables for thread safety
            // viewModel
            com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel viewModel = mViewModel;
            // viewModel.data != null
            boolean viewModelDataJavaLangObjectNull = false;
            // viewModel.data
            android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.device.models.AddDeviceModel> viewModelData = null;
            // viewModel.data.setHostName((java.lang.String) callbackArg_0)
            com.velrifen.icasa.home.device.models.AddDeviceModel viewModelData2 = null;
            // viewModel.data.getValue()
            com.velrifen.icasa.home.device.models.AddDeviceModel viewModelDataGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelData = viewModel.getData();

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    viewModelDataGetValue = viewModelData.getValue();

                    viewModelDataJavaLangObjectNull = (viewModelDataGetValue) != (null);
                    if (viewModelDataJavaLangObjectNull) {

                        viewModelData2 = viewModelDataGetValue;
                        viewModelData2.setHostName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flags: 0x1L viewModel.data, 0x2L viewModel, 0x4L one-time listener setup
    private long mDirtyFlags = -1L;

    public ActivityAddDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 19-entry array, indices 0 to 18, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: only slot 0, the data LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.velrifen.icasa.device.add.widget.RippleView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on the slot 0 to 6 views are cleared once mapBindings has located them.
        this.etDeviceAddress.setTag(null);
        this.etDeviceName.setTag(null);
        this.etHostAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvOk.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback24 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with bit 0x4, so values are copied in and the watchers and click
        // listener are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1 or 0x2. Nothing is lost,
                // because 0x4 alone passes the 0x7 test (0x4 & 0x7 = 0x4), so every value is
                // reread too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change request until the pass in executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value that is
        // not an AddDeviceViewModel throws ClassCastException.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 test but not the 0x4 test, so the next pass refreshes values
            // without attaching listeners again. A null model is allowed; that pass then
            // unregisters the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateLiveDataRegistration(0, ...), so every other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.device.models.AddDeviceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.device.models.AddDeviceModel> ViewModelData, int fieldId) {
        // Field id 0 means the LiveData's value changed. Returning true lets the base class
        // schedule a rebind, and that pass sees bit 0x1.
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
        // Flags are copied and cleared under the lock. Changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataType = null;
        java.lang.String viewModelDataHostName = null;
        java.lang.String viewModelDataName = null;
        java.lang.String viewModelDataAddress = null;
        com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel viewModel = mViewModel;
        com.velrifen.icasa.home.device.models.AddDeviceModel viewModelDataGetValue = null;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.home.device.models.AddDeviceModel> viewModelData = null;

        // Mask 0x7 is 0x1 | 0x2 | 0x4, so any kind of change rereads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
            // Called even when viewModelData is null. It swaps the observed LiveData in slot 0 for
            // the current one, or drops the old observer, so later value changes on the current
            // LiveData reach onFieldChange.
            updateLiveDataRegistration(0, viewModelData);


            if (viewModelData != null) {
                // read viewModel.data.getValue()
                viewModelDataGetValue = viewModelData.getValue();
            }


            // If viewModel, data or its value is null, all four strings stay null and null is
            // pushed into every view below.
            if (viewModelDataGetValue != null) {
                // read viewModel.data.type
                viewModelDataType = viewModelDataGetValue.getType();
                // read viewModel.data.hostName
                viewModelDataHostName = viewModelDataGetValue.getHostName();
                // read viewModel.data.name
                viewModelDataName = viewModelDataGetValue.getName();
                // read viewModel.data.address
                viewModelDataAddress = viewModelDataGetValue.getAddress();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceAddress, viewModelDataAddress);
            // data.name feeds both etDeviceName here and tvDeviceName below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelDataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHostAddress, viewModelDataHostName);
            // The project adapter receives data.type, which may be null, for the slot 1 image.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setAddBlueDeviceSrc(this.mboundView1, viewModelDataType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelDataName);
        }
        // Only passes queued by invalidateAll carry 0x4, so each text watcher is attached once per
        // invalidateAll. The last argument is the inverse listener that writes typed text back.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHostAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHostAddressandroidTextAttrChanged);
            this.tvOk.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.addDevice();
        }
    }
}
