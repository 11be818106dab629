/*
 * Shows an alarm's pictures in a swipeable pager. Each picture URL from the intent is loaded
 * through ImageHelper.loadCacheImage with the device id and key. Each Drawable that comes back
 * becomes a PhotoView appended to imageViews. The adapter is built either when every URL has
 * produced a view or after ten seconds with whatever has arrived. Both paths go through
 * initAdapter, which creates the adapter at most once.
 */
package com.velrifen.icasa.device.camera.views;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityCameraAlarmInfoBinding;
import com.velrifen.icasa.device.camera.adapters.CameraAlarmInfoAdapter;
import com.velrifen.icasa.device.camera.utils.ImageHelper;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class CameraAlarmInfoActivity extends BaseActivity{

    private List<String> picurlArray;
    private String deviceId;
    private String deviceKey;
    private List<PhotoView> imageViews;
    private CameraAlarmInfoAdapter adapter;
    private ActivityCameraAlarmInfoBinding binding;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picurlArray = getIntent().getStringArrayListExtra("picurlArray");
        deviceId = getIntent().getStringExtra("deviceId");
        deviceKey = getIntent().getStringExtra("deviceKey");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_alarm_info);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending ten-second check so it cannot run after the activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is swallowed, and the event is reported
        // as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    private void initData(){
        initTopBar(R.string.alarm_information_title);
        // With no URLs the screen keeps only its title bar and no adapter is ever set.
        if (picurlArray == null || picurlArray.size() == 0) return;
        Log.v("chin","picurlArray.size() = " + picurlArray.size());

        imageViews = new ArrayList<>();
        for (String url : picurlArray){
            // When no device key was passed, the device id is used as the key as well.
            ImageHelper.loadCacheImage(url, deviceId, deviceKey == null ? deviceId : deviceKey, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // Views are appended in the order the callbacks arrive, which need not
                        // match the order of the URLs.
                        PhotoView imageView = new PhotoView(CameraAlarmInfoActivity.this);
                        imageView.setImageDrawable((Drawable) msg.obj);
                        imageViews.add(imageView);

                        // Compares against the URL count, so a single failed or missing image
                        // leaves this path waiting and the timeout builds the pager instead.
                        if (imageViews.size() == picurlArray.size()) {
                            initAdapter();
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        }

        // 超时后显示已加载的图片
        handler = new Handler();
        // Example: three URLs with two images loaded by ten seconds give a pager of two; if
        // nothing has loaded by then, no adapter is set.
        handler.postDelayed(() -> {
            if (imageViews.size()>0) {
                initAdapter();
            }
        }, 10 * 1000);
    }

    private void initAdapter(){
        // The null check stops the all-loaded path and the timeout path from creating a second
        // adapter.
        if (adapter == null){
            adapter = new CameraAlarmInfoAdapter(imageViews);
            binding.vpData.setAdapter(adapter);
        }
    }
}
