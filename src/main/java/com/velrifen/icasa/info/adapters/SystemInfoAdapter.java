/*
 * Feeds rows of SystemInfoModel into a ListView-style widget using item_system_info bindings
 * cached in each view's tag. The Agree and Refuse buttons of each row pass the row index to
 * SystemInfoNavigation. groupByYmd blanks repeated time groups, so only the first message of a
 * date shows the date header.
 */
package com.velrifen.icasa.info.adapters;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemSystemInfoBinding;
import com.velrifen.icasa.info.models.SystemInfoModel;
import com.velrifen.icasa.info.navigations.SystemInfoNavigation;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoAdapter extends BaseAdapter {

    private List<SystemInfoModel> list;
    private SystemInfoNavigation navigation;

    public SystemInfoAdapter(List<SystemInfoModel> list, SystemInfoNavigation navigation) {
        this.list = list;
        this.navigation = navigation;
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
        ItemSystemInfoBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_system_info, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemSystemInfoBinding) view.getTag();
        }

        binding.setModel(list.get(position));

        // The listeners are replaced on every getView call, so a recycled view reports the
        // position it was last bound to, not the one it first held.
        binding.tvAgree.setOnClickListener(v -> navigation.onAgree(position));
        binding.tvRefuse.setOnClickListener(v -> navigation.onRefuse(position));

        // An empty time group, which groupByYmd gives to repeated dates, hides the header. The
        // time group must not be null here, since equals is called on it.
        if (list.get(position).getTimeGroup().equals("")) {
            binding.tvTimeGroup.setVisibility(View.GONE);
        } else {
            binding.tvTimeGroup.setVisibility(View.VISIBLE);
        }

        binding.executePendingBindings();

        return view;
    }

    /**
     * Same rule as the alarm adapter: in list order, groups X, Y, X become X, Y, "", and the
     * cleared values are not restored.
     */
    public void groupByYmd(){
        List<String> dateList = new ArrayList<>();
        for(SystemInfoModel model : list){
            String date = model.getTimeGroup();
            if(dateList.contains(date)){
                model.setTimeGroup("");
            }else{
                dateList.add(date);
            }

        }
    }
}
