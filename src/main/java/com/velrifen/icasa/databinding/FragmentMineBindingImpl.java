/*
 * Keeps the profile screen in step with a MineFragmentViewModel. Setting the view model (bit 0x2),
 * a new value in its data LiveData (bit 0x1) or invalidateAll (bit 0x4) marks the binding dirty
 * and requests a pass. Every bit falls inside mask 0x7, so any pass re-reads the whole model and
 * rewrites the avatar and all six texts together. No listeners are attached here.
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
 * Binding of fragment_mine: avatar, name, phone, email, sex, birthday and height follow
 * viewModel.data; the fragment sets the row click listeners itself.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * No layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 25 views that have ids but no binding expression, at slots 8 to 32; the root is at slot
     * 0 and the bound avatar and texts are at slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_birthday, 8);
        sViewsWithIds.put(R.id.cl_email, 9);
        sViewsWithIds.put(R.id.cl_height, 10);
        sViewsWithIds.put(R.id.cl_name, 11);
        sViewsWithIds.put(R.id.cl_phone, 12);
        sViewsWithIds.put(R.id.cl_portrait, 13);
        sViewsWithIds.put(R.id.cl_sex, 14);
        sViewsWithIds.put(R.id.cl_system_setting, 15);
        sViewsWithIds.put(R.id.iv_birthday_forward, 16);
        sViewsWithIds.put(R.id.iv_email_forward, 17);
        sViewsWithIds.put(R.id.iv_height_forward, 18);
        sViewsWithIds.put(R.id.iv_name_forward, 19);
        sViewsWithIds.put(R.id.iv_phone_forward, 20);
        sViewsWithIds.put(R.id.iv_portrait_forward, 21);
        sViewsWithIds.put(R.id.iv_sex_forward, 22);
        sViewsWithIds.put(R.id.iv_system_setting_forward, 23);
        sViewsWithIds.put(R.id.tv_label_birthday, 24);
        sViewsWithIds.put(R.id.tv_label_email, 25);
        sViewsWithIds.put(R.id.tv_label_height, 26);
        sViewsWithIds.put(R.id.tv_label_name, 27);
        sViewsWithIds.put(R.id.tv_label_phone, 28);
        sViewsWithIds.put(R.id.tv_label_portrait, 29);
        sViewsWithIds.put(R.id.tv_label_sex, 30);
        sViewsWithIds.put(R.id.tv_label_system_setting, 31);
        sViewsWithIds.put(R.id.tv_title, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots in all: the root, seven bound views and the 25 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the data LiveData; the views follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the seven bound views once they are mapped.
        this.mboundView0.setTag(null);
        this.ivPortrait.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvEmail.setTag(null);
        this.tvSex.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvHeight.setTag(null);
        // Lets the binding be looked up from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which replaces the all-ones start value with the
                // single full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that every flag writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, the one setViewModel announces, is accepted; other ids return false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.mine.viewmodels.MineFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.mine.viewmodels.MineFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // In this binding every bit leads to the same full refresh, since each path sits under
            // mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the data LiveData registered in executeBindings; returning true asks
        // for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps any flag raised mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.mine.viewmodels.MineFragmentViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.mine.models.MineFragmentModel> viewModelData = null;
        com.velrifen.icasa.mine.models.MineFragmentModel model = null;
        java.lang.String modelAvatar = null;
        java.lang.String modelName = null;
        java.lang.String modelPhone = null;
        java.lang.String modelEmail = null;
        java.lang.String modelSex = null;
        java.lang.String modelBirthday = null;
        java.lang.String modelHeight = null;
        java.lang.String sexText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Called even with a null LiveData, so an old one stops being observed when the
                // view model or its data changes.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    model = viewModelData.getValue();
                }

                // With no model every value stays null, so the texts are cleared and the avatar
                // adapter gets a null source.
                if (model != null) {
                    modelAvatar = model.getAvatar();
                    modelName = model.getName();
                    modelPhone = model.getPhone();
                    modelEmail = model.getEmail();
                    modelSex = model.getSex();
                    modelBirthday = model.getBirthday();
                    modelHeight = model.getHeight();
                }
                // viewModel.data.sex == null ? null : (viewModel.data.sex.equals("0") ? @string/male : @string/female)
                if (modelSex != null) {
                    sexText = tvSex.getResources().getString(modelSex.equals(com.velrifen.icasa.mine.utils.SexPicker.SEX_MALE) ? R.string.male : R.string.female);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list_img_portrait drawable is passed on every pass along with the avatar value,
            // which may be null.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.loadImage(this.ivPortrait, modelAvatar, getDrawableFromResource(this.ivPortrait, R.drawable.list_img_portrait));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, modelPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, modelEmail);
            // Shows the mapped label text, not the raw sex value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, sexText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, modelBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, modelHeight);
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
