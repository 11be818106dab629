/*
 * Base class for data-bound popup windows. The constructor stores the data, inflates the subclass
 * layout as the content view and converts the dp size to pixels. It makes the window focusable and
 * touchable, and its last step is initView, where subclasses bind views to data through mBinding.
 */
package com.velrifen.icasa.home.home.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.DensityUitl;

public abstract class BasePopupWindow<T, B extends ViewDataBinding> extends PopupWindow {
    protected B mBinding;
    protected Context mContext;
    protected T data;

    public BasePopupWindow(Context context, int width, int height, T data) {
        super(context);
        this.data = data;
        this.mContext = context.getApplicationContext();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());

        // Width and height arrive in dp and are converted to pixels for this device.
        setWidth(DensityUitl.dip2px(context, width));
        setHeight(DensityUitl.dip2px(context, height));

        setAnimationStyle(R.style.MyPopupWindow);

        setBackgroundDrawable(new ColorDrawable());

        setFocusable(true);

        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // An outside touch is reported as handled here, so the window's own handling of it
                // is skipped. Every other event falls through.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        // initView runs inside the superclass constructor. Field initializers declared in a
        // subclass have not run yet, so their values are not visible to initView.
        initView();
    }

    /**
     * Anchors the popup below the given view with no offset.
     */
    public void show(View view) {
        showAsDropDown(view, 0, 0);
    }

    protected void initView() {
    }

    protected void onDataChange() {
    }

    protected abstract int getLayoutId();
}
