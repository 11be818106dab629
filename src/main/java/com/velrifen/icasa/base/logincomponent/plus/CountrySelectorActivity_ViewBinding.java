/*
 * Connects CountrySelectorActivity's lstCountry field to the lst_country view and clears the field
 * again on unbind. Binding fails if the view is missing or is not a CountryRecycler.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;

public class CountrySelectorActivity_ViewBinding implements Unbinder {
  private CountrySelectorActivity target;

  @UiThread
  public CountrySelectorActivity_ViewBinding(CountrySelectorActivity target) {
    // With no explicit root, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectorActivity_ViewBinding(CountrySelectorActivity target, View source) {
    this.target = target;

    target.lstCountry = Utils.findRequiredViewAsType(source, R.id.lst_country, "field 'lstCountry'", CountryRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectorActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstCountry = null;
  }
}
