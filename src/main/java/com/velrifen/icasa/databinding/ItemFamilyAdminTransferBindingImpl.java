/*
 * Implements the admin-transfer item binding: it collects the root ConstraintLayout, two image
 * views and a text view. It fills them from a FamilyAdminTransferModel's member type, checked
 * state, portrait and name. setModel and invalidateAll record changes in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings takes and clears those flags and writes all
 * four view properties when the model bit or the refresh-all bit is set. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ItemFamilyAdminTransferBindingImpl extends ItemFamilyAdminTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemFamilyAdminTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: index 0 is the root, index 1 the icon, index 2 the name text and
        // index 3 the admin image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFamilyAdminTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes are not in parameter order: ivAdmin comes from index 3, while ivIcon
        // and tvName come from indexes 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.ivAdmin.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Registers this binding on its root view for later bind calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh-all bit is kept, which also clears the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        // Id 8 is also the id setModel notifies; any other id returns false.
        if (8 == variableId) {
            setModel((com.velrifen.icasa.home.family.models.FamilyAdminTransferModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.home.family.models.FamilyAdminTransferModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR preserves a bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed in one locked step, so a concurrent setModel leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        int modelMemberType = 0;
        boolean modelChecked = false;
        java.lang.String modelMemberName = null;
        java.lang.String modelMemberPortrait = null;
        com.velrifen.icasa.home.family.models.FamilyAdminTransferModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the member type stays 0, checked stays false and the strings
                // stay null, and these defaults are still written to the views.
                if (model != null) {
                    // read model.memberType
                    modelMemberType = model.getMemberType();
                    // read model.checked
                    modelChecked = model.isChecked();
                    // read model.memberName
                    modelMemberName = model.getMemberName();
                    // read model.memberPortrait
                    modelMemberPortrait = model.getMemberPortrait();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The admin image gets two inputs: its source comes from the member type, and its
            // selectable state from the checked flag.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(this.ivAdmin, modelMemberType);
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivAdmin, modelChecked);
            // The placeholder drawable is resolved from the icon view's resources and passed to
            // loadImage along with the portrait string, which may be null.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.loadImage(this.ivIcon, modelMemberPortrait, getDrawableFromResource(this.ivIcon, R.drawable.list_img_portrait));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelMemberName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
