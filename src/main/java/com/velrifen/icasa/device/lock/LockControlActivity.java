/*
 * Animates a clip-drawable "finger" button open and closed, and sends the matching lock command. A
 * Timer ticks every 10 ms and sends messages to a main-thread Handler, which steps the drawable
 * level by 100. When the level reaches 0 or 10000, the timer stops and the button visibility is
 * refreshed. The command goes out only after onQuery has stored the device state. A successful
 * command plays the lock sound.
 */
package com.velrifen.icasa.device.lock;

import android.graphics.drawable.ClipDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 智能门锁
 */
public class LockControlActivity extends BaseDeviceActivity {


    private ImageView iv_finger_close;
    private ImageView iv_finger_open;
    /**
     * The clip level runs from 0 to 10000 and sets how much of the open-finger image is shown.
     */
    private ClipDrawable cd;
    private Handler handler;
    private Timer timer;
    /**
     * This stays null until the first query result arrives, and commands are not sent before then.
     */
    private DeviceQueryData.Equipment queryEquipment;
    MediaPlayer mediaPlayer=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_control);
        enableQuery();
        //初始化界面
        initView();

        initHandler();
    }

    @Override
    public void onQuery(DeviceQueryData.Equipment equipment) {
        this.queryEquipment = equipment;
        // State "1" shows the open image fully revealed. Any other state hides the image but keeps
        // its current level.
        if (equipment.getState().getState().equals("1")) {
            iv_finger_open.setVisibility(View.VISIBLE);
            cd.setLevel(10000);
        } else {
            iv_finger_open.setVisibility(View.GONE);
        }
    }

    private void initHandler() {
        // The Handler is built in onCreate on the main thread, so level changes happen on the UI
        // thread even though the timer posts from its own thread. Message 1 adds 100 to the level,
        // and any other message subtracts 100.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    cd.setLevel(cd.getLevel() + 100);
                } else {
                    cd.setLevel(cd.getLevel() - 100);
                }
            }
        };
    }

    private void initView() {
        iv_finger_close = (ImageView) findViewById(R.id.iv_finger_close);
        iv_finger_open = (ImageView) findViewById(R.id.iv_finger_open);
        cd = (ClipDrawable) iv_finger_open.getDrawable();
        // The level starts at 0, so initClipDrawable below hides the open image until the close
        // image is tapped.
        cd.setLevel(0);
        //初始化头部
        initTopBar();
        //初始化 点击按钮动画 默认为 zero
        initClipDrawable();

        iv_finger_open.setOnClickListener(v -> {
            refreshFingerButton(false);
        });

        iv_finger_close.setOnClickListener(v -> {
            // The open image must be visible for its reveal to be seen while it animates open.
            iv_finger_open.setVisibility(View.VISIBLE);
            refreshFingerButton(true);
        });
    }


    /**
     * 初始化 点击按钮动画 默认为 zero 完全 关闭
     */
    private void initClipDrawable() {
        if (cd.getLevel() <= 0) {
            iv_finger_open.setVisibility(View.GONE);
        } else {
            iv_finger_open.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新手指按钮
     *
     * @param open 是否开锁
     */
    private void refreshFingerButton(boolean open) {
        // Any running animation is cancelled first, so only one timer is stepping the level at a
        // time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        if (open) {
            // Going from 0 to 10000 in steps of 100 takes 100 ticks at 10 ms each, so about one
            // second. The level is checked after each message is posted.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    //开门
                    handler.sendEmptyMessage(1);
                    if (cd.getLevel() >= 10000) {
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initClipDrawable();
                            }
                        });

                    }
                }
            }, 0, 10);

        } else {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //关门
                    handler.sendEmptyMessage(2);
                    if (cd.getLevel() <= 0) {
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initClipDrawable();
                            }
                        });

                    }

                }
            }, 0, 10);
        }

        // The command is sent right away and does not wait for the animation to finish.
        sendDeviceControl(open);

    }

    /**
     * 发送设备操作
     *
     * @param open true 开门 false 关门
     */
    private void sendDeviceControl(boolean open) {
        if (queryEquipment == null) {
            return;
        }
        DeviceControlData data = new DeviceControlData();
        data.init(queryEquipment);
        DeviceValueData deviceValueData = new DeviceValueData();
        // State "1" means open and "0" means closed, and set is always "1".
        deviceValueData.setState(open? "1" : "0");
        deviceValueData.setSet("1");
        data.setValue(deviceValueData);

        DeviceControlData.Request.request(data, new DeviceControlData.Response() {
            @Override
            protected void onSuccess(String result) {
                // The sound plays on success for both opening and closing.
                playMusic();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps it from sending messages after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 播放大门开锁声音
     */
    private void playMusic()
    {
        // Any earlier player is stopped and dropped before a new one is made.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer = null;
        }
        try {
            // If MediaPlayer.create fails and returns null, the exception that follows is caught
            // and printed.
            mediaPlayer = MediaPlayer.create(this, R.raw.lock);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.start();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
