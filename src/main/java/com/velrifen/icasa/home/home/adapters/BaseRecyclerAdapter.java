/*
 * Generic RecyclerView adapter for data-binding item layouts: every row inflates the same layout,
 * MyViewHolder binds it, and subclasses fill the binding in bindData. It holds the backing list,
 * one selected position and an optional click listener that receives the tapped row's position.
 */
package com.velrifen.icasa.home.home.adapters;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.util.List;

public abstract class BaseRecyclerAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<MyViewHolder<B>> {
    protected List<T> data;
    /**
     * -1 means no row is selected; subclasses compare it with the position being bound.
     */
    protected int selectedPos = -1;
    protected MyOnItemClickLinstener mMyOnItemClickLinstener;
    private int mItemLayoutResId;

    public BaseRecyclerAdapter(List<T> data, int itemLayoutResId, MyOnItemClickLinstener myOnItemClickLinstener) {
        this.data = data;
        this.mItemLayoutResId = itemLayoutResId;
        this.mMyOnItemClickLinstener = myOnItemClickLinstener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutResId, parent, false);
        return new MyViewHolder<B>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder<B> holder, int position) {
        T t = data.get(position);
        bindData(holder.binding, t, position);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyOnItemClickLinstener != null) {
                    // With no listener set, taps on rows do nothing.
                    mMyOnItemClickLinstener.onItemClick(position);
                }
            }
        });
        // Flushes the values set in bindData to the views now, so a recycled row does not briefly
        // show its previous item.
        holder.binding.executePendingBindings();
    }

    protected abstract void bindData(B binding, T t, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Picking the already selected index changes nothing; any other index redraws every row
     * through notifyDataSetChanged, so both the old and new rows update. E.g. selectedPos 1,
     * singleSelect(3) sets it to 3. Returns true either way.
     */
    public boolean singleSelect(int index) {
        if (selectedPos == index) {
            return true;
        } else {
            selectedPos = index;
            notifyDataSetChanged();
            return true;
        }
    }

    public T getItem(int index) {
        return data.get(index);
    }

    /**
     * Copies into the existing list instead of replacing it, so the list given to the constructor
     * is the one changed.
     */
    public void setData(List<T> dataList) {
        data.clear();
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }
}
