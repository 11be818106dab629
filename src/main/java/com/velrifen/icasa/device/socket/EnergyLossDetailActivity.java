/*
 * Shows one socket's live current, power, voltage and energy readings, and charts its energy use
 * over a chosen year, month or day. Live readings come from DeviceQueryManager, which is
 * initialised for this device in onCreate and registered only between onStart and onStop. The
 * year, month and day fields hold the selected period. The tab handlers rebuild the label lists,
 * and the getMonthList, getDayList and getHourList builders turn the period into boundary
 * timestamps in seconds. querySocket sends those timestamps with the device address, turns the
 * cumulative energy readings it gets back into per-interval differences, and draws them against
 * the labels.
 */
package com.velrifen.icasa.device.socket;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.device.constants.DeviceQueryManager;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.socket.data.SocketQueryData;
import com.velrifen.icasa.device.utils.MPandroidChartHelper;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.ScreenUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen for one socket device: live current, power, voltage and energy readings, plus a line
 * chart of energy used per half hour, day or month. The intent must carry a
 * FamilyInfoData.Equipment under the "equipment" extra, or initView fails on the first use of
 * equipment.
 */
public class EnergyLossDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * tvI to tvEnergy show the live readings. tvWaterYear, tvWaterMonth and tvWaterDay act as the
     * three period tabs that onClick switches on.
     */
    private TextView tvI, tvP, tvU, tvEnergy, tvWaterDay, tvWaterMonth, tvWaterYear;
    private LineChart lcWaterHistory;
    /**
     * Only one of these rows is visible at a time. setYearMonthDay makes the third row it is given
     * visible and hides the other two.
     */
    private RecyclerView rvWaterDay, rvWaterMonth, rvWaterYear;
    /**
     * dayList and monthList are shared with their adapters and also passed to querySocket as chart
     * labels, so clearing them changes both.
     */
    private List<String> dayList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> yearSpinnerList = new ArrayList<>();
    private RecyclerAdapter dayAdapter, monthAdapter;
    /**
     * month is 0-based like Calendar.MONTH, day is a 1-based day of month, and year is the full
     * year. Every timestamp builder reads these fields.
     */
    private int year, month, day;
    /**
     * Created in initDate. setDayList and the month tab parse with it, so initDate must run before
     * either of them.
     */
    private SimpleDateFormat dateFormat;
    private GreenLiveAdapter yearAdapter;
    private Spinner spWaterYear;
    /**
     * Stays 0 until the spinner has reported one selection or been touched. While it is 0, a
     * selection does not trigger a query.
     */
    private int counter = 0;
    private FamilyInfoData.Equipment equipment;

    /**
     * initView reads the intent, wires the views and issues the first query; initData then
     * configures the chart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_energy_loss_detail);

        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // DeviceQueryManager was already initialised for this device in initView, which runs in
        // onCreate before onStart.
        DeviceQueryManager.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DeviceQueryManager.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread, so the TextViews can be updated directly. Each reading gets its
     * unit suffix appended: A, W, V or KWH.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDeviceDataEvent(DeviceQueryData deviceQueryData) {
        tvI.setText(deviceQueryData.getEquipment().getState().getI() + "A");
        tvP.setText(deviceQueryData.getEquipment().getState().getP() + "W");
        tvU.setText(deviceQueryData.getEquipment().getState().getU() + "V");
        tvEnergy.setText(deviceQueryData.getEquipment().getState().getEnergy() + "KWH");
    }

    private void initView() {
        equipment = (FamilyInfoData.Equipment) getIntent().
                getSerializableExtra("equipment");

        // Points the shared query manager at this device's house, room and id. Live updates then
        // concern this equipment.
        DeviceQueryManager.getInstance().init(equipment.getHouseId(),
                equipment.getRoomId(), equipment.getId());

        initTopBar(equipment.getName(), null, true, false);

        spWaterYear = (Spinner) findViewById(R.id.spWaterYear);

        tvWaterMonth = (TextView) findViewById(R.id.tvWaterMonth);
        tvWaterDay = (TextView) findViewById(R.id.tvWaterDay);
        rvWaterDay = (RecyclerView) findViewById(R.id.rvWaterDay);
        rvWaterMonth = (RecyclerView) findViewById(R.id.rvWaterMonth);
        rvWaterYear = (RecyclerView) findViewById(R.id.rvWaterYear);
        spWaterYear = (Spinner) findViewById(R.id.spWaterYear);
        tvWaterYear = (TextView) findViewById(R.id.tvWaterYear);
        lcWaterHistory = (LineChart) findViewById(R.id.lcWaterHistory);
        tvI = (TextView) findViewById(R.id.tvI);
        tvP = (TextView) findViewById(R.id.tvP);
        tvU = (TextView) findViewById(R.id.tvU);
        tvEnergy = (TextView) findViewById(R.id.tvEnergy);

        tvWaterYear.setOnClickListener(this);
        tvWaterMonth.setOnClickListener(this);
        tvWaterDay.setOnClickListener(this);

        yearAdapter = new GreenLiveAdapter(this);
        spWaterYear.setAdapter(yearAdapter);
        spWaterYear.setDropDownVerticalOffset(ScreenUtils.dip2px(this, 30));
        // Spinner positions match setYearList, which lists the current year first and counts down,
        // so position i selects the year i years back.
        spWaterYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, position 2 selects the year two before the current one.
                year = Calendar.getInstance().get(Calendar.YEAR) - i;
                // The first callback arrives without any user action and only records the year.
                // Later selections, or any selection after a touch, rerun the year tab.
                if (counter != 0) {
                    onClick(tvWaterYear);
                }
                counter++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spWaterYear.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch arms the listener, so even the first selection made by the user triggers
                // a query.
                counter = 1;
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The year row gets only a layout manager here; the year itself is picked through the
        // spinner.
        rvWaterYear.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWaterMonth.setLayoutManager(linearLayoutManager2);
        monthAdapter = new RecyclerAdapter(this, monthList);
        rvWaterMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // The clicked position, minus one, becomes the month field. Day boundaries for
                // that month are then queried against the current dayList labels.
                month = position - 1;
                querySocket(getDayList(), dayList);
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWaterDay.setLayoutManager(linearLayoutManager1);
        dayAdapter = new RecyclerAdapter(this, dayList);
        rvWaterDay.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // The clicked position becomes the day field. getHourList compares it with today's
                // day of month to choose between the partial-day and full-day timestamps.
                day = position;
                querySocket(getHourList(), getHourListStr());
            }
        });

        rvWaterDay.scrollToPosition(dayList.size() - 1);
        dayAdapter.settingChoise(dayList.size() - 1);
        // initDate must come first, because setDayList reads dateFormat and the year and month
        // fields. The screen therefore opens on the day tab, charting the current day in half-hour
        // steps.
        initDate();
        setYearList();
        setDayList();
        querySocket(getHourList(), getHourListStr());
    }

    private void initData() {
        MPandroidChartHelper.initLineChart(lcWaterHistory, true, 12);

    }

    /**
     * Fills the spinner from the current year down to 2017 inclusive, newest first.
     */
    private void setYearList() {
        yearSpinnerList.clear();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        while (year >= 2017) {
            yearSpinnerList.add(year + "");
            year--;
        }
        yearAdapter.setDatas(yearSpinnerList);
        yearAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the selection to today. Calendar.MONTH is 0-based, which the month field keeps.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM");
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
    }

    /**
     * Builds the day labels for the selected month, shows the day row and tab, and moves the
     * selection to the last day listed.
     */
    private void setDayList() {
        getString(R.string.day);

        dayList.clear();

        int days = 0;

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        // In the current month only days up to today are listed. Other months list every day.
        if (year == currentYear && month == currentMonth) {
            days = calendar.get(Calendar.DATE);
        } else {
            try {
                // The field is 0-based, so one is added for the "yyyy-MM" pattern; month field 1
                // in a non-leap year parses as February and gives 28 days. If parsing fails, the
                // calendar keeps the current date and that month's length is used.
                calendar.setTime(dateFormat.parse(this.year + "-" + (this.month + 1)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        for (int i = 1; i < days + 1; i++) {
            dayList.add(i + "");
        }

        setYearMonthDay(rvWaterMonth, rvWaterYear, rvWaterDay, tvWaterMonth, tvWaterYear, tvWaterDay);
        dayAdapter.setDatas(dayList);
        dayAdapter.notifyDataSetChanged();
        dayAdapter.settingChoise(dayList.size() - 1);
        rvWaterDay.scrollToPosition(dayList.size() - 1);

        // Sets day to the last listed day: today in the current month, otherwise the month's final
        // day.
        this.day = Integer.valueOf(dayList.get(dayList.size() - 1));
    }

    /**
     * Works by argument position, not by parameter name: the first two rows are hidden and the
     * third shown, and the first two text views get the plain style while the third gets the
     * highlighted one.
     */
    private void setYearMonthDay(RecyclerView rvWaterDay, RecyclerView rvWaterMonth, RecyclerView rvWaterYear, TextView tvWaterDay, TextView tvWaterMonth, TextView tvWaterYear) {
        rvWaterDay.setVisibility(View.GONE);
        rvWaterMonth.setVisibility(View.GONE);
        rvWaterYear.setVisibility(View.VISIBLE);

        tvWaterDay.setBackgroundResource(R.drawable.shape_circle_blue);
        tvWaterDay.setTextColor(Color.parseColor("#00a0e9"));

        tvWaterMonth.setBackgroundResource(R.drawable.shape_circle_blue);
        tvWaterMonth.setTextColor(Color.parseColor("#00a0e9"));

        tvWaterYear.setBackgroundResource(R.drawable.shape_double_circle_blue);
        tvWaterYear.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onClick(View view) {
        getString(R.string.year);
        getString(R.string.month);
        String day = getString(R.string.day);
        switch (view.getId()) {
            // Year tab: lists the months of the selected year and charts one consumption value per
            // month.
            case R.id.tvWaterYear:
                setYearMonthDay(rvWaterDay, rvWaterMonth, rvWaterYear, tvWaterDay, tvWaterMonth, tvWaterYear);
                monthList.clear();

                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // Past years list all 12 months. The current year lists months up to the current
                // one, for example 1 to 3 when Calendar.MONTH is 2.
                if (this.year < currentYear) {
                    for (int i = 1; i <= 12; i++) {
                        monthList.add(i + "");
                    }
                } else {
                    int currentMonth = calendar.get(Calendar.MONTH);
                    for (int i = 1; i <= currentMonth + 1; i++) {
                        monthList.add(i + "");
                    }
                }

                // getMonthList returns one more timestamp than monthList has entries, because each
                // value is the difference between two readings.
                querySocket(getMonthList(), monthList);
                break;
            case R.id.tvWaterMonth:
                // setMonthList resets this.month to the newest listed month before the day count
                // and getDayList read it.
                setMonthList();
                int days = 0;
                dayList.clear();
                calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                // Same day-count rule as setDayList, applied to the month that setMonthList has
                // just selected.
                if (this.year == currentYear && this.month == currentMonth) {
                    days = calendar.get(Calendar.DATE);
                } else {
                    try {
                        calendar.setTime(dateFormat.parse(this.year + "-" + (this.month + 1)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                }
                for (int i = 1; i < days + 1; i++) {
                    // These labels carry the localized day suffix, unlike setDayList, which stores
                    // bare numbers.
                    dayList.add(i + day);
                }
                querySocket(getDayList(), dayList);
                break;
            case R.id.tvWaterDay:
                // setDayList moves day to the last listed day, so the hour query covers today when
                // the current month is selected.
                setDayList();
                querySocket(getHourList(), getHourListStr());
                break;
        }
    }

    /**
     * 返回月列表的时间
     */
    private List<Time> getMonthList() {
        // Collects midnight on the first of each listed month as Unix seconds. Milliseconds are
        // never cleared, but dividing by 1000 drops them.
        List<Time> is = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The year is set before the loop, and each pass sets the month and day afresh, so the
        // fields do not carry over from one month to the next.
        calendar.set(Calendar.YEAR, this.year);
        if (this.year < currentYear) {
            for (int i = 1; i <= 12; i++) {
                calendar.set(Calendar.MONTH, i - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            }
        } else {
            int currentMonth = calendar.get(Calendar.MONTH);
            for (int i = 1; i <= currentMonth + 1; i++) {
                calendar.set(Calendar.MONTH, i - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            }
        }
        // Adds a closing timestamp at 23:59:59 on the last day of the final listed month. For a
        // past year that gives 13 timestamps and 12 monthly values.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
        return is;
    }

    /**
     * 返回天列表的时间
     */
    private List<Time> getDayList() {
        // Returns midnight of each listed day plus one closing timestamp, which makes one more
        // timestamp than there are days.
        List<Time> is = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        // In the current month the series ends at the present moment. For example, on day 5 it
        // holds five midnights and now, which gives five values.
        if (this.year == currentYear && this.month == currentMonth) {
            int currentDays = calendar.get(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= currentDays; i++) {
                calendar.set(Calendar.DAY_OF_MONTH, i);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            }
            is.add(new Time(new Date().getTime() / 1000 + ""));
        } else {
            // The day is set to 1 before the maximum is read. Otherwise today's day of month could
            // overflow a shorter target month and move the calendar into the following month.
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, this.month);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= days; i++) {
                calendar.set(Calendar.DAY_OF_MONTH, i);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            }
            // After the loop the calendar is on the last day, so this closes the month at its
            // final second. A 30-day month yields 31 timestamps.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
        }
        return is;
    }

    /**
     * 返回小时列表时间
     */
    private List<Time> getHourList() {
        // Returns half-hour boundaries for the selected day, starting at midnight. For today it
        // stops at the present moment; for other days it covers all 24 hours.
        List<Time> is = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDays = calendar.get(Calendar.DAY_OF_MONTH);
        // At 10:40 today this builds midnight plus 20 half-hour steps up to 10:00, then 10:30 and
        // now: 23 timestamps, which give 22 values.
        if (this.year == currentYear && this.month == currentMonth && this.day == currentDays) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            Time now = new Time(calendar.getTimeInMillis() / 1000 + "");
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            for (int i = 0; i < hour * 2; i++) {
                calendar.add(Calendar.MINUTE, 30);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            }
            // At 10:10 only now is appended after 10:00, which gives 22 timestamps and 21 values,
            // matching getHourListStr.
            if (currentMinute >= 30) {
                calendar.add(Calendar.MINUTE, 30);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
                is.add(now);
            } else {
                is.add(now);
            }
        } else {
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, this.month);
            calendar.set(Calendar.DAY_OF_MONTH, this.day);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            // 48 steps from midnight reach midnight of the next day, which gives 49 timestamps and
            // 48 half-hour values.
            for (int i = 0; i < 48; i++) {
                calendar.add(Calendar.MINUTE, 30);
                is.add(new Time(calendar.getTimeInMillis() / 1000 + ""));
            }
        }
        return is;
    }

    /**
     * 返回小时列表字符串
     */
    private List<String> getHourListStr() {
        // Builds one label per half-hour interval, each naming the interval's end. The rules match
        // getHourList, so the counts agree.
        List<String> is = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDays = calendar.get(Calendar.DAY_OF_MONTH);
        if (this.year == currentYear && this.month == currentMonth && this.day == currentDays) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            for (int i = 0; i < hour * 2; i++) {
                calendar.add(Calendar.MINUTE, 30);
                // The minute is printed as a plain int, so the hour marks read like "10:0" rather
                // than "10:00".
                is.add(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            }
            if (minute >= 30) {
                calendar.add(Calendar.MINUTE, 30);
                is.add(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
                // The still-open interval is labelled by its end. At 10:40 the last two labels are
                // "10:30" and "11:00".
                is.add((hour + 1) + ":00");
            } else {
                is.add(hour + ":30");
            }
        } else {
            // Only hour and minute are printed, so the selected date does not matter here.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            for (int i = 0; i < 48; i++) {
                calendar.add(Calendar.MINUTE, 30);
                is.add(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            }
        }
        return is;
    }

    /**
     * Builds the month labels for the selected year, shows the month row and tab, and selects the
     * newest listed month.
     */
    private void setMonthList() {
        getString(R.string.month);
        monthList.clear();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Past years get 12 months. The current year gets only the months up to now.
        if (year < currentYear) {
            for (int i = 1; i <= 12; i++) {
                monthList.add(i + "");
            }
        } else {
            int currentMonth = calendar.get(Calendar.MONTH);
            for (int i = 1; i <= currentMonth + 1; i++) {
                monthList.add(i + "");
            }
        }

        // The month row is passed third, so setYearMonthDay makes the month row and month tab the
        // visible, highlighted ones.
        setYearMonthDay(rvWaterDay, rvWaterYear, rvWaterMonth, tvWaterDay, tvWaterYear, tvWaterMonth);
        monthAdapter.setDatas(monthList);
        monthAdapter.settingChoise(monthList.size() - 1);
        rvWaterMonth.scrollToPosition(monthList.size() - 1);
        monthAdapter.notifyDataSetChanged();

        // list entries are 1-based, the month field is 0-based like Calendar.MONTH
        this.month = Integer.valueOf(monthList.get(monthList.size() - 1)) - 1;

    }

    /**
     * 查询
     */
    private void querySocket(final List<Time> times, final List<String> hours) {
        // The query covers this one device, by its address, over the given timestamps.
        List<Addr> addrs = new ArrayList<>();

        addrs.add(new Addr(equipment.getAddress()));

        // onFail and onSuccess do nothing, so a failed query leaves the chart as it was.
        SocketQueryData.Request.request(addrs, times, new SocketQueryData.Response<List<SocketQueryData.SockData>>() {

            @Override
            protected void onFail(String msg) {

            }

            @Override
            protected void onSuccess(String msg) {
            }

            @Override
            protected void onSuccessRsp(List<SocketQueryData.SockData> socketQueryData) {
                // Each payload's value.energy is read as a cumulative reading. A null payload is
                // kept as null so that later positions stay aligned.
                List<Float> floats = new ArrayList<>();
                try {
                    for (SocketQueryData.SockData data : socketQueryData) {
                        String payload = data.getPayload();

                        if (payload != null) {
                            String s = new JSONObject(payload).getJSONObject("value").getString("energy");
                            floats.add(new Float(s));
                        } else {
                            floats.add(null);
                        }
                    }

                } catch (Exception e) {
                    // Any parse error ends the loop. Readings after it are dropped, and the chart
                    // gets fewer points.
                    e.printStackTrace();
                }
                // consumption per interval is the difference between consecutive energy readings
                List<Float> f = new ArrayList<>();
                for (int i = 0; i < floats.size(); i++) {
                    if (i > 0) {
                        // A missing reading on either side is drawn as 0.
                        if (floats.get(i) == null || floats.get(i - 1) == null) {
                            f.add(0F);
                            continue;
                        }
                        float v = floats.get(i) - floats.get(i - 1);
                        // A reading lower than the one before is drawn as 0 instead of a negative
                        // bar. For example, readings 10.5, 11.0, null, 12.0 give 0.5, 0, 0.
                        if (v < 0) {
                            f.add(0F);
                        } else {
                            f.add(v);
                        }
                    }
                }
                // With one reading per timestamp, f has exactly as many values as there are labels
                // in hours.
                MPandroidChartHelper.setLineChart(EnergyLossDetailActivity.this, lcWaterHistory, hours, f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
