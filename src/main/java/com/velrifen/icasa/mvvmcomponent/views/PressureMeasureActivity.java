/*
 * Hosts the blood pressure screen, serves as navigation for both view models and receives the GATT
 * broadcasts as their callback. On create it registers the broadcast receiver and starts the
 * Bluetooth check. A device that is found goes to BlueToothLeService through a bound-service
 * intent. Once services are discovered, the command from startBPMeasure repeats until a recognised
 * reply arrives, and each reply type moves the model state or shows an error. Dialog types 3 and 4
 * ask about enabling Bluetooth and about leaving mid-measurement, and their buttons come back to
 * onClickLeft and onClickRight.
 */
package com.velrifen.icasa.mvvmcomponent.views;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityPressureMeasureBinding;
import com.velrifen.icasa.mvvmcomponent.broadcasts.BLEBroadCastReceiver;
import com.velrifen.icasa.mvvmcomponent.broadcasts.BLEDataCallback;
import com.velrifen.icasa.mvvmcomponent.models.PressureMeasureModel;
import com.velrifen.icasa.mvvmcomponent.navigations.AlertDialogNavigation;
import com.velrifen.icasa.mvvmcomponent.navigations.PressureMeasureNavigation;
import com.velrifen.icasa.mvvmcomponent.services.BlueToothLeService;
import com.velrifen.icasa.mvvmcomponent.utils.BLEDeviceUtil;
import com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class PressureMeasureActivity extends BaseActivity implements PressureMeasureNavigation, AlertDialogNavigation, BLEDataCallback {

    public static final String BLE_DEVICE = "device";
    private static final String TAG = "PressureMeasureActivity";

    private static final int REQUEST_ENABLE_BT = 100;

    private ActivityPressureMeasureBinding binding;

    private PressureMeasureViewModel viewModel;

    private BlueToothLeService blueToothLeService;

    private AlertDialogFragment alertDialogFragment;

    private BLEBroadCastReceiver receiver;

    /**
     * The service reference is set only while connected; null means there is nothing to send data
     * to or unbind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e(TAG, "Service connected");
            blueToothLeService = ((BlueToothLeService.SakaBinder)iBinder).getService();
        }



        @Override
        public void onServiceDisconnected(ComponentName componentName) {

            Log.e(TAG, "Service disconnected");
            blueToothLeService = null;

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pressure_measure);



        initData();
        initTopBar(getString(R.string.blood_pressure_device), null, true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused request shows the type 3 dialog, reusing an existing fragment; its right
        // button runs the Bluetooth check again.
        if (requestCode==REQUEST_ENABLE_BT) {
            if (resultCode== Activity.RESULT_OK) {
                viewModel.startScanLeDevice();
            } else {
                if (alertDialogFragment == null) {
                    alertDialogFragment = AlertDialogFragment.newInstance(3, "");
                }
                alertDialogFragment.show(getSupportFragmentManager(),"ble");
            }

        }
    }

    @Override
    protected void onDestroy() {

        // The callback is cleared before unregistering, so the receiver no longer refers to this
        // activity.
        if (receiver!=null) {
            receiver.setBleDataCallback(null);
            unregisterReceiver(receiver);
        }

        // Stops the command timer and the scan, so neither keeps running after the activity is
        // gone.
        stopBPMeasure();

        if (viewModel!=null)
        viewModel.stopScanLeDevice();

        // unbindService throws when nothing is bound, so it is called only while a service
        // reference is held.
        if (blueToothLeService!=null)
            unbindService(serviceConnection);

        super.onDestroy();
    }

    private void initData() {

        receiver = new BLEBroadCastReceiver();
        receiver.setBleDataCallback(this);
        registerReceiver(receiver, makeGattUpdateIntentFilter());

        viewModel = ViewModelProviders.of(this).get(PressureMeasureViewModel.class);

        // bind tap navigation
        viewModel.setNavigation(this);

        binding.setViewModel(viewModel);

        // The scan reaches updateState only through later callbacks, and by then
        // getPressureModelData below has created the LiveData.
        viewModel.checkBLEPermission();

        viewModel.getPressureModelData().observe(this, new Observer<PressureMeasureModel>() {
            @Override
            public void onChanged(@Nullable PressureMeasureModel pressureMeasureModel) {
                // Rebinding the view model and running the pending bindings pushes the changed
                // model into the layout at once.
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
            }
        });

    }

    @Override
    public void errStateCallback(int errType) {

        // Only error 1, raised when the Bluetooth service is missing, shows a message; other codes
        // are ignored.
        switch (errType) {
            case 1:
                toastUtils.showErrorWithStatus(R.string.txt_nonsupport_bluetooth);
                break;
        }

    }

    @Override
    public void noBLEPermission() {

        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);

    }

    @Override
    public void findTargetDevice(BluetoothDevice device) {

        if (device==null)
            throw new NullPointerException("device");

        // The device travels as an intent extra under BLE_DEVICE, and BIND_AUTO_CREATE starts the
        // service if needed. State 2 is set right away, without waiting for the connection.
        Intent serviceIntent = new Intent(this, BlueToothLeService.class);
        serviceIntent.putExtra(BLE_DEVICE, device);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);

        viewModel.updateState(2);
    }

    /**
     * The left button of any dialog type closes the dialog and leaves the screen.
     */
    @Override
    public void onClickLeft(int type) {

        alertDialogFragment.dismiss();
        finish();
    }

    @Override
    public void onClickRight(int type) {

        // Type 3 runs the Bluetooth check again and type 4 sends the shutdown command; the dialog
        // is dismissed afterwards for every type.
        switch (type) {
            case 3:
                viewModel.checkBLEPermission();
                break;
            case 4:
                alertDialogFragment.dismiss();
                sendShutDownCommand();

                break;

        }

        alertDialogFragment.dismiss();
    }

    @Override
    public void onGATTConnected(Context context, Intent intent) {
        Log.e(TAG, "onGATTConnected");
    }

    @Override
    public void onGATTServiceDiscovered(Context context, Intent intent) {
        Log.e(TAG, "onGATTServiceDiscovered");

        // Service discovery starts the command loop and moves the model to state 3.
        startBPMeasure();

        viewModel.updateState(3);
    }

    @Override
    public void onGATTDataAvailable(Context context, Intent intent) {

        byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
        if (data==null)
            return;
        Log.e(TAG, "scale"+ Arrays.toString(data));

        // Every recognised reply stops the command timer, which ends the retries in sendBPCommand;
        // ILLEGAL leaves the timer running. A start reply gives state 4, a pressure reply shows
        // the live value, a result fills the model and shows the pulse, and the three error kinds
        // show a message and set state 6.
        switch (BLEDeviceUtil.isBPPressure(data)) {
            case MEASURE_START_BACK:
                stopBPMeasure();
                viewModel.updateState(4);
                break;
            case MEASURE_PRESSURE_BACK:
                stopBPMeasure();

                int pre = BLEDeviceUtil.getPressure(data);

                binding.idTextViewValue.setText(""+pre);
                break;
            case MEASURE_RESULT_BACK:
                stopBPMeasure();

                Log.e(TAG, "scale end ="+Arrays.toString(data));
                viewModel.updateResult(data);
                // updateResult has already stored the values, so the pulse is read back from the
                // model.
                binding.idTextViewValue.setText(""+ viewModel.getPressureModelData().getValue().getPulse());

                break;
            case MEASURE_ERR_EEPROM:
                stopBPMeasure();
                toastUtils.showErrorWithStatus(R.string.txt_blood_pressure_error);
                viewModel.updateState(6);
                break;
            case MEASURE_ERR_OPERATION:
                stopBPMeasure();
                toastUtils.showErrorWithStatus(R.string.txt_blood_pressure_error);
                viewModel.updateState(6);

                break;
            case MEASURE_LOW_BATTERY:
                stopBPMeasure();
                toastUtils.showErrorWithStatus(R.string.txt_power_shortage);
                viewModel.updateState(6);
                break;
            case MEASURE_OFF:
                stopBPMeasure();

                break;
            case ILLEGAL:
                return;
        }
    }

    @Override
    public void onGATTDisconnected(Context context, Intent intent) {
        Log.e(TAG, "onGATTDisconnected");
        toastUtils.showErrorWithStatus(R.string.txt_blood_pressure_disconnect);

    }

    /**
     * Lists the four actions the receiver handles: connected, disconnected, services discovered
     * and data available.
     */
    public IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    private Timer timer;

    private void startBPMeasure() {
        sendBPCommand((byte)0xfa,(byte) 0x05);
    }

    /**
     * Replaces any running timer, then sends after 1 s and every 500 ms after that, at 1.0, 1.5,
     * 2.0, 2.5 and 3.0 s. On the fifth send the task cancels itself, shows an error, disconnects
     * and unbinds the service and runs the Bluetooth check again, unless a reply stopped the timer
     * first.
     */
    private void sendBPCommand(final byte cmd1, final byte cmd2) {

        stopBPMeasure();
        timer = new Timer("start bp measure");
        // A one-element array lets the anonymous task change the count, because captured locals
        // cannot be reassigned.
        final int[] count = {0};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                Log.e(TAG, "begin command"+ count[0]);
                blueToothLeService.sendData(BLEDeviceUtil.BPData(cmd1, cmd2));
                count[0]++;
                if (count[0] ==5) {
                    if (toastUtils!=null)
                        toastUtils.showInfoWithStatus(R.string.txt_blood_pressure_error);
                    this.cancel();
                    if (blueToothLeService!=null) {
                        blueToothLeService.disConnectGATT();
                        unbindService(serviceConnection);
                        blueToothLeService = null;
                    }
                    viewModel.checkBLEPermission();
                }
            }
        }, 1000, 500);


    }

    /**
     * Clearing the field lets later calls see that no timer is running.
     */
    private void stopBPMeasure() {
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void restartService() {
        if (blueToothLeService==null || blueToothLeService.getConnectionState() == 0) {
            toastUtils.showErrorWithStatus(R.string.txt_blood_pressure_disconnect);
            // Without a service nothing can be sent; a disconnected one still goes through the
            // retries, which then reconnect.
            if (blueToothLeService == null) {
                return;
            }
        }

        startBPMeasure();
    }

    /**
     * Status 0 closes the progress, shows success and finishes; 1 shows progress during the
     * upload; 2 and 3 show the same failure message. The type argument is not read.
     */
    @Override
    public void requestStatusCallback(int type, int statusType) {

        switch (statusType) {
            case 0:
                toastUtils.dismiss();
                toastUtils.showSuccessWithStatus(R.string.txt_upload_success);
                finish();
                break;
            case 1:
                toastUtils.showProgress(R.string.txt_uploading);
                break;
            case 2:
                toastUtils.showErrorWithStatus(R.string.txt_upload_failed);
                break;
            case 3:
                toastUtils.showErrorWithStatus(R.string.txt_upload_failed);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition applies to every finish, including those from dialogs and from a
        // successful upload.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

    }

    @Override
    public void onBackPressed() {

        // States 3 and 4 lie between service discovery and a result, so leaving then first asks
        // through the type 4 dialog.
        if (viewModel.getPressureModelData().getValue().getState() == 4
                || viewModel.getPressureModelData().getValue().getState() == 3) {

            Log.e(TAG, "incomplete scale");
            alertDialogFragment = AlertDialogFragment.newInstance(4, null);
            alertDialogFragment.show(getSupportFragmentManager(), "measure");
        } else {
            super.onBackPressed();
        }

    }

    private void sendShutDownCommand() {

        // Sends the shutdown bytes five times in a row with no delay between them, and skips each
        // send when no service is bound.
        for (int i = 0; i < 5; i++) {
            if (blueToothLeService != null) {
                blueToothLeService.sendData(BLEDeviceUtil.BPData((byte) 0xfe, (byte) 0x06));
            }
        }

    }
}
