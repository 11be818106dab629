/*
 * Wires FindPwdViaActivity to its layout. It finds the two option rows and the service row, stores
 * the option rows in the activity's fields, and routes clicks on all three to onViewClicked. Each
 * clicked view is also kept in a field of its own so unbind can remove its listener. Unbind then
 * clears both the activity fields and these.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;

public class FindPwdViaActivity_ViewBinding implements Unbinder {
  private FindPwdViaActivity target;

  /**
   * Holds the layout_byphone row only so unbind can remove its listener.
   */
  private View view2131296754;

  /**
   * Holds the layout_byemail row for the same purpose.
   */
  private View view2131296753;

  /**
   * Holds the rlLoginErrorServicePhone row for unbind.
   */
  private View view2131296962;

  @UiThread
  public FindPwdViaActivity_ViewBinding(FindPwdViaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdViaActivity_ViewBinding(final FindPwdViaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_byphone, "field 'layoutByphone' and method 'onViewClicked'");
    target.layoutByphone = Utils.castView(view, R.id.layout_byphone, "field 'layoutByphone'", LinearLayout.class);
    view2131296754 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_byemail, "field 'layoutByemail' and method 'onViewClicked'");
    target.layoutByemail = Utils.castView(view, R.id.layout_byemail, "field 'layoutByemail'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this row, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.rlLoginErrorServicePhone, "method 'onViewClicked'");
    view2131296962 = view;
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
    FindPwdViaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutByphone = null;
    target.layoutByemail = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
