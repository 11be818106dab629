/*
 * Connects DbTestActivity to its layout. Each field is looked up by id, cast to its declared type
 * and stored on the activity, and each of the four buttons gets a click listener that forwards to
 * onViewClicked. unbind undoes this once, clearing the activity's fields and the listeners.
 */
package com.velrifen.icasa.db.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;

public class DbTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DbTestActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity fields are cleared.
   */
  private View btnUpdateView;
  private View btnAddView;
  private View btnDeleteView;
  private View btnUpdateHouseView;

  @UiThread
  public DbTestActivity_ViewBinding(DbTestActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbTestActivity_ViewBinding(final DbTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list has no click binding, so only its field is set.
    target.lstDb = Utils.findRequiredViewAsType(source, R.id.lst_db, "field 'lstDb'", DeviceDbRecycler.class);
    view = Utils.findRequiredView(source, R.id.btn_update_house, "field 'btnUpdateHouse' and method 'onViewClicked'");
    target.btnUpdateHouse = Utils.castView(view, R.id.btn_update_house, "field 'btnUpdateHouse'", Button.class);
    btnUpdateHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtHouse = Utils.findRequiredViewAsType(source, R.id.edt_house, "field 'edtHouse'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbTestActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUpdate = null;
    target.btnAdd = null;
    target.btnDelete = null;
    target.lstDb = null;
    target.btnUpdateHouse = null;
    target.edtHouse = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnUpdateHouseView.setOnClickListener(null);
    btnUpdateHouseView = null;
  }
}
