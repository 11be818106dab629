/*
 * Connects the activity's annotated view fields to views looked up by id in a source view and
 * sends confirm-button clicks to onConfirm. unbind undoes all of it. The one-argument constructor
 * uses the window's decor view, so it must run after the content view is set. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.velrifen.icasa.device.camera.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;
import com.example.colorarcprogressbarlibrary.main.ColorArcProgressBar;

public class BindWirelessLechangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BindWirelessLechangeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewTvConfirm;

  @UiThread
  public BindWirelessLechangeActivity_ViewBinding(BindWirelessLechangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWirelessLechangeActivity_ViewBinding(final BindWirelessLechangeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from source or the view has another
    // type; the quoted text names the field in that message.
    target.tvConnect1 = Utils.findRequiredViewAsType(source, R.id.tv_connect1, "field 'tvConnect1'", TextView.class);
    target.tvConnect2 = Utils.findRequiredViewAsType(source, R.id.tv_connect2, "field 'tvConnect2'", TextView.class);
    target.tvConnect3 = Utils.findRequiredViewAsType(source, R.id.tv_connect3, "field 'tvConnect3'", TextView.class);
    target.llWifiConfig = Utils.findRequiredViewAsType(source, R.id.ll_wifi_config, "field 'llWifiConfig'", LinearLayout.class);
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.llWirelessPairPrepare = Utils.findRequiredViewAsType(source, R.id.ll_wireless_pair_prepare, "field 'llWirelessPairPrepare'", LinearLayout.class);
    target.llWirelessPair = Utils.findRequiredViewAsType(source, R.id.ll_wireless_pair, "field 'llWirelessPair'", LinearLayout.class);
    target.colorArcProgressBar = Utils.findRequiredViewAsType(source, R.id.color_progressbar, "field 'colorArcProgressBar'", ColorArcProgressBar.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    // The confirm view is looked up once and used both for the field and for the listener, so the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWirelessLechangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above and throws.
    this.target = null;

    target.tvConnect1 = null;
    target.tvConnect2 = null;
    target.tvConnect3 = null;
    target.llWifiConfig = null;
    target.tvSsid = null;
    target.etPwd = null;
    target.llWirelessPairPrepare = null;
    target.llWirelessPair = null;
    target.colorArcProgressBar = null;
    target.tvCountDown = null;
    target.llFailed = null;
    target.llSuccess = null;
    target.tvConfirm = null;

    // Removing the listener releases the view's reference back to the activity through the
    // anonymous class.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
