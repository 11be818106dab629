/*
 * Binds the views of a RegisterFragment: the constructor finds fifteen views in the given root by
 * id and stores each in a fragment field, and for seven of them it also installs a click listener
 * that forwards to the fragment's onViewClicked. Those seven views are also kept here so that
 * unbind can detach their listeners later. unbind may run once, after the constructor, and it
 * nulls the fragment's fields and this object's references.
 */
package com.velrifen.icasa.base.logincomponent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which then treats a null here as
   * "already unbound".
   */
  private RegisterFragment target;

  /**
   * Raw clickable views kept only so unbind can remove their listeners without looking them up
   * again.
   */
  private View tvGetCodeView;
  private View tvRegisterVerificationBtnView;
  private View tvUseProtocolView;
  private View tvRegisterBtnView;
  private View tvCountyCodeView;
  private View mobileChangeEmailView;
  private View tvCountyCodeChooseView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etRegisterUsername = Utils.findRequiredViewAsType(source, R.id.etRegisterUsername, "field 'etRegisterUsername'", MaterialEditText.class);
    target.rlLoginRegister = Utils.findRequiredViewAsType(source, R.id.rlLoginRegister, "field 'rlLoginRegister'", LinearLayout.class);
    // Clickable views are found as plain View first so the same reference can be cast into the
    // field, kept in this object and given a listener.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handed
    // back to the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners forward to the same method with the clicked view, so the fragment
        // must tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.llRegisterTap = Utils.findRequiredViewAsType(source, R.id.llRegisterTap, "field 'llRegisterTap'", LinearLayout.class);
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.etRegisterVerificationCode, "field 'etRegisterVerificationCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterVerificationBtn, "field 'tvRegisterVerificationBtn' and method 'onViewClicked'");
    target.tvRegisterVerificationBtn = Utils.castView(view, R.id.tvRegisterVerificationBtn, "field 'tvRegisterVerificationBtn'", TextView.class);
    tvRegisterVerificationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegisterPass = Utils.findRequiredViewAsType(source, R.id.etRegisterPass, "field 'etRegisterPass'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tvUseProtocol, "field 'tvUseProtocol' and method 'onViewClicked'");
    target.tvUseProtocol = Utils.castView(view, R.id.tvUseProtocol, "field 'tvUseProtocol'", TextView.class);
    tvUseProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterBtn, "field 'tvRegisterBtn' and method 'onViewClicked'");
    target.tvRegisterBtn = Utils.castView(view, R.id.tvRegisterBtn, "field 'tvRegisterBtn'", TextView.class);
    tvRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRegisterTap0 = Utils.findRequiredViewAsType(source, R.id.llRegisterTap0, "field 'llRegisterTap0'", LinearLayout.class);
    // The resource id is tv_countyCode while the field is tvCountyCode; the description string
    // uses the field name.
    view = Utils.findRequiredView(source, R.id.tv_countyCode, "field 'tvCountyCode' and method 'onViewClicked'");
    target.tvCountyCode = Utils.castView(view, R.id.tv_countyCode, "field 'tvCountyCode'", TextView.class);
    tvCountyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileChangeEmail, "field 'mobileChangeEmail' and method 'onViewClicked'");
    target.mobileChangeEmail = Utils.castView(view, R.id.mobileChangeEmail, "field 'mobileChangeEmail'", TextView.class);
    mobileChangeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countyCodeChoose, "field 'tvCountyCodeChoose' and method 'onViewClicked'");
    target.tvCountyCodeChoose = Utils.castView(view, R.id.tv_countyCodeChoose, "field 'tvCountyCodeChoose'", TextView.class);
    tvCountyCodeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.medtPhone = Utils.findRequiredViewAsType(source, R.id.medt_phone, "field 'medtPhone'", MaterialEditText.class);
    target.layoutRegisterEmail = Utils.findRequiredViewAsType(source, R.id.layout_register_email, "field 'layoutRegisterEmail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Calling unbind a second time throws here instead of touching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a later unbind fails at the check above.
    this.target = null;

    // Clears every view field set in the constructor, so the fragment holds no view references
    // after unbinding.
    target.etRegisterUsername = null;
    target.rlLoginRegister = null;
    target.tvGetCode = null;
    target.llRegisterTap = null;
    target.etRegisterVerificationCode = null;
    target.tvRegisterVerificationBtn = null;
    target.etRegisterPass = null;
    target.tvUseProtocol = null;
    target.tvRegisterBtn = null;
    target.llRegisterTap0 = null;
    target.tvCountyCode = null;
    target.mobileChangeEmail = null;
    target.tvCountyCodeChoose = null;
    target.medtPhone = null;
    target.layoutRegisterEmail = null;

    // Each listener captures target, so removing it from its view leaves that view holding no
    // reference to the fragment.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterVerificationBtnView.setOnClickListener(null);
    tvRegisterVerificationBtnView = null;
    tvUseProtocolView.setOnClickListener(null);
    tvUseProtocolView = null;
    tvRegisterBtnView.setOnClickListener(null);
    tvRegisterBtnView = null;
    tvCountyCodeView.setOnClickListener(null);
    tvCountyCodeView = null;
    mobileChangeEmailView.setOnClickListener(null);
    mobileChangeEmailView = null;
    tvCountyCodeChooseView.setOnClickListener(null);
    tvCountyCodeChooseView = null;
  }
}
