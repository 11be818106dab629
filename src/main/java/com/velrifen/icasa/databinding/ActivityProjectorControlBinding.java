/*
 * Holds the three image views of the projector control layout and provides static factories that
 * inflate or bind that layout through DataBindingUtil. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The inflate overloads without a parent pass a null root
 * and attachToRoot false.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrifen.icasa.R;

public abstract class ActivityProjectorControlBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivComputer;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final ImageView ivVideo;

    /**
     * Subclasses pass in the views they took from the layout; this base class only stores them in
     * the public final fields.
     */
    protected ActivityProjectorControlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivComputer, ImageView ivSwitch, ImageView ivVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComputer = ivComputer;
        this.ivSwitch = ivSwitch;
        this.ivVideo = ivVideo;
    }

    /**
     * Inflates activity_projector_control with the default component; attachToRoot decides whether
     * the result is added to root.
     */
    @NonNull
    public static ActivityProjectorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityProjectorControlBinding)DataBindingUtil.<ActivityProjectorControlBinding>inflate(inflater, R.layout.activity_projector_control, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProjectorControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
     /**
      * Inflates with no parent, so the root view gets no layout params from a container until it
      * is added to one.
      */
     @NonNull
    public static ActivityProjectorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityProjectorControlBinding)DataBindingUtil.<ActivityProjectorControlBinding>inflate(inflater, R.layout.activity_projector_control, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_projector_control instead of inflating a new
     * one, using the default component.
     */
    public static ActivityProjectorControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
     /**
      * Gets the binding through the base bind call with this layout id and casts the result to
      * this type.
      */
     public static ActivityProjectorControlBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityProjectorControlBinding)bind(component, view, R.layout.activity_projector_control);
    }
}
