/*
 * Binds LocalVideoActivity's annotated fields to views found under a root view and routes the
 * search bar's click to onSearchClick; unbind reverses this and may run only once.
 */
package com.velrifen.icasa.device.camera.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class LocalVideoActivity_ViewBinding
        implements Unbinder
{
    private LocalVideoActivity target;

    /**
     * Kept so that unbind can remove the click listener from the search bar.
     */
    private View               view2131296826;

    @UiThread
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target)
    {
        // Uses the window's decor view as the root, so each id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout without a bound view fails at
        // bind time rather than later.
        view = Utils.findRequiredView(source, R.id.ll_search_bottom, "field 'llSearchBottom' and method 'onSearchClick'");
        target.llSearchBottom = Utils.castView(view, R.id.ll_search_bottom, "field 'llSearchBottom'", LinearLayout.class);
        view2131296826 = view;
        // Debouncing ignores repeat clicks that land before the main thread re-enables clicks, so
        // a quick double tap calls onSearchClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onSearchClick(clickedView);
            }
        });
        target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
        target.clRecords = Utils.findRequiredViewAsType(source, R.id.cl_records, "field 'clRecords'", ConstraintLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvDayAlias = Utils.findRequiredViewAsType(source, R.id.tv_day_alias, "field 'tvDayAlias'", TextView.class);
        target.gvRecords = Utils.findRequiredViewAsType(source, R.id.gv_records, "field 'gvRecords'", PullToRefreshGridView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LocalVideoActivity target = this.target;
        // A second unbind throws instead of quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the activity keeps no references to a
        // torn-down layout.
        target.llSearchBottom = null;
        target.lvRecords = null;
        target.clRecords = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.tvDayAlias = null;
        target.gvRecords = null;

        view2131296826.setOnClickListener(null);
        view2131296826 = null;
    }
}
