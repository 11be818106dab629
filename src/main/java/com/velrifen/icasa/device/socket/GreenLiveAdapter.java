package com.velrifen.icasa.device.socket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrifen.icasa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Year list of the energy screen's spinner.
 */
public class GreenLiveAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas = new ArrayList<>();

    public GreenLiveAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_energy_year, parent, false);
        }
        ((TextView) convertView).setText(datas.get(position));
        return convertView;
    }
}
