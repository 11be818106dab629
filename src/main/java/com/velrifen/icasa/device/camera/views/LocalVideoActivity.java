/*
 * Lists a camera's locally stored recordings and opens one for playback. On start it queries the
 * last 24 hours and shows the results grouped by day in a list. Picking a range with the time
 * picker loads a single pull-to-refresh grid instead. Toggling between event-only and all
 * recordings re-runs whichever query applies. Each query takes two steps: a count request whose
 * handler, on a positive count, starts the list request, whose handler then filters and displays
 * the records. The handler fields also act as tokens, so a result is dropped once its handler has
 * been replaced or cleared.
 */
package com.velrifen.icasa.device.camera.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.device.camera.adapters.LocalVideoAdapter;
import com.velrifen.icasa.device.camera.adapters.LocalVideoDayAdapter;
import com.velrifen.icasa.device.camera.infos.RecordInfo;
import com.velrifen.icasa.device.camera.utils.Business;
import com.velrifen.icasa.utils.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LocalVideoActivity
        extends BaseActivity
{
    /**
     * True from the start of a ranged query until its list handler finishes; while set, taps on a
     * recording do not open playback.
     */
    private boolean                             querying;
    // 当前查询到的视频列表
    private List<RecordInfo>                    queryRecordInfoList;
    private LocalVideoDayAdapter                adapter;
    /**
     * Device id read from the "uuid" extra and sent with every count and list request.
     */
    private String                              uuid;
    // 当前显示list的起始时间
    private String                              queryStartTime;
    // 当前显示list的结束时间
    private String                              queryEndTime;
    // true: 只显示事件视频; false: 显示所有视频
    private boolean                             isEvent;
    /**
     * Current handlers of the count and list requests. They are replaced on each query, nulled by
     * clearHandlerCallback, and compared inside handleMessage so stale or post-destroy results are
     * discarded.
     */
    private Handler                             numHandler, listHandler;
    
    @BindView(R.id.ll_search_bottom)
    LinearLayout                                llSearchBottom;
    
    /**
     * Day-grouped list filled by the default 24-hour query; it is hidden once a ranged query
     * returns records.
     */
    @BindView(R.id.lv_records)
    ListView                                    lvRecords;
    
    /**
     * Container for the date header and the grid; updateRecord makes it visible.
     */
    @BindView(R.id.cl_records)
    ConstraintLayout                            clRecords;
    
    @BindView(R.id.tv_day)
    TextView                                    tvDay;
    
    @BindView(R.id.tv_month)
    TextView                                    tvMonth;
    
    @BindView(R.id.tv_day_alias)
    TextView                                    tvDayAlias;
    
    @BindView(R.id.gv_records)
    PullToRefreshGridView                       gvRecords;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        // Views must be bound before the query starts, because its handlers write to them.
        ButterKnife.bind(this);
        uuid = getIntent().getStringExtra("uuid");
        // Starts in event-only mode, which matches the event title and the "all" button label set
        // in initView.
        isEvent = true;
        initView();
        queryRecordListDefault();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes messages already queued and nulls both handlers, so results that arrive after
        // destruction fail their handler checks and never touch released views.
        clearHandlerCallback();
    }
    
    private void clearHandlerCallback()
    {
        if (numHandler != null)
        {
            numHandler.removeCallbacksAndMessages(null);
            numHandler = null;
        }
        if (listHandler != null)
        {
            listHandler.removeCallbacksAndMessages(null);
            listHandler = null;
        }
    }
    
    private void initView()
    {
        // The title shows the event mode, and the right button names the mode a tap switches to;
        // onRightClick handles that tap.
        initTopBar(getString(R.string.event_video),
                   R.string.txt_all,
                   true,
                   null);
    }
    
    private void queryRecordListDefault()
    {
        long nowTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The window ends now and starts 86,400,000 ms (24 h) earlier; both ends are formatted as
        // yyyy-MM-dd HH:mm:ss in the default time zone.
        String yesterday = sdf.format(nowTime - 24 * 60 * 60 * 1000);
        String today = sdf.format(nowTime);
        toastUtils.showProgress("");
        queryRecordList(yesterday, today, listHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                
                Log.v("chin", "queryRecordListDefault what = " + msg.what);
                // Once a newer query has replaced this handler or the activity was destroyed, the
                // result is ignored.
                if (listHandler != this)
                    return;
                toastUtils.dismiss();
                if (msg.what == 0)
                {
                    List<RecordInfo> recordInfos =
                            (List<RecordInfo>) msg.obj;
                    recordInfos = filterRecordInfos(recordInfos);
                    if (recordInfos.size() > 0)
                    {
                        // Records are split into per-day lists before they are handed to the day
                        // adapter of the list view.
                        List<List<RecordInfo>> showRecordList =
                                devideDayRecordInfoList(recordInfos);
                        updateDefaultRecord(showRecordList);
                    }
                    else
                    {
                        ToastHelper.showShortMsg(R.string.no_record_video);
                    }
                    
                }
                else
                {
                    // 获取视频列表失败
                    ToastHelper.showShortMsg(R.string.no_record_video);
                }
            }
        });
    }

    private void queryRecordList(String startTime, String endTime, boolean showProgress)
    {
        querying = true;
        // Clearing first makes any in-flight response from an earlier query fail its handler
        // check.
        clearHandlerCallback();
        // Pull-to-refresh passes false, since the grid shows its own refresh indicator.
        if (showProgress) toastUtils.showProgress("");
        queryRecordList(startTime, endTime, listHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                
                Log.v("chin",
                      "queryRecordList what = "
                                + msg.what + ", listHandler = " + listHandler);
                // Checks the field against this instance. Once a newer query has replaced it,
                // only the current handler gets past here.
                if (listHandler != this)
                    return;
                toastUtils.dismiss();
                if (msg.what == 0)
                {
                    List<RecordInfo> recordInfos =
                            (List<RecordInfo>) msg.obj;
                    recordInfos = filterRecordInfos(recordInfos);
                    if (recordInfos.size() > 0)
                    {
                        updateRecord(recordInfos);
                    }
                    else
                    {
                        ToastHelper.showShortMsg(R.string.no_record_video);
                    }
                    
                }
                else
                {
                    ToastHelper.showShortMsg(R.string.no_record_video);
                }
                // Ends the grid's refresh state whether or not records came back, so a pull never
                // leaves the spinner running.
                if (clRecords.getVisibility() == View.VISIBLE)
                {
                    gvRecords.setRefreshing();
                    gvRecords.onRefreshComplete();
                }

                querying = false;
            }
        });
    }
    
    /**
     * Chains the two requests. The count handler starts the list request with the caller's
     * handler, or sends that handler what = -1 when the count fails or is zero, which the caller
     * shows as no recordings.
     */
    private void queryRecordList(String startTime, String endTime, Handler handler)
    {
        Business.getInstance()
                .queryRecordNum(uuid,
                                startTime,
                                endTime,
                                numHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                // A null field means clearHandlerCallback has run, for example after onDestroy, so
                // the count result is dropped.
                if (numHandler == null)
                    return;
                if (msg.what == 0 && msg.arg1 > 0)
                {
                    // The count reply's arg2 and arg1 are forwarded, in that order, as the list
                    // request's fourth and fifth arguments.
                    Business.getInstance()
                            .queryRecordList(uuid,
                                             startTime,
                                             endTime,
                                             msg.arg2,
                                             msg.arg1,
                                             handler);
                }
                else
                {
                    handler.sendEmptyMessage(-1);
                }
            }
        });
    }
    
    /**
     * Splits the list into runs of consecutive records that share a calendar day-of-year, keeping
     * input order. For example, start days 62, 62, 61, 62 give [[r1, r2], [r3], [r4]], so records
     * must arrive sorted by time to get one group per day. Empty input returns an empty list.
     */
    private List<List<RecordInfo>> devideDayRecordInfoList(List<RecordInfo> recordInfoList)
    {
        List<List<RecordInfo>> showRecordList = new ArrayList<>();
        List<RecordInfo> showRecord = null;
        int nowDay = -1;
        for (RecordInfo recordInfo : recordInfoList)
        {
            Calendar recordCalendar = Calendar.getInstance();
            recordCalendar.setTimeInMillis(recordInfo.getStartTime());
            if (recordCalendar.get(Calendar.DAY_OF_YEAR) != nowDay)
            {
                nowDay = recordCalendar.get(Calendar.DAY_OF_YEAR);
                if (showRecord != null)
                {
                    showRecordList.add(showRecord);
                }
                showRecord = new ArrayList<>();
            }
            showRecord.add(recordInfo);
        }
        // Adds the last run, which the loop itself never flushes.
        if (showRecord != null && showRecord.size() > 0)
        {
            showRecordList.add(showRecord);
        }
        return showRecordList;
    }
    
    private void updateDefaultRecord(List<List<RecordInfo>> recordInfoList)
    {
        if (recordInfoList == null || recordInfoList.size() == 0)
            return;
        adapter =
                new LocalVideoDayAdapter(this,
                                         recordInfoList,
                                         (recordInfo) -> displayLocalVideo(recordInfo));
        lvRecords.setAdapter(adapter);
    }
    
    /**
     * Switches to the grid view for a ranged query. The header date comes from the first record,
     * the grid shows the whole list, and the pull listeners re-query.
     */
    private void updateRecord(List<RecordInfo> recordInfoList)
    {
        this.queryRecordInfoList = recordInfoList;
        lvRecords.setVisibility(View.GONE);
        clRecords.setVisibility(View.VISIBLE);
        
        Calendar nowCalendar = Calendar.getInstance();
        // The header takes its day and month from the first record; both callers pass only
        // non-empty lists.
        RecordInfo nowRecord = recordInfoList.get(0);
        Calendar recordCalendar = Calendar.getInstance();
        recordCalendar.setTimeInMillis(nowRecord.getStartTime());
        tvDay.setText(String.valueOf(recordCalendar.get(Calendar.DAY_OF_MONTH)));
        String[] months = getResources().getStringArray(R.array.months);
        // Calendar.MONTH is zero-based, so the months array must start with January at index 0.
        tvMonth.setText(months[recordCalendar.get(Calendar.MONTH)]);
        // The alias compares day-of-year only. If today is day 45, a record on day 45 shows today,
        // day 44 shows yesterday, and day 40 leaves the alias blank.
        if (nowCalendar.get(Calendar.DAY_OF_YEAR) == recordCalendar.get(Calendar.DAY_OF_YEAR))
        {
            tvDayAlias.setText(R.string.today);
        }
        else if ((nowCalendar.get(Calendar.DAY_OF_YEAR) -
                recordCalendar.get(Calendar.DAY_OF_YEAR) == 1))
        {
            tvDayAlias.setText(R.string.yesterday);
        }
        else
        {
            tvDayAlias.setText("");
        }
        LocalVideoAdapter adapter =
                new LocalVideoAdapter(this,
                                      recordInfoList);
        gvRecords.setAdapter(adapter);
        // BOTH enables pull-down, which re-runs the picked range, and pull-up, which ends the
        // range at the last shown record. queryStartTime is always set here, because only picker
        // or toggle queries reach this method.
        gvRecords.setMode(PullToRefreshBase.Mode.BOTH);
        gvRecords.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView)
            {
                queryRecordList(queryStartTime,
                                queryEndTime,
                                false);
            }
            
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView)
            {
                if (queryRecordInfoList.size() > 0)
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Uses the last shown record's start time as the new end time, so the next
                    // query's range stops at that record.
                    String recordEndTime =
                            sdf.format(queryRecordInfoList.get(queryRecordInfoList.size() - 1)
                                                          .getStartTime());
                    queryRecordList(queryStartTime,
                                    recordEndTime,
                                    false);
                }
                else
                {
                    // With nothing to page from, the refresh state is ended at once.
                    gvRecords.setRefreshing();
                    gvRecords.onRefreshComplete();
                }
                
            }
        });
        gvRecords.setOnItemClickListener((parent, view, position, id) ->
        {
            // The bounds check guards against positions outside queryRecordInfoList, the list the
            // grid adapter was built from.
            if (queryRecordInfoList != null && queryRecordInfoList.size() > 0 &&
                    position < queryRecordInfoList.size())
            {
                displayLocalVideo(queryRecordInfoList.get(position));
            }
        });
    }
    
    private void displayLocalVideo(RecordInfo recordInfo)
    {
        if (recordInfo == null)
            return;
        // Taps are ignored while a ranged query runs, so playback cannot start from a list that is
        // about to be replaced.
        if (!querying)
        {
            Log.v("chin", "displayLocalVideo recordID = " + recordInfo.getRecordID() + ", id = " + recordInfo.getId());
            Intent intent = new Intent(this, MediaPlayActivity.class);
            // Type 2 equals MediaPlayActivity.IS_VIDEO_REMOTE_RECORD, so the player opens recorded
            // playback of this record's id. These keys must match its EXTRA_TYPE, EXTRA_RESID and
            // EXTRA_TITLE.
            intent.putExtra("TYPE", 2);
            intent.putExtra("RESID", recordInfo.getId());
            intent.putExtra("TITLE", getString(R.string.local_video));
            startActivity(intent);
        }
    }
    
    
    @OnClick(R.id.ll_search_bottom)
    public void onSearchClick(View view)
    {
        new TimePickerFragment.Builder(getSupportFragmentManager(),
                                       (startTime, endTime) ->
                                       {
                                           // The picked range is stored before querying so that
                                           // pull-to-refresh and the mode toggle can reuse it.
                                           queryStartTime = startTime;
                                           queryEndTime = endTime;
                                           queryRecordList(startTime,
                                                           endTime, true);
                                       })
                .show();
    }
    
    /**
     * Keeps only event records in event mode, or every record otherwise, and stops after 15 kept
     * records. For example, 40 records containing 20 events yield the first 15 events, in input
     * order.
     */
    private List<RecordInfo> filterRecordInfos(List<RecordInfo> recordInfos)
    {
        List<RecordInfo> filteredRecordInfos = new ArrayList<>();
        for (RecordInfo info : recordInfos)
        {
            if (isEvent)
            {
                if (RecordInfo.RecordEventType.Event == info.getEventType())
                {
                    filteredRecordInfos.add(info);
                }
            }
            else
            {
                filteredRecordInfos.add(info);
            }
            if (filteredRecordInfos.size() == 15)
            {
                break;
            }
        }
        return filteredRecordInfos;
    }
    
    @Override
    public void onRightClick()
    {
        // Flips the mode and relabels the button and title. It then re-runs the last picked range,
        // or the default 24-hour query if no range has been picked yet.
        isEvent = !isEvent;
        tvRight.setText(isEvent ? R.string.txt_all : R.string.event);
        tvTitle.setText(isEvent ? R.string.event_video : R.string.all_video);
        
        if (queryStartTime != null && queryEndTime != null)
        {
            queryRecordList(queryStartTime,
                            queryEndTime, true);
        }
        else
        {
            queryRecordListDefault();
        }
    }
}
