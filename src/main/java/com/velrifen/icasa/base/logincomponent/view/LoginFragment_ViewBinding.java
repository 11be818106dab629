/*
 * Binds LoginFragment's two input fields and four text buttons from its view tree. Clicks on all
 * four buttons go to the single onViewClicked method, which tells them apart by the view it
 * receives. The binding keeps its own references to the clickable views, so unbind can remove
 * their listeners after it has cleared the fragment's fields. Construct it once per view tree and
 * unbind it exactly once.
 */
package com.velrifen.icasa.base.logincomponent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Held apart from the fragment's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View tvForgetPwdView;
  private View tvLoginBtnView;
  private View tvCountryCodeView;
  private View tvLoginMethodView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type, so the layout and these
    // fields must change together.
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.etLoginUsername, "field 'etLoginUsername'", MaterialEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    // Debouncing ignores a click that comes before the main thread has reset the shared flag, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginBtn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tvLoginBtn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCountryCode, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMethod, "field 'tvLoginMethod' and method 'onViewClicked'");
    target.tvLoginMethod = Utils.castView(view, R.id.tvLoginMethod, "field 'tvLoginMethod'", TextView.class);
    tvLoginMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind twice throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.tvForgetPwd = null;
    target.tvLoginBtn = null;
    target.tvCountryCode = null;
    target.tvLoginMethod = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners, which capture target.
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvLoginMethodView.setOnClickListener(null);
    tvLoginMethodView = null;
  }
}
