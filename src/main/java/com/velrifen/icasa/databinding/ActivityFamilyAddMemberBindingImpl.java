/*
 * Connects the add-member layout to a FamilyAddMemberViewModel. setViewModel and LiveData changes
 * set bits in mDirtyFlags and request a rebind; executeBindings later clears those bits and copies
 * the model's phone into the EditText. Text the user types flows the other way, through the
 * inverse listener, into the same model object. Clicks on the two other views land in
 * _internalCallbackOnClick, which forwards them to the view model. mDirtyFlags is shared by all
 * these paths and is only read or written under the object's lock.
 */
package com.velrifen.icasa.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.velrifen.icasa.home.family.models.FamilyAddMemberModel;
import com.velrifen.icasa.home.family.viewmodels.FamilyAddMemberViewModel;

/**
 * Slots: 1 phone (two-way with viewModel.data.phone), 2 contacts icon (openContacts), 3 confirm
 * (confirm). Local field 0 is viewModel.data. Dirty bits: 0x1 data, 0x2 viewModel, 0x4 full
 * invalidate.
 */
public class ActivityFamilyAddMemberBindingImpl extends ActivityFamilyAddMemberBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Writes the typed text back into the model, as the two-way binding of the phone field does.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Every step tolerates null: with no view model, no LiveData or no current value, the
            // typed text is dropped rather than stored. Otherwise it is written into the current
            // model object in place, and the LiveData is not given a new value here.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            FamilyAddMemberViewModel viewModel = mViewModel;
            MutableLiveData<FamilyAddMemberModel> viewModelData = viewModel != null ? viewModel.getData() : null;
            FamilyAddMemberModel viewModelDataValue = viewModelData != null ? viewModelData.getValue() : null;
            if (viewModelDataValue != null) {
                viewModelDataValue.setPhone(callbackArg_0);
            }
        }
    };

    public ActivityFamilyAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 plus the three bound views at 1 to 3. No view is looked
        // up by id, so the id table passed is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityFamilyAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, the LiveData that executeBindings observes through
        // updateLiveDataRegistration with id 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags are cleared once mapBindings has matched each view to its slot.
        this.etPhone.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1 leads to openContacts and id 2 to confirm in _internalCallbackOnClick. The
        // listeners are created once here and attached in executeBindings only on a full
        // invalidate.
        mCallback1 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced; nothing is
                // lost, because 0x4 alone passes every check in executeBindings.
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
        // Only variable id 7 is accepted, and it is cast to FamilyAddMemberViewModel, so a value
        // of another type under that id throws ClassCastException. Any other id returns false so
        // the caller can try elsewhere.
        if (7 == variableId) {
            setViewModel((FamilyAddMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FamilyAddMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bit before the rebind makes executeBindings call getData again and move
            // the LiveData registration to the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with field id 0 is a change of the observed LiveData. This only marks bit
        // 0x1 and returns true so the base class schedules a rebind.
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
            // The flags are taken and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyAddMemberViewModel viewModel = mViewModel;
        MutableLiveData<FamilyAddMemberModel> viewModelData = null;
        FamilyAddMemberModel viewModelDataValue = null;
        String viewModelDataPhone = null;
        // Any of the three bits refreshes the text. For example, a LiveData change gives
        // dirtyFlags 0x1, which passes the 0x7 test but not the 0x4 one, so only the text is
        // rewritten and the listeners stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            // Called even when viewModelData is null, so the observer on a previous view model's
            // LiveData is dropped.
            updateLiveDataRegistration(0, viewModelData);
            if (viewModelData != null) {
                viewModelDataValue = viewModelData.getValue();
            }
            if (viewModelDataValue != null) {
                viewModelDataPhone = viewModelDataValue.getPhone();
            }
            // With no view model or no value this writes null text.
            TextViewBindingAdapter.setText(this.etPhone, viewModelDataPhone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only when 0x4 is set, which the constructor guarantees for the first pass.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Clicks are ignored while no view model is set, and any source id other than 1 is treated
        // as confirm.
        FamilyAddMemberViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.openContacts();
        } else {
            viewModel.confirm();
        }
    }
}
