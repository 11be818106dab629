/*
 * Binds fragment_home so that three clicks, on ivHome, on tvMyfamily and on an untagged image at
 * slot 3, call clickHome, clickMyFamily and clickAdd on the current HomeFragmentNavigations. The
 * layout has no observed fields, so onFieldChange never reports a change. mDirtyFlags uses 0x1 for
 * a new navigations value and 0x2 for a full invalidation; executeBindings acts only on 0x2,
 * attaching the listeners. Setting a new navigations value re-attaches nothing, yet it still takes
 * effect because each callback reads mHomeFragmentNavigations when the click happens.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; the constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 follow the tagged views 0 to 3, which is why mapBindings is asked for 8
        // slots.
        sViewsWithIds.put(R.id.clTop, 4);
        sViewsWithIds.put(R.id.fllayout, 5);
        sViewsWithIds.put(R.id.rlTop, 6);
        sViewsWithIds.put(R.id.vp_content, 7);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the layout binds only click listeners, not data that changes.
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.support.v4.view.ViewPager) bindings[7]
        );
        // Tags that mapBindings used to locate these views are cleared once they are kept in
        // fields.
        this.ivHome.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMyfamily.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the only bit that executeBindings acts on, so a full pass attaches all
                // three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the navigations handler; other ids return false and are left to the
        // caller.
        if (6 == variableId) {
            setHomeFragmentNavigations((com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragmentNavigations(@Nullable com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations HomeFragmentNavigations) {
        this.mHomeFragmentNavigations = HomeFragmentNavigations;
        synchronized(this) {
            // Sets 0x1, which executeBindings ignores; the new value is seen by the callbacks at
            // click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared together under the lock, so changes made during the pass
        // remain pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations homeFragmentNavigations = mHomeFragmentNavigations;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivHome.setOnClickListener(mCallback5);
            // The untagged image at slot 3 gets source 3, leading to clickAdd.
            this.mboundView3.setOnClickListener(mCallback7);
            this.tvMyfamily.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 is ivHome; the handler is read at click time, and with none set the click
            // does nothing.
            case 1: {
                // homeFragmentNavigations
                com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations homeFragmentNavigations = mHomeFragmentNavigations;
                // homeFragmentNavigations != null
                boolean homeFragmentNavigationsJavaLangObjectNull = false;



                homeFragmentNavigationsJavaLangObjectNull = (homeFragmentNavigations) != (null);
                if (homeFragmentNavigationsJavaLangObjectNull) {




                    homeFragmentNavigations.clickHome();
                }
                break;
            }
            // Source 2 is tvMyfamily, under the same null rule as source 1.
            case 2: {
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
            // Source 3 is the image at slot 3; a null handler makes the click a no-op here too.
            case 3: {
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
}
