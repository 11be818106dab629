/*
 * Shows one day's recordings as grid cells, each labeled with its start and end time. Cells reuse
 * recycled views through a ViewHolder kept in a field, and LocalVideoDayAdapter creates one
 * instance for each day row it binds.
 */
package com.velrifen.icasa.device.camera.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.infos.RecordInfo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 表示某天录像的adapter
 */
public class LocalVideoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ViewHolder viewHolder;
    // 该天的录像信息
    private List<RecordInfo> recordInfoList;

    public LocalVideoAdapter(Context context, List<RecordInfo> recordInfoList) {
        this.context = context;
        this.recordInfoList = recordInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recordInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_local_video, null);
            viewHolder.ibIcon = (ImageView) convertView.findViewById(R.id.ib_icon);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Skips the time text when the list is null or the position is past its end.
        if (recordInfoList != null && position < recordInfoList.size()) {
            RecordInfo recordInfo = recordInfoList.get(position);
            // Start and end times are epoch milliseconds, formatted in the device time zone; a
            // recording from 08:15:00 to 08:20:30 shows as "08:15:00-08:20:30".
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            viewHolder.tvTime.setText(dateFormat.format(recordInfo.getStartTime()) + "-" + dateFormat.format(recordInfo.getEndTime()));
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ibIcon;// 图片

        TextView tvTime;// 时间
    }

}
