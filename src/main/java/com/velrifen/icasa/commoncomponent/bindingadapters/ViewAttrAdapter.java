/*
 * Generic View adapters for selection, enabling, constraint bias and visibility, plus two that
 * pass values straight to SakaProgressBar.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.databinding.BindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.obtanix.sakaprogressbarlibrary.SakaProgressBar;

public class ViewAttrAdapter {

    @BindingAdapter("selectable")
    public static void selectable(View view, boolean on) {
        view.setSelected(on);
    }

    @BindingAdapter("enable")
    public static void enable(View view, boolean on) {
        view.setEnabled(on);
    }

    @BindingAdapter("constraintHorizontalBias")
    public static void constraintHorizontalBias(View view, float value) {
        // The cast throws ClassCastException unless the view's layout params are ConstraintLayout
        // params; setting them again makes the new bias take effect.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.horizontalBias = value;
        view.setLayoutParams(params);
    }

    /**
     * Overrides android:visibility for booleans: false gives GONE, which removes the view from
     * layout.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, boolean visible) {
        if (visible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * Unlike the boolean android:visibility adapter, false gives INVISIBLE, so the view keeps its
     * space.
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        if (visible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }
    @BindingAdapter("saka_progress")
    public static void setProgress(SakaProgressBar progressBar, int progress){
        progressBar.setProgress(progress);
    }
    @BindingAdapter("saka_enabled")
    public static void setEnabled(SakaProgressBar progressBar, boolean enable){
        progressBar.setEnabled(enable);
    }


}
