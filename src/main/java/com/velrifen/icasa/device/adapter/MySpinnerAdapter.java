/*
 * BaseAdapter over a list of strings for plain text rows. The count and items come straight from
 * the list, and each row's id is its position.
 */
package com.velrifen.icasa.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner of plain strings, each row inflated from the given layout (a TextView).
 */
public class MySpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    private int layoutId;

    public MySpinnerAdapter(Context context, List<String> data, int layoutId) {
        this.context = context;
        // The list is kept by reference, not copied. Changes made outside need setData or
        // notifyDataSetChanged before the view shows them.
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. The row layout's root must be a TextView, or the
        // cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView).setText(data.get(position));
        return convertView;
    }
}
