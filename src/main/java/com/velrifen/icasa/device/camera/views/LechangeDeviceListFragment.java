/*
 * Lists camera channels for the uuids in the fragment arguments. Each uuid is resolved to a
 * ChannelInfo through Business and labelled with the channel string plus its index counted from
 * one, with no icon. Uuids, labels and icons are kept in parallel lists. Tapping a row starts
 * MediaPlayActivity for that row's uuid and label.
 */
package com.velrifen.icasa.device.camera.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.adapters.LechangeDeviceListAdapter;
import com.velrifen.icasa.device.camera.infos.ChannelInfo;
import com.velrifen.icasa.device.camera.utils.Business;

import java.util.ArrayList;
import java.util.List;

public class LechangeDeviceListFragment extends Fragment {
    /**
     * Assigned in onCreateView before initView uses it.
     */
    ListView lvCamera;

    private LechangeDeviceListAdapter adapter;
    private List<Bitmap> icons;
    private List<String> names;
    private List<String> uuids;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lechange_device_list, container, false);
        lvCamera = (ListView) view.findViewById(R.id.lv_camera);
        initView();
        return view;
    }

    private void initView(){
        // The arguments must hold a "uuids" list, because its size is read without a null check.
        List<String> passed = getArguments().getStringArrayList("uuids");
        uuids = new ArrayList<>(passed.size());
        names = new ArrayList<>(passed.size());
        icons = new ArrayList<>(passed.size());
        for(String uuid : passed) {
            ChannelInfo channel = Business.getInstance().getChannel(uuid);
            // Uuids without a channel are skipped, and only kept uuids are listed, so names and
            // icons line up with uuids by position.
            if (channel == null)
                continue;
            uuids.add(uuid);
            // Example: a channel with index 0 is shown as the channel string followed by 1.
            names.add(getString(R.string.channel) + (channel.getIndex()+1));
            // A null placeholder keeps icons the same length as names and uuids.
            icons.add(null);
        }

        adapter = new LechangeDeviceListAdapter(getActivity(), names, icons, uuids);

        lvCamera.setAdapter(adapter);
        lvCamera.setOnItemClickListener((adapterView, view, position, l) -> onItemClick(position));
    }

    /**
     * The position indexes uuids and names directly, which works because initView keeps them
     * parallel.
     */
    public void onItemClick(int postion) {
        Intent intent=new Intent();
        intent.setClass(getActivity(), MediaPlayActivity.class);
        intent.putExtra("RESID", uuids.get(postion));
        intent.putExtra("TYPE", 1);
        intent.putExtra("TITLE", names.get(postion));
        // Request code 100 is sent, but onActivityResult below only calls super, so the result is
        // not used here.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
