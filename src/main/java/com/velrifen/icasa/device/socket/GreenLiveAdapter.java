/*
 * Starts the spinner with an empty year list and the year item layout; setDatas passes new years
 * to the base adapter's setData.
 */
package com.velrifen.icasa.device.socket;

import android.content.Context;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.adapter.MySpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Year list of the energy screen's spinner.
 */
public class GreenLiveAdapter extends MySpinnerAdapter {

    public GreenLiveAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_energy_year);
    }

    public void setDatas(List<String> datas) {
        setData(datas);
    }
}
