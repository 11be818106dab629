/*
 * Shows a row of period labels and tracks one chosen index. A click marks that item, redraws every
 * row and passes the label and its 1-based number to the listener. settingChoise lets the screen
 * mark an item without a click, using a 0-based index. setDatas only swaps the list, so the caller
 * must notify the adapter afterwards.
 */
package com.velrifen.icasa.device.socket;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.R;

import java.util.List;

/**
 * Horizontal row of months or days of the energy screen; the chosen one is highlighted. Clicks
 * report the 1-based position (the month or day number).
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    private Context context;
    private List<String> datas;
    /**
     * -1 means nothing is chosen, so no row is highlighted until a click or a settingChoise call.
     */
    private int choise = -1;
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Neither notifies nor resets choise; the old index then marks whatever label sits at that
     * position in the new list.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void settingChoise(int position) {
        choise = position;
        // Redraws every row, because both the old and the new chosen row change colour.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_energy_period, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String data = datas.get(position);
        holder.tvPeriod.setText(data);
        // The colour is set on every bind because holders are reused; without the grey branch, a
        // recycled row would keep the highlight.
        holder.tvPeriod.setTextColor(position == choise ? Color.parseColor("#00a0e9") : Color.GRAY);
        holder.itemView.setOnClickListener(v -> {
            settingChoise(position);
            if (onItemClickListener != null) {
                // Example: tapping the third month, at position 2, reports 3, while choise stores
                // 2.
                onItemClickListener.onItemClick(data, position + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPeriod;

        ViewHolder(android.view.View view) {
            super(view);
            // The item layout's root view must itself be a TextView, or this cast throws.
            tvPeriod = (TextView) view;
        }
    }
}
