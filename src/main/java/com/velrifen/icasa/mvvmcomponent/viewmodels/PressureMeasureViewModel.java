/*
 * Drives a blood pressure reading from finding the device to uploading the result.
 * checkBLEPermission finds the Bluetooth adapter and then either asks the navigation to enable it
 * or starts a repeating scan, and the scan callback hands the matching device to the navigation to
 * connect. Device replies come back through updateState and updateResult, which change one shared
 * PressureMeasureModel and push it through LiveData. saveResult uploads the final values and
 * reports progress to requestStatusCallback as status codes.
 */
package com.velrifen.icasa.mvvmcomponent.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.velrifen.icasa.device.BloodPressure.data.PressureData;
import com.velrifen.icasa.mvvmcomponent.models.PressureMeasureModel;
import com.velrifen.icasa.mvvmcomponent.navigations.PressureMeasureNavigation;
import com.velrifen.icasa.mvvmcomponent.utils.BLEDeviceUtil;
import com.velrifen.icasa.utils.JsonUtil;
import com.velrifen.icasa.utils.TimeUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PressureMeasureViewModel extends AndroidViewModel {

    private static final String TAG = "PressureMeasureVM";
    private Timer timer;

    private BluetoothAdapter adapter;
    /**
     * Length of one scan in milliseconds: 60000, one second shorter than the timer period in
     * startScanLeDevice.
     */
    private static final int SCAN_PERIOD = 1000 * 60;

    private boolean scanning;
    /**
     * Built without a looper, so it posts to the looper of the thread that creates this view
     * model.
     */
    private Handler scanHandler = new Handler();
    private Runnable scanRunnable;

    private PressureMeasureModel measureModel;
    private PressureMeasureNavigation navigation;
    private MutableLiveData<PressureMeasureModel> pressureModelData;

    public PressureMeasureViewModel(@NonNull Application application) {
        super(application);
        this.measureModel = new PressureMeasureModel();
        measureModel.setState(1);

    }

    public void setNavigation(PressureMeasureNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<PressureMeasureModel> getPressureModelData() {
        if (pressureModelData == null) {
            pressureModelData = new MutableLiveData<>();
            pressureModelData.setValue(measureModel);
        }
        return pressureModelData;
    }

    public void setPressureModelData(MutableLiveData<PressureMeasureModel> pressureModelData) {
        this.pressureModelData = pressureModelData;
    }

    /**
     * Needs setNavigation first, because every outcome goes through navigation. A missing
     * Bluetooth service reports error 1; a missing or disabled adapter asks the navigation to turn
     * Bluetooth on; otherwise scanning starts.
     */
    public void checkBLEPermission() {
        if (adapter == null) {
            BluetoothManager bm = (BluetoothManager) getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
            if (bm==null) {
                navigation.errStateCallback(1);
                return;
            }
            adapter = bm.getAdapter();
        }

        if (adapter == null||!adapter.isEnabled()) {
            navigation.noBLEPermission();
        } else {
            startScanLeDevice();
        }
    }

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            if (bluetoothDevice == null || bluetoothDevice.getName() == null)
                return;
            Log.e(TAG, bluetoothDevice.getName());
            // Only a device with exactly this name is accepted. Scanning and the timer stop before
            // the device is handed on for binding.
            if (bluetoothDevice.getName().equals("Bluetooth BP")) {
                Log.e(TAG, new String(bytes));
                stopScanLeDevice();
                navigation.findTargetDevice(bluetoothDevice);
            }

        }
    };

    /**
     * Starting also schedules scanRunnable, so each scan ends by itself after SCAN_PERIOD. The
     * runnable is built once and reused, so stopScanLeDevice can remove that same instance.
     */
    private void scanLeDevice(final boolean enable) {

        if (scanRunnable ==null) {
            scanRunnable = new Runnable() {
                @Override
                public void run() {
                    scanning = false;
                    adapter.stopLeScan(leScanCallback);

                }
            };
        }

        if (enable) {
            scanHandler.postDelayed(scanRunnable, SCAN_PERIOD);
            scanning = true;
            adapter.startLeScan(leScanCallback);
        } else {
            scanning = false;
            adapter.stopLeScan(leScanCallback);
        }

    }

    /**
     * Stops any earlier cycle, then scans at once and every 61 s after that; each scan ends after
     * 60 s, which leaves a 1 s gap. A fresh Timer is needed because a cancelled Timer cannot be
     * scheduled again. The task runs on the timer thread.
     */
    public void startScanLeDevice() {

        stopScanLeDevice();

        timer = new Timer("scan BLE Device Trigger");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                scanLeDevice(true);
            }
        }, 0, 61*1000);

    }

    /**
     * Each step checks its own state first, so this can run before any scan has started.
     */
    public void stopScanLeDevice() {

        if (timer!=null) {
            timer.cancel();
        }
        if (scanning)
            scanLeDevice(false);
        if (scanHandler != null) {
            scanHandler.removeCallbacks(scanRunnable);
        }
        if (adapter != null) {
            adapter.cancelDiscovery();
        }

    }

    /**
     * Reports status 1 before the request. The response maps ret "0" to status 0 and any other ret
     * to status 3, and a failed request gives status 2. Throws when no navigation is set.
     */
    private void reportBloodPressure(String dateTime, String systolic, String diastolic, String pulse) {

        if (navigation==null)
            throw new NullPointerException("navigation");
        navigation.requestStatusCallback(0, 1);
        PressureData.Request.reportBloodPresure(dateTime, systolic, diastolic, pulse, "", new PressureData.Response<PressureData>() {
            @Override
            protected void onSuccessRsp(PressureData data) {

            }

            @Override
            protected void onSuccess(String response) {
                if (navigation == null)
                    return;
                String state = JsonUtil.parseString(response, "ret");
                if ("0".equals(state)) {
                    if (navigation != null)
                        navigation.requestStatusCallback(0, 0);
                } else {
                    JsonUtil.parseString(response, "msg");
                    navigation.requestStatusCallback(0, 3);
                }
            }

            @Override
            protected void onFail(String response) {
                if (navigation == null)
                    return;
                navigation.requestStatusCallback(0, 2);
            }
        });


    }

    /**
     * The parsed array is read as systolic, diastolic and pulse at indices 0, 1 and 2. setLevel
     * takes them in the order diastolic, systolic, pulse. The model ends in state 5.
     */
    public void updateResult(byte[] data) {
        int[] results = BLEDeviceUtil.getMeasureResult(data);

        measureModel.setSystolic(results[0]);
        measureModel.setDiastolic(results[1]);
        measureModel.setPulse(results[2]);
        measureModel.setLevel(results[1], results[0], results[2]);
        updateState(5);
    }

    /**
     * Repeated taps are dropped by isFastClick, and a zero measure time throws before anything is
     * uploaded.
     */
    public void saveResult() {
        if (TimeUtil.isFastClick())
            return;
        if (measureModel.getMeasureTime()==0)
            throw new IllegalArgumentException("measureTime="+measureModel.getMeasureTime());
        reportBloodPressure(String.valueOf(measureModel.getMeasureTime()), String.valueOf(measureModel.getSystolic()), String.valueOf(measureModel.getDiastolic()), String.valueOf(measureModel.getPulse()));
    }

    public void reStart() {
        navigation.restartService();
    }

    /**
     * pressureModelData exists only once getPressureModelData has run, so that call must come
     * first. The same model object is set again so that observers fire.
     */
    public void updateState(int stateType) {
        measureModel.setState(stateType);
        pressureModelData.setValue(measureModel);
    }

}
