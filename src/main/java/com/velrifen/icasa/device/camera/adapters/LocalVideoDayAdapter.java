/*
 * Lists local recordings grouped by day, with one row per inner list and a grid of that day's
 * recordings in each row. A row's day number, month name and today/yesterday label all come from
 * the first recording's start time. The grid gets a new LocalVideoAdapter on every bind. Grid
 * clicks go through ItemClickListener to the caller's LocalVideoListener, which receives the
 * clicked RecordInfo.
 */
package com.velrifen.icasa.device.camera.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.infos.RecordInfo;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.Calendar;
import java.util.List;

/**
 * 表示本地录像的adapter
 */
public class LocalVideoDayAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ViewHolder viewHolder;
    // 所有的视频录像
    private List<List<RecordInfo>> recordInfosList;

    /**
     * Receives the recording tapped in any day's grid; when it is null, clicks are ignored.
     */
    private LocalVideoListener listener;

    public LocalVideoDayAdapter(Context context, List<List<RecordInfo>> recordInfosList, LocalVideoListener listener) {
        this.context = context;
        this.recordInfosList = recordInfosList;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recordInfosList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordInfosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_local_video_day, null);
            viewHolder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
            viewHolder.tvMonth = (TextView) convertView.findViewById(R.id.tv_month);
            viewHolder.tvDayAlias = (TextView) convertView.findViewById(R.id.tv_day_alias);
            viewHolder.gvRecords = (PullToRefreshGridView) convertView.findViewById(R.id.gv_records);
            // 修改高度
            ViewGroup.LayoutParams layoutParams = viewHolder.gvRecords.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.gvRecords.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 获取某天的视频记录
        List<RecordInfo> dayRecordInfoList = recordInfosList.get(position);
        // 获取第一条作为时间
        RecordInfo recordInfo = dayRecordInfoList.get(0);
        // 当前时间
        Calendar calendarToday = Calendar.getInstance();
        // 视频录像的时间
        Calendar calendarRecord = Calendar.getInstance();
        calendarRecord.setTimeInMillis(recordInfo.getStartTime());
        // 显示日期
        viewHolder.tvDay.setText(String.valueOf(calendarRecord.get(Calendar.DAY_OF_MONTH)));
        // 显示月份
        String[] months = context.getResources().getStringArray(R.array.months);
        // Calendar.MONTH is zero-based, so the months array must start with January and hold
        // twelve entries; a March recording reads index 2.
        viewHolder.tvMonth.setText(months[calendarRecord.get(Calendar.MONTH)]);
        // 显示别名 今天或昨天
        // 今天
        if (calendarToday.get(Calendar.DAY_OF_YEAR) == calendarRecord.get(Calendar.DAY_OF_YEAR)) {
            viewHolder.tvDayAlias.setText(R.string.today);
        } else if (calendarToday.get(Calendar.DAY_OF_YEAR) - calendarRecord.get(Calendar.DAY_OF_YEAR) == 1) {// 昨天
            viewHolder.tvDayAlias.setText(R.string.yesterday);
        } else {
            viewHolder.tvDayAlias.setText("");
        }
        // adapter
        LocalVideoAdapter localVideoAdapter = new LocalVideoAdapter(context, dayRecordInfoList);
        viewHolder.gvRecords.setAdapter(localVideoAdapter);
        // 点击事件
        viewHolder.gvRecords.setOnItemClickListener(new ItemClickListener(dayRecordInfoList, listener));
        return convertView;
    }

    class ViewHolder {
        TextView tvDay;// 日期 如 1号

        TextView tvMonth;// 月份 一月 二月 三月

        TextView tvDayAlias;// 别名 今天或昨天

        PullToRefreshGridView gvRecords;// 具体视频记录
    }

    /**
     * Holds the day list captured at bind time so that a grid position maps to that day's
     * recording; positions past the list, or a missing listener, are ignored.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        private List<RecordInfo> recordInfoList;
        private LocalVideoListener listener;

        public ItemClickListener(List<RecordInfo> recordInfoList, LocalVideoListener listener) {
            this.recordInfoList = recordInfoList;
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (recordInfoList != null && position < recordInfoList.size() && listener != null) {
                listener.onClick(recordInfoList.get(position));
            }
        }
    }

    public interface LocalVideoListener {
        void onClick(RecordInfo recordInfo);
    }

}
