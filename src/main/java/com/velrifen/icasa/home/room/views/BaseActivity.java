/*
 * A generic base screen that connects a data-binding layout to a ViewModel and passes the
 * ViewModel's LiveData updates to typed hooks in each subclass. onCreate runs in a fixed order:
 * inflate the binding, obtain the ViewModel, call initData, observe the data, call bindViewModel,
 * then call initView. Subclasses supply the layout id, the ViewModel class and the hooks.
 */
package com.velrifen.icasa.home.room.views;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.utils.MultiLanguageUtil;

public abstract class BaseActivity<T,VM extends BaseViewModel,B extends ViewDataBinding> extends com.velrifen.icasa.base.BaseActivity {

    protected VM viewModel;
    protected B mBinding;
    protected Context mContext;
    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context is wrapped by MultiLanguageUtil before it reaches super, so
        // resources resolve through the wrapped context.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mBinding must exist here because bindViewModel and initView both use it later in this
        // method.
        mBinding = DataBindingUtil.setContentView(this,getLayoutId());
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        // initData runs before observing and before initView because subclass initView methods
        // dereference getData().getValue() without a null check.
        initData();
        viewModel.getData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                // This is an unchecked cast to T, so a ViewModel emitting a different model type
                // fails here with ClassCastException.
                onDataChange((T) data);
            }
        });
        bindViewModel(mBinding,viewModel);

        initView();
    }

    /**
     * This is an optional hook with an empty default, called last so the binding, ViewModel and
     * observer are all in place.
     */
    protected void initView(){

    };

    @Override
    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModel();

    protected abstract void initData();

    protected abstract void onDataChange(T data);

    protected abstract void bindViewModel(B mBinding,VM viewModel);


}
