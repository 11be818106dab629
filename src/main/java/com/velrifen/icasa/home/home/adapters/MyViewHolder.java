/*
 * Row holder that binds its inflated item view to the layout's generated ViewDataBinding once, so
 * adapters reach the views through the public binding field.
 */
package com.velrifen.icasa.home.home.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public MyViewHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);
    }
}
