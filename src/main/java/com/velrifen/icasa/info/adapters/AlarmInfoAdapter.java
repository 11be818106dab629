/*
 * Feeds a ListView-style widget with rows built from a shared list of AlarmInfoModel through data
 * binding. Each item_alarm_info row is inflated once per row view and reused through the view tag.
 * A row shows its date header only when the model's time group is non-empty, and groupByYmd blanks
 * repeated time groups beforehand, so a date header appears only on the first model carrying that
 * date. The alarm text is colored by comparing it with the localized "alarming" string.
 */
package com.velrifen.icasa.info.adapters;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemAlarmInfoBinding;
import com.velrifen.icasa.info.models.AlarmInfoModel;

import java.util.ArrayList;
import java.util.List;

public class AlarmInfoAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied: changes to the caller's list show up once the widget
     * refreshes, and groupByYmd writes into these same models.
     */
    private List<AlarmInfoModel> list ;

    public AlarmInfoAdapter(List<AlarmInfoModel> list) {
        super();
        this.list=list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemAlarmInfoBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_alarm_info, parent, false);
            view = binding.getRoot();
            // The binding is stored in the tag so a recycled view can get it back without
            // inflating again.
            view.setTag(binding);
        } else {
            binding = (ItemAlarmInfoBinding) view.getTag();
        }

        binding.setModel(list.get(position));

        if (!TextUtils.isEmpty(list.get(position).getAlarm())) {
            // Text equal to historical_alarm_adapter_alarming gets the alert color; any other
            // non-empty text gets the recover color.
            int colorId = list.get(position).getAlarm().equals(parent.getContext().getResources().getString(R.string.historical_alarm_adapter_alarming)) ? R.color.new_alert_color : R.color.new_recover_color;
            int colorTint = parent.getContext().getResources().getColor(colorId);
            binding.tvAlarm.setTextColor(colorTint);
        }

        if(!TextUtils.isEmpty(list.get(position).getTimeGroup())){
            binding.tvTimeGroup.setVisibility(View.VISIBLE);
        }else{
            binding.tvTimeGroup.setVisibility(View.GONE);
        }

        // Applies the model now rather than on the next frame, so the returned view already shows
        // this row's data.
        binding.executePendingBindings();

        return view;
    }


    /**
     * Walks the list in order and keeps the first occurrence of each time group, setting later
     * duplicates to "": groups A, A, B, A become A, "", B, "". The cleared values are not
     * restored, and a second call changes nothing further.
     */
    public void groupByYmd(){
        List<String> dateList = new ArrayList<>();
        for(AlarmInfoModel model : list){
            String date = model.getTimeGroup();
            if(dateList.contains(date)){
                model.setTimeGroup("");
            }else{
                dateList.add(date);
            }

        }
    }
}
