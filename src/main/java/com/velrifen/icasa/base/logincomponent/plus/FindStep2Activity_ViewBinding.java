/*
 * Connects FindStep2Activity's two password fields and its register button to the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id and fails if one is missing.
 * Button clicks pass through a debouncing listener on their way to the activity's onViewClicked.
 * unbind may run only once, and afterwards the activity's fields are null.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindStep2Activity_ViewBinding implements Unbinder {
  private FindStep2Activity target;

  private View tvRegisterBtn;

  @UiThread
  public FindStep2Activity_ViewBinding(FindStep2Activity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStep2Activity_ViewBinding(final FindStep2Activity target, View source) {
    this.target = target;

    View view;
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.etPwd1, "field 'etPwd1'", MaterialEditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterBtn, "method 'onViewClicked'");
    tvRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStep2Activity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd1 = null;
    target.etPwd2 = null;

    tvRegisterBtn.setOnClickListener(null);
    tvRegisterBtn = null;
  }
}
