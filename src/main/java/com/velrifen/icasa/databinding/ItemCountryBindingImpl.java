/*
 * Shows a country's name and its code, prefixed with a plus sign, in the two text views of a
 * country row. setCountry and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock, then reads getZh and getCode, formats the code
 * and writes both texts. The two text views are private fields, so only this binding writes them.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.model.Country;

public class ItemCountryBindingImpl extends ItemCountryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * img_right is the one view mapped by id, and it takes slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_right, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * The text views at slots 1 and 2 hold the name and the formatted code respectively.
   */
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  /**
   * Bit 0x1 marks a new country and 0x2 a full refresh. The start value -1 makes the first pass
   * write both texts.
   */
  private long mDirtyFlags = -1L;

  public ItemCountryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
     // Four slots: the root at 0, the two tagged text views at 1 and 2, and img_right at 3.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCountryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which still passes the 0x3 test in executeBindings.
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
    // 2 is the binding id of the "country" variable
    if (2 == variableId) {
      // A value that is not a Country makes the cast throw; null is accepted.
      setCountry((Country) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCountry(@Nullable Country country) {
    this.mCountry = country;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is the country binding id, the same one that setVariable checks.
    notifyPropertyChanged(2);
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
        mDirtyFlags = 0;
    }
    // Defaults used when country is null: a code of 0 and a null name.
    int countryCode = 0;
    java.lang.String countryZh = null;
    java.lang.String stringValueOfCountryCode = null;
    com.velrifen.icasa.model.Country country = this.mCountry;

    // The code is formatted whether or not country is null. A code of 44 gives "+44"; a null
    // country gives "+0" while the name stays null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (country != null) {
            // read country.code
            countryCode = country.getCode();
            // read country.zh
            countryZh = country.getZh();
        }

        // read String.valueOf(country.code)
        stringValueOfCountryCode = java.lang.String.valueOf(countryCode);

        // read ("+") + (String.valueOf(country.code))
        stringValueOfCountryCode = ("+") + (stringValueOfCountryCode);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, countryZh);
        // mboundView1 gets the name and mboundView2 the plus-prefixed code; a null name shows as
        // empty text.
        TextViewBindingAdapter.setText(this.mboundView2, stringValueOfCountryCode);
    }
  }
}
