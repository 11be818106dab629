/*
 * Binds the views and click handlers of a WHSystemActivity layout to that activity's fields and
 * methods, and releases them again on unbind. The constructor looks up each required view by id,
 * writes it into a field on the target, and gives the clickable views listeners that forward to
 * the target's onRightClick or OnAdjustTempClick. The views that get listeners are also kept in
 * this object, so unbind() can detach their listeners after clearing the target's fields. unbind()
 * may run only once per instance.
 */
package com.velrifen.icasa.device.WHSystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrifen.icasa.R;

public class WHSystemActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); unbind() sets it to null, and that null marks the
     * bindings as already cleared.
     */
    private WHSystemActivity target;

    /**
     * These views are kept only so that unbind() can remove the click listeners set on them.
     */
    private View tvEditView;
    private View ivMinusView;
    private View ivPlusView;
    private View tvCancelView;
    private View tvOkView;

    @UiThread
    public WHSystemActivity_ViewBinding(WHSystemActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WHSystemActivity_ViewBinding(final WHSystemActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error message.
        target.tvCO2 = Utils.findRequiredViewAsType(source, R.id.tv_CO2, "field 'tvCO2'", TextView.class);
        target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
        target.tvVoc = Utils.findRequiredViewAsType(source, R.id.tv_voc, "field 'tvVoc'", TextView.class);
        target.tvJiaquan = Utils.findRequiredViewAsType(source, R.id.tv_jiaquan, "field 'tvJiaquan'", TextView.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.tvTempGrade = Utils.findRequiredViewAsType(source, R.id.tv_temp_grade, "field 'tvTempGrade'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
        target.tvHumidityGrade = Utils.findRequiredViewAsType(source, R.id.tv_humidity_grade, "field 'tvHumidityGrade'", TextView.class);
        target.rycControl = Utils.findRequiredViewAsType(source, R.id.ryc_control, "field 'rycControl'", RecyclerView.class);
        target.tvCo2Grade = Utils.findRequiredViewAsType(source, R.id.tv_co2_grade, "field 'tvCo2Grade'", TextView.class);
        target.tvPm25Grade = Utils.findRequiredViewAsType(source, R.id.tv_pm25_grade, "field 'tvPm25Grade'", TextView.class);
        target.tvVocGrade = Utils.findRequiredViewAsType(source, R.id.tv_voc_grade, "field 'tvVocGrade'", TextView.class);
        // R.id.tvTemp is a different id from R.id.tv_temp above: tv_temp fills tvTemp, while
        // tvTemp fills tvAdjustTemp.
        target.tvAdjustTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvAdjustTemp'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.roomList = Utils.findRequiredViewAsType(source, R.id.wh_room_list, "field 'roomList'", ListView.class);

        View view;
        // tvEdit is both a field and a click target, so it is found once, then cast for the field
        // and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onRightClick'");
        target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRightClick(clickedView);
            }
        });
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'llConfirm'", LinearLayout.class);

        // Minus and plus share one handler, so OnAdjustTempClick must tell them apart by the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.ivMinus, "method 'OnAdjustTempClick'");
        ivMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnAdjustTempClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlus, "method 'OnAdjustTempClick'");
        ivPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnAdjustTempClick(clickedView);
            }
        });
        // tvEdit, tvCancel and tvOk all go to onRightClick, which must branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onRightClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRightClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'onRightClick'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRightClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WHSystemActivity target = this.target;
        // Reading and clearing target first means a second unbind() call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCO2 = null;
        target.tvPm25 = null;
        target.tvVoc = null;
        target.tvJiaquan = null;
        target.tvTemp = null;
        target.tvTempGrade = null;
        target.tvHumidity = null;
        target.tvHumidityGrade = null;
        target.rycControl = null;
        target.tvCo2Grade = null;
        target.tvPm25Grade = null;
        target.tvVocGrade = null;
        target.tvAdjustTemp = null;
        target.drawerLayout = null;
        target.roomList = null;
        target.tvEdit = null;
        target.llConfirm = null;

        // Removing each listener stops the views from keeping references to the activity through
        // the anonymous listener classes.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
