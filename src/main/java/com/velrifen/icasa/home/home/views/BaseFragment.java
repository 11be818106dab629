/*
 * Base class for data-bound fragments. onCreateView inflates the subclass layout and gets the
 * subclass view model scoped to this fragment. It then runs initView and observes the view model's
 * data, passing each change to onDataChange. Subclasses supply the layout id, the view-model class
 * and the change handler.
 */
package com.velrifen.icasa.home.home.views;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;

public abstract class BaseFragment<T, VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    protected B mBinding;
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // The view model is fetched before initView, so a subclass initView can already use
        // viewModel. ViewModelProviders keeps one instance per fragment across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        initView();

        // The observer is registered after initView, so a value set there is still delivered to
        // onDataChange. The fragment acts as the lifecycle owner, so delivery follows its started
        // and resumed state.
        viewModel.getData().observe(this, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T data) {
                onDataChange(data);
            }
        });
        return mBinding.getRoot();
    }

    protected void initView() {
    }

    protected abstract Class<VM> getViewModel();

    protected abstract int getLayoutId();

    protected abstract void onDataChange(T data);

}
