/*
 * ButterKnife binding that finds the splash screen's Lottie animation view, stores it in the
 * activity, and clears it again on unbind.
 */
package com.velrifen.icasa.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velrifen.icasa.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no lottie_view or that view is not a
    // LottieAnimationView.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieView = null;
  }
}
