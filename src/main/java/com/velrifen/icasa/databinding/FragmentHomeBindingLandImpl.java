/*
 * Binds a layout's clickable views to a HomeFragmentNavigations object and routes taps to its
 * clickHome, clickMyFamily and clickAdd methods. The constructor resolves the views through
 * mapBindings, creates three numbered click callbacks and calls invalidateAll. That call schedules
 * executeBindings, which attaches the callbacks to their views. Setting the navigations object
 * only stores it and sets bit 0x1, and no view reads it, so no view changes. Each callback reads
 * the field at tap time in _internalCallbackOnClick, so a later or null value takes effect on the
 * next tap without a rebind.
 */
package com.velrifen.icasa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.generated.callback.OnClickListener;
import com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations;

public class FragmentHomeBindingLandImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings finds untagged views by id and puts them in the slot listed for that id;
        // slots 0 to 3 are filled from tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 4);
        sViewsWithIds.put(R.id.fllayout, 5);
        sViewsWithIds.put(R.id.rlTop, 6);
        sViewsWithIds.put(R.id.vp_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListener mCallback74;
    private OnClickListener mCallback75;
    private OnClickListener mCallback73;

    public FragmentHomeBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots must cover every index cast below, from 0 up to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        // The tags on slots 0 to 3 were needed only by mapBindings to place those views, so they
        // are cleared once the views are stored.
        this.ivHome.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMyfamily.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 1);
        // This must come after the callbacks exist, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value with the
                // single bit that makes executeBindings attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setHomeFragmentNavigations, even
            // though executeBindings never tests that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 belongs to this layout. Other ids return false so the caller knows
        // the value was not taken, and a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setHomeFragmentNavigations((HomeFragmentNavigations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragmentNavigations(@Nullable HomeFragmentNavigations HomeFragmentNavigations) {
        this.mHomeFragmentNavigations = HomeFragmentNavigations;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so the rebind this requests
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is ever registered and
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations homeFragmentNavigations = mHomeFragmentNavigations;
        // Listeners are set only after a full invalidation. For example, flags of 0x1 alone skip
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivHome.setOnClickListener(mCallback73);
            this.mboundView3.setOnClickListener(mCallback75);
            this.tvMyfamily.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // homeFragmentNavigations
                com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations homeFragmentNavigations = mHomeFragmentNavigations;
                // homeFragmentNavigations != null
                boolean homeFragmentNavigationsJavaLangObjectNull = false;

                // A tap made while no navigations object is set does nothing.
                homeFragmentNavigationsJavaLangObjectNull = (homeFragmentNavigations) != (null);
                if (homeFragmentNavigationsJavaLangObjectNull) {
                    homeFragmentNavigations.clickHome();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // homeFragmentNavigations
                com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations homeFragmentNavigations = mHomeFragmentNavigations;
                // homeFragmentNavigations != null
                boolean homeFragmentNavigationsJavaLangObjectNull = false;

                homeFragmentNavigationsJavaLangObjectNull = (homeFragmentNavigations) != (null);
                if (homeFragmentNavigationsJavaLangObjectNull) {
                    homeFragmentNavigations.clickMyFamily();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // homeFragmentNavigations
                com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations homeFragmentNavigations = mHomeFragmentNavigations;
                // homeFragmentNavigations != null
                boolean homeFragmentNavigationsJavaLangObjectNull = false;

                homeFragmentNavigationsJavaLangObjectNull = (homeFragmentNavigations) != (null);
                if (homeFragmentNavigationsJavaLangObjectNull) {
                    homeFragmentNavigations.clickAdd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeFragmentNavigations
        flag 1 (0x2L): null
        flag mapping end*/
}
