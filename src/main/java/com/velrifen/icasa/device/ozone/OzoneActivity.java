/*
 * Sets and runs the ozone lamp's countdown. The user picks minutes and seconds on two wheels, and
 * tapping play sends a start command with the total seconds. When it succeeds, a rotating ring and
 * a countdown appear, and the count drops once per second on the UI thread. Tapping again sends a
 * stop command. onResume asks the device for its state and rebuilds a running countdown from the
 * duration it reports, and onPause cancels the timer and the animation. The play flag, the
 * remaining seconds and the timer are shared by the click handlers, the query callback and the
 * timer task.
 */
package com.velrifen.icasa.device.ozone;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.aigestudio.wheelpicker.WheelPicker;
import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityOzoneBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.ScreenUtils;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消毒灯
 * 包含定时添加
 */
public class OzoneActivity extends BaseDeviceActivity {
    ActivityOzoneBinding binding;

    private NumericWheelAdapter secondAdapter, minuteAdapter;

    /**
     * These hold the text of the selected wheel items and stay "00" until a wheel reports a
     * selection. They are later parsed as integers.
     */
    String curMinute = "00", curSecond = "00";
    /**
     * Because the flag is static, its value stays across every instance of this activity in the
     * process.
     */
    static boolean isPlay;
    Timer timer;
    /**
     * Counts the seconds left. The timer task lowers it, and a device query sets it again.
     */
    private int totalSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ozone);
        initTopBar();
        initToastUtils();

        initWheel();


    }

    private void initWheel() {
        //分钟设置数据
        List<String> data = new ArrayList<>();
        // The minute wheel lists 00 to 13.
        for (int i = 0; i < 14; i++) {
            data.add(String.format("%02d", i));
        }
        binding.minute.setData(data);
        binding.minute.setVisibleItemCount(3);
        binding.minute.setCyclic(true);
        //滚轮选中对象的颜色
        binding.minute.setSelectedItemTextColor(Color.parseColor("#3069fd"));
        //滚轮未选中对象的颜色
        binding.minute.setItemTextColor(Color.parseColor("#d1d1d1"));
        //该属性类似于上一个方法，既可作用于选择中又可作用于未选中对象的大小，aosp原版库中将二者进行了拆分
        binding.minute.setItemTextSize(ScreenUtils.dip2px(this, 32));
        binding.minute.setCurved(true);
        binding.minute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                curMinute = (String) data;
            }
        });
        //秒设置数据
        List<String> data1 = new ArrayList<>();
        // The second wheel lists fifty-nine entries, 00 to 58.
        for (int i = 0; i < 59; i++) {
            data1.add(String.format("%02d", i));
        }
        binding.second.setData(data1);
        binding.second.setVisibleItemCount(3);
        binding.second.setCyclic(true);
        //滚轮选中对象的颜色
        binding.second.setSelectedItemTextColor(Color.parseColor("#3069fd"));
        //滚轮未选中对象的颜色
        binding.second.setItemTextColor(Color.parseColor("#d1d1d1"));
        //该属性类似于上一个方法，既可作用于选择中又可作用于未选中对象的大小，aosp原版库中将二者进行了拆分
        binding.second.setItemTextSize(ScreenUtils.dip2px(this, 32));
        binding.second.setCurved(true);
        binding.second.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                curSecond = (String) data;
            }
        });

        ///开始 或 停止
        binding.ivPlay.setOnClickListener(v -> {
            // The flag is flipped before the request goes out, and each failure callback sets it
            // back.
            isPlay = !isPlay;

            if (isPlay) {
                // For example, "05" and "30" give 5*60+30 = 330 seconds, and that total is sent
                // with the start state "1".
                totalSecond = Integer.parseInt(curMinute) * 60 + Integer.parseInt(curSecond);
                WifiDeviceControlData.Request.request(equipment.getAddress(), "1", totalSecond, new WifiDeviceControlData.Response() {
                    @Override
                    protected void onSuccess(String result) {
                        binding.ivPlay.setImageResource(R.drawable.qzone_stop);
                        binding.llCircleProgressBar.setVisibility(View.VISIBLE);
                        // The ring turns from 359° to 0° around a point 100dp by 100dp in, taking
                        // one second per turn and repeating without end.
                        RotateAnimation ra = new RotateAnimation(359, 0, ScreenUtils.dip2px(mContext, 100), ScreenUtils.dip2px(mContext, 100));//参数分别是开始角度、结束角度、轴心X坐标、轴心Y坐标
                        ra.setDuration(1000);//设置动画时间
                        ra.setInterpolator(new LinearInterpolator());
                        ra.setRepeatCount(Animation.INFINITE);//此行代表动画重复的次数，INFINITE代表无限重复
                        binding.donutProgress.startAnimation(ra);
                        binding.llWheel.setVisibility(View.GONE);
                        binding.tvTime.setText(curMinute + ":" + curSecond);
                        // The old timer is cancelled so that only one countdown is lowering
                        // totalSecond.
                        if (timer != null) {
                            timer.cancel();
                        }
                        MyTimerTask myTimerTask = new MyTimerTask();
                        timer = new Timer();

                        // With a zero delay the first tick runs at once. For 330 seconds the label
                        // first shows 05:30 and almost straight away 05:29.
                        timer.schedule(myTimerTask, 0, 1000);
                    }

                    @Override
                    protected void onSuccessRsp(Object o) {

                    }

                    @Override
                    protected void onFail(String s) {
                        toastUtils.showErrorWithStatus(s);
                        isPlay = false;
                    }
                });
            } else {
                // Stop sends state "0" with a zero duration. On success the wheels go back to
                // position 0 and the wheel panel shows again.
                WifiDeviceControlData.Request.request(equipment.getAddress(), "0", 0, new WifiDeviceControlData.Response() {
                    @Override
                    protected void onSuccess(String result) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        binding.ivPlay.setImageResource(R.drawable.sel_qzone_start);
                        binding.minute.setSelectedItemPosition(0);
                        binding.second.setSelectedItemPosition(0);
                        binding.llWheel.setVisibility(View.VISIBLE);
                        binding.llCircleProgressBar.setVisibility(View.GONE);
                        binding.donutProgress.clearAnimation();
                    }

                    @Override
                    protected void onSuccessRsp(Object o) {

                    }

                    @Override
                    protected void onFail(String s) {
                        toastUtils.showErrorWithStatus(s);
                        isPlay = true;
                    }
                });
            }


        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is queried on each resume, so a countdown cancelled in onPause starts again
        // from the duration the device reports.
        reFreshState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        binding.donutProgress.clearAnimation();
    }

    public void reFreshState() {
        WifiDeviceQueryData.Request.request(equipment.getAddress(), new WifiDeviceQueryData.Response<WifiDeviceQueryData.State>() {
            @Override
            protected void onSuccessRsp(WifiDeviceQueryData.State state) {
                Loger.d(state.toString());
                if (state.getState().equals("1")) {
                    isPlay = true;
                    // The device duration is read as seconds. For example, "125" is shown as
                    // "02:05".
                    totalSecond = Integer.parseInt(state.getDuration());
                    String minute = String.format("%02d", totalSecond / 60);
                    String second = String.format("%02d", totalSecond % 60);
                    binding.llCircleProgressBar.setVisibility(View.VISIBLE);
                    binding.llWheel.setVisibility(View.GONE);
                    binding.tvTime.setText(minute + ":" + second);
                    // isPlay was just set to true, so this always shows the stop image.
                    binding.ivPlay.setImageResource(isPlay ? R.drawable.qzone_stop : R.drawable.sel_qzone_start);
                    RotateAnimation ra = new RotateAnimation(359, 0, ScreenUtils.dip2px(mContext, 100), ScreenUtils.dip2px(mContext, 100));//参数分别是开始角度、结束角度、轴心X坐标、轴心Y坐标
                    ra.setDuration(1000);//设置动画时间
                    ra.setInterpolator(new LinearInterpolator());
                    ra.setRepeatCount(Animation.INFINITE);//此行代表动画重复的次数，INFINITE代表无限重复
                    binding.donutProgress.startAnimation(ra);
                    if (timer != null) {
                        timer.cancel();
                    }
                    MyTimerTask myTimerTask = new MyTimerTask();
                    timer = new Timer();

                    timer.schedule(myTimerTask, 0, 1000);
                } else if (state.getState().equals("0")) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    isPlay = false;
                    binding.ivPlay.setImageResource(R.drawable.sel_qzone_start);
                    binding.minute.setSelectedItemPosition(0);
                    binding.second.setSelectedItemPosition(0);
                    binding.llWheel.setVisibility(View.VISIBLE);
                    binding.llCircleProgressBar.setVisibility(View.GONE);
                    binding.donutProgress.clearAnimation();
                }
            }

            @Override
            protected void onFail(String s) {
                toastUtils.showErrorWithStatus(s);
            }
        });

    }

    /**
     * Runs on the Timer thread but posts each tick to the UI thread, so totalSecond and the views
     * are only touched on the main thread. When the count reaches 0 or below, the UI is reset the
     * same way a stop does it, but no stop command is sent. Otherwise the label shows mm:ss, so 61
     * becomes "01:01".
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    totalSecond--;
                    if (totalSecond <= 0) {

                        if (timer != null) {
                            timer.cancel();
                        }
                        isPlay = false;
                        binding.ivPlay.setImageResource(R.drawable.sel_qzone_start);
                        binding.minute.setSelectedItemPosition(0);
                        binding.second.setSelectedItemPosition(0);
                        binding.llWheel.setVisibility(View.VISIBLE);
                        binding.llCircleProgressBar.setVisibility(View.GONE);
                        binding.donutProgress.clearAnimation();


                    } else {
                        String minute = String.format("%02d", totalSecond / 60);
                        String second = String.format("%02d", totalSecond % 60);
                        binding.tvTime.setText(minute + ":" + second);
                    }


                }
            });
        }
    }
}
