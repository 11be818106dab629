/*
 * Binds FindStep1Activity's fields to its views and routes clicks on the country code label, the
 * code button and the next button to onViewClicked. The two input fields are bound by type only
 * and get no listener. Each clickable view is kept in a field of its own so unbind can detach its
 * listener. Unbind also sets every activity field to null.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindStep1Activity_ViewBinding implements Unbinder {
  private FindStep1Activity target;

  /**
   * Holds the tv_countyCode view for unbind.
   */
  private View view2131297271;

  /**
   * Holds the tvRegisterBtn view, assigned after the code button.
   */
  private View view2131297196;

  /**
   * Holds the tvRegisterVerificationBtn view.
   */
  private View view2131297197;

  @UiThread
  public FindStep1Activity_ViewBinding(FindStep1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStep1Activity_ViewBinding(final FindStep1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source. castView then checks that the
    // view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_countyCode, "field 'tvCountyCode' and method 'onViewClicked'");
    target.tvCountyCode = Utils.castView(view, R.id.tv_countyCode, "field 'tvCountyCode'", TextView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts only need field access, so findRequiredViewAsType finds and type-checks each
    // one in a single step.
    target.etRegisterUsername = Utils.findRequiredViewAsType(source, R.id.etRegisterUsername, "field 'etRegisterUsername'", MaterialEditText.class);
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.etRegisterVerificationCode, "field 'etRegisterVerificationCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterVerificationBtn, "field 'tvRegisterVerificationBtn' and method 'onViewClicked'");
    target.tvRegisterVerificationBtn = Utils.castView(view, R.id.tvRegisterVerificationBtn, "field 'tvRegisterVerificationBtn'", TextView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterBtn, "field 'tvRegisterBtn' and method 'onViewClicked'");
    target.tvRegisterBtn = Utils.castView(view, R.id.tvRegisterBtn, "field 'tvRegisterBtn'", TextView.class);
    view2131297196 = view;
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
    FindStep1Activity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountyCode = null;
    target.etRegisterUsername = null;
    target.etRegisterVerificationCode = null;
    target.tvRegisterVerificationBtn = null;
    target.tvRegisterBtn = null;

    // Detaching the listeners drops the handlers that hold the activity.
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
