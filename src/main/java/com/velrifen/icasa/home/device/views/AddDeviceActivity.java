/*
 * Drives the screen for adding a device to a room: the user picks a category from a horizontal
 * list, then a device, and the form below adapts to that device's type. The chosen device's type,
 * name, address, host and versions live in the AddDeviceModel held by the view model; a new
 * selection resets them, while scans, gateway dialogs and child activities fill them in. Child
 * activities start with the request codes declared below, and onActivityResult routes their
 * results, usually storing an address and host and sometimes finishing the add. onAddDevice
 * validates the form, then adds directly through the view model, binds a camera first, or asks for
 * an appliance brand first. The view model reports back through callbacks such as onAddSuccess,
 * onGetIpAddress and onScanDeviceSuccess.
 */
package com.velrifen.icasa.home.device.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.constants.DeviceType;
import com.velrifen.icasa.databinding.ActivityAddDeviceBinding;
import com.velrifen.icasa.device.adapter.MySpinnerAdapter;
import com.velrifen.icasa.device.add.camera.zxing.activity.CaptureActivity;
import com.velrifen.icasa.device.add.condition.DeviceModeActivity;
import com.velrifen.icasa.device.camera.utils.BindDeviceCallBack;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.device.camera.views.BindWirelessLechangeActivity;
import com.velrifen.icasa.device.common.CustomFragmentDialog;
import com.velrifen.icasa.device.doorbell.BindSmartDoorbellActivity;
import com.velrifen.icasa.device.wifiGateway.BindWifiGatewayActivity;
import com.velrifen.icasa.home.device.adapters.DeviceAdapter;
import com.velrifen.icasa.home.device.adapters.DeviceTypeAdapter;
import com.velrifen.icasa.home.device.data.AddDeviceData;
import com.velrifen.icasa.home.device.models.AddDeviceModel;
import com.velrifen.icasa.home.device.models.DeviceModel;
import com.velrifen.icasa.home.device.models.GatewayItemModel;
import com.velrifen.icasa.home.device.navigations.AddDeviceNavigation;
import com.velrifen.icasa.home.device.navigations.GatewayListDialogNavigation;
import com.velrifen.icasa.home.device.viewmodels.AddDeviceViewModel;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.views.BaseActivity;
import com.velrifen.icasa.model.Device;
import com.velrifen.icasa.model.GatewayInfo;
import com.velrifen.icasa.networkmanager.hostscan.HostCallback;
import com.velrifen.icasa.networkmanager.hostscan.HostScanTask;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.net.NetUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddDeviceActivity extends BaseActivity<AddDeviceModel, AddDeviceViewModel, ActivityAddDeviceBinding>
        implements MyOnItemClickLinstener, AddDeviceNavigation, GatewayListDialogNavigation {

    /**
     * Intent extra key under which the caller passes the target room id; that id is set on the
     * Device built in onAddDevice.
     */
    public static final String ROOMID = "roomid";
    /**
     * Request codes that route results in onActivityResult: appliance brand choice, wifi gateway
     * binding, doorbell binding, camera network configuration and camera QR scan.
     */
    private static final int REQ_SEL_BRAND = 1008;
    private static final int REQ_WIFI_GATEWAY = 1003;
    private static final int REQ_DOOR_BELL = 1002;
    private static final int REQ_LECHANGE_NETWORK = 1001;
    private static final int REQ_LECHANGE_SCAN = 1000;
    private DeviceTypeAdapter deviceTypeAdapter;
    private DeviceAdapter deviceAdapter;
    private String mRoomId;
    private DeviceModel mDeviceModel;
    private HostScanTask hostScanTask;
    /**
     * Static, so all instances share it. It is cleared on each new selection and each scan start,
     * filled by onScanDeviceSuccess, and read by the static MyTimer to tell whether a scan found
     * anything.
     */
    private static List<String> uidList = new ArrayList<>();
    private CustomFragmentDialog deleteDialog;
    private static String TAG = "AddDeviceActivity";
    private MyTimer mTimer;
    private List<String> mSpinnerData;
    private MySpinnerAdapter mySpinnerAdapter;
    /**
     * The two values equal the camera spinner's item positions, so onItemSelected can store the
     * position directly as the network type.
     */
    private static final int NETWORK_TYPE_WIRE = 0;
    private static final int NETWORK_TYPE_WIRELESS = 1;
    private int mNetworkType = NETWORK_TYPE_WIRE;
    private boolean isLechangeBind;
    /**
     * Both fields are set only here, so every new device goes out with protocol "2", and every
     * non-camera device with an empty brand.
     */
    private String mDeviceProtocol = "2";
    private String mDeviceBrand = "";
    /**
     * Stays null until a device is selected; onAddDevice, scanDevice and goBack treat null as
     * nothing chosen yet.
     */
    private Integer selectedPosition = null;

    @Override
    protected void initData() {
        // The family id is only passed on to the view model; the room id is also kept for
        // onAddDevice.
        String mFamilyId = getIntent().getStringExtra("familyId");
        mRoomId = getIntent().getStringExtra(ROOMID);
        viewModel.initViewModel(this, mFamilyId, mRoomId);
    }

    @Override
    protected Class<AddDeviceViewModel> getViewModel() {
        return AddDeviceViewModel.class;
    }

    @Override
    protected void onDataChange(AddDeviceModel addDeviceModel) {
        // Rebinding and executing pending bindings at once pushes the changed model into the views
        // now instead of on the next frame.
        mBinding.setViewModel(viewModel);
        mBinding.executePendingBindings();
    }

    @Override
    protected void bindViewModel(ActivityAddDeviceBinding binding, AddDeviceViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initView() {
        initTopBar(R.string.add_device);
        initToastUtils();
        viewModel.setNavigation(this);
        mBinding.rvDeviceType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The type adapter is built from device type items the view model already holds, so
        // initViewModel in initData must have run first.
        deviceTypeAdapter = new DeviceTypeAdapter(viewModel.getData().getValue().getDeviceTypeItemModels(), R.layout.item_device_type, this);
        mBinding.rvDeviceType.setAdapter(deviceTypeAdapter);
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        deviceAdapter = new DeviceAdapter(R.layout.item_device, new MyOnItemClickLinstener() {
            @Override
            public void onItemClick(int position) {
                setClickDevice(position);
            }
        });
        mBinding.rvDevice.setAdapter(deviceAdapter);
        // Preselects the first category so the device list and the form are filled when the screen
        // opens.
        onItemClick(0);
    }

    @Override
    public void onItemClick(int position) {
        // The device list reloads only when singleSelect reports a change; the category's first
        // device then becomes current, which resets the form.
        if (deviceTypeAdapter.singleSelect(position)) {
            deviceAdapter.setData(deviceTypeAdapter.getItem(position).getDeviceModels());
            setClickDevice(0);
        }
    }

    @Override
    public void onAddSuccess() {
        // The screen closes right after the success toast.
        toastUtils.showSuccessWithStatus(getString(R.string.text_add_success));
        finish();
    }

    @Override
    public void toast(String s) {
        toastUtils.showErrorWithStatus(s);
    }

    @Override
    public void onAddDevice() {
        // The checks run in order and stop at the first failure with a toast: a device chosen, a
        // name entered, a host where the type needs one, then an address where it needs one.
        if (null == selectedPosition) {
            toastUtils.showErrorWithStatus(getResources().getString(R.string.select_device_type));
            return;
        }
        String deviceType = viewModel.getData().getValue().getType();
        if (StringUtil.isEmpty(viewModel.getData().getValue().getName())) {
            toastUtils.showErrorWithStatus(getString(R.string.device_name_cannot_null));
            return;
        }
        List<String> GATEWAY_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.GATEWAY_GROUP);
        List<String> HEALTH_EQUIPMENT_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.HEALTH_EQUIPMENT_GROUP);
        List<String> SMART_MIRROR_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.SMART_MIRROR_GROUP);
        List<String> MONITOR_CONTROLER_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.MONITOR_CONTROLER_GROUP);
        // The empty branch exempts wifi gateways, health equipment, smart mirrors, monitor
        // controllers, WifiWise and O3 from the host check; setClickDevice gives none of these a
        // gateway-picking dialog. Every other type needs a host id, such as one picked in that
        // dialog.
        if (deviceType.equals("WifiGateway")
                || HEALTH_EQUIPMENT_GROUP.contains(deviceType)
                || SMART_MIRROR_GROUP.contains(deviceType)
                || MONITOR_CONTROLER_GROUP.contains(deviceType)
                || deviceType.equals("WifiWise")
                || deviceType.equals("O3")) {
        } else if (StringUtil.isEmpty(viewModel.getData().getValue().getHostId())) {
            toastUtils.showErrorWithStatus(getString(R.string.host_cannot_null));
            return;
        }
        // Only a classic Gateway, health equipment and smart mirrors may go without an address;
        // for a Gateway the scan dialog fills the address with the gateway's host id.
        if (!deviceType.equals("Gateway") && !HEALTH_EQUIPMENT_GROUP.contains(deviceType) && !SMART_MIRROR_GROUP.contains(deviceType)
                && StringUtil.isEmpty(viewModel.getData().getValue().getAddress())) {
            toastUtils.showErrorWithStatus(getString(R.string.device_address_cannot_null));
            return;
        }


        Device device = new Device();
        device.setRoomId(mRoomId);
        device.setBrand("LCOCamera");
        // A camera always gets the fixed camera brand; every other type takes mDeviceBrand.
        if (deviceType.equals("Camera")) {
            device.setBrand("LCOCamera");
        } else {
            device.setBrand(mDeviceBrand);
        }
        device.setType(deviceType);
        device.setProtocol(mDeviceProtocol);
        if (deviceType.equals("Camera")) {
            // Binding a camera needs the family admin's mobile number, so without one the add
            // stops here.
            if (TextUtils.isEmpty(FamilyInfoManager.getInstance().getAdminMobile())) {
                toastUtils.showErrorWithStatus(getString(R.string.add_device_bind_fail));
                return;
            }
            // The "Safe code" field writes hostName (a scan fills it too), while the bind and the
            // add read hostId.
            viewModel.getData().getValue().setHostId(viewModel.getData().getValue().getHostName());
            //要先绑定设备 在走添加设备逻辑
            if (mNetworkType == NETWORK_TYPE_WIRE) { // 有线
                // A wired camera is bound right away; the device is added only in the bind
                // callback's onSuccess.
                bindLechangeDevice(FamilyInfoManager.getInstance().getAdminMobile());
            } else {//无线
                // A wireless camera first goes through network configuration, with the serial as
                // deviceId and the safe code (null becomes empty); a successful result runs the
                // same bind in onActivityResult.
                String deviceAddress = viewModel.getData().getValue().getAddress();
                String deviceSn = viewModel.getData().getValue().getHostId();
                if (deviceSn == null) {
                    deviceSn = "";
                }

                Intent intent = new Intent(AddDeviceActivity.this, BindWirelessLechangeActivity.class);
                intent.putExtra("deviceId", deviceAddress);
                intent.putExtra("safeCode", deviceSn);
                startActivityForResult(intent, REQ_LECHANGE_NETWORK);
            }
        } else if (deviceType.equals("AirCondition") || deviceType.equals("TV")) {
            // Air conditioners and TVs first open the brand/mode picker with the partly filled
            // Device; the add happens only when it returns RESULT_OK with data.
            Bundle b = new Bundle();
            b.putSerializable("DeviceModeActivity_device_info", device);
            Intent intent = new Intent(AddDeviceActivity.this, DeviceModeActivity.class);
            intent.putExtras(b);
            startActivityForResult(intent, REQ_SEL_BRAND);
        } else if (deviceType.equals("RelayPannel")) {
            // A relay panel is always added with one key, whatever the panel spinner showed
            // before.
            viewModel.getData().getValue().setPanelKeyNum(1);
            viewModel.doAddDevice();
        } else {
            viewModel.doAddDevice();
        }
    }


    @Override
    public void onClickOk(GatewayItemModel gatewayItemModel) {
        // A null pick from the gateway dialog leaves the form unchanged.
        if (gatewayItemModel == null) {
            return;
        }
        AddDeviceModel addDeviceModel = viewModel.getData().getValue();
        addDeviceModel.setHostId(gatewayItemModel.getHostId());
        addDeviceModel.setHostName(gatewayItemModel.getName());
        viewModel.getData().postValue(addDeviceModel);
        // With the host now set, the address scan for the current type goes on; in scanDevice's
        // default branch it resolves this gateway's local IP.
        scanDevice(addDeviceModel.getType());
    }

    private void setClickDevice(int position) {
        // Only one device can be selected, so every flag is cleared before the new one is set.
        for (DeviceModel deviceModel : deviceAdapter.getData()) {
            deviceModel.setSelected(false);
        }
        deviceAdapter.getItem(position).setSelected(true);
        deviceAdapter.notifyDataSetChanged();
        selectedPosition = position;
        // A new selection drops earlier scan results and stops any running ripple animation, so no
        // scan state carries over.
        uidList.clear();
        if (null != mBinding.rippleView) {
            mBinding.rippleView.cancelAnim();
        }
        mBinding.tvOk.setVisibility(View.VISIBLE);
        AddDeviceModel model = viewModel.getData().getValue();
        model.setType(deviceAdapter.getItem(position).getType());
        model.setName(deviceAdapter.getItem(position).getName());
        // Address and host are cleared so values found for the previous device are never sent with
        // the new one; type and name come from the chosen device.
        model.setAddress("");
        model.setHostId("");
        model.setHostName("");
        viewModel.getData().postValue(viewModel.getData().getValue());
        mDeviceModel = deviceAdapter.getItem(position);
        List<String> HEALTH_EQUIPMENT_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.HEALTH_EQUIPMENT_GROUP);
        List<String> SMART_MIRROR_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.SMART_MIRROR_GROUP);
        // Each branch sets the labels and shows or hides rows for the type; the block after the
        // chain then overrides the name and scan views for every type except Gateway, health
        // equipment and smart mirrors.
        if ("Gateway".equals(model.getType())) {
            mBinding.etDeviceName.setVisibility(View.GONE);
            mBinding.tvDeviceName.setVisibility(View.VISIBLE);
            // For a Gateway the scan button searches the local network for gateways instead of
            // scanning for a device address.
            mBinding.tvScanDevice.setVisibility(View.VISIBLE);
            mBinding.tvScanDevice.setText(R.string.scan_gateway_tip);
            mBinding.tvScanDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startProcess();
                }
            });
            mBinding.llAddress.setVisibility(View.GONE);
            mBinding.llHost.setVisibility(View.GONE);
            mBinding.tvAddress.setText(R.string.device_address);
            mBinding.tvHost.setText(R.string.the_host);
            mBinding.llNetworkWay.setVisibility(View.GONE);
            mBinding.tvChooseHostId.setVisibility(View.GONE);
        } else if (HEALTH_EQUIPMENT_GROUP.contains(model.getType())
                || SMART_MIRROR_GROUP.contains(model.getType())) {
            mBinding.etDeviceName.setVisibility(View.GONE);
            mBinding.tvDeviceName.setVisibility(View.VISIBLE);
            mBinding.tvScanDevice.setVisibility(View.GONE);
            mBinding.llAddress.setVisibility(View.GONE);
            mBinding.llHost.setVisibility(View.GONE);
            mBinding.tvAddress.setText(R.string.device_address);
            mBinding.tvHost.setText(R.string.the_host);
            mBinding.llNetworkWay.setVisibility(View.GONE);
            mBinding.tvChooseHostId.setVisibility(View.GONE);
        } else if ("Camera".equals(model.getType())) {
            // For a camera, the address row holds the serial number and the host row holds the
            // safe code; the spinner offers wired or wireless.
            mBinding.tvAddress.setText("s/n:");
            mBinding.tvHost.setText(R.string.camera_safe_code);
            mBinding.llNetworkWay.setVisibility(View.VISIBLE);
            selectSpinner(model.getType());
            mBinding.tvNetworkWay.setText(R.string.network_type);
            mBinding.llHost.setVisibility(View.VISIBLE);
        } else if ("Pannel".equals(model.getType())) {
            mBinding.tvAddress.setText(R.string.device_address);
            mBinding.tvHost.setText(R.string.the_host);
            mBinding.llNetworkWay.setVisibility(View.VISIBLE);
            // For a panel, the spinner picks the key count instead of a network type.
            selectSpinner(model.getType());
            mBinding.tvNetworkWay.setText(R.string.device_choice_brand);
            mBinding.llHost.setVisibility(View.VISIBLE);
        } else if ("Doorbell".equals(model.getType()) || "O3".equals(model.getType()) || "WifiWise".equals(model.getType()) ||
                "WifiGateway".equals(model.getType())) {
            mBinding.tvAddress.setText(R.string.device_address);
            mBinding.tvHost.setText(R.string.the_host);
            mBinding.llNetworkWay.setVisibility(View.GONE);
            mBinding.llHost.setVisibility(View.GONE);
        } else {
            mBinding.tvAddress.setText(R.string.device_address);
            mBinding.tvHost.setText(R.string.the_host);
            mBinding.llNetworkWay.setVisibility(View.GONE);
            mBinding.llHost.setVisibility(View.VISIBLE);
        }
        // The empty branch keeps the fixed name label set above for these types; every other type
        // gets an editable name and an address scan button.
        if (HEALTH_EQUIPMENT_GROUP.contains(model.getType()) || SMART_MIRROR_GROUP.contains(model.getType())
                || "Gateway".equals(model.getType())) {
        } else {
            mBinding.etDeviceName.setVisibility(View.VISIBLE);
            mBinding.tvDeviceName.setVisibility(View.GONE);
            mBinding.tvScanDevice.setVisibility(View.VISIBLE);
            mBinding.tvScanDevice.setText(R.string.scan_device_address);
            mBinding.tvScanDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is read when the button is tapped, from the model captured at
                    // selection.
                    List<String> MONITOR_CONTROLER_GROUP = Arrays.asList(DeviceType.DEVICE_GROUP.MONITOR_CONTROLER_GROUP);
                    if (MONITOR_CONTROLER_GROUP.contains(model.getType()) || model.getType().equals("WifiWise") ||
                            model.getType().equals("WifiGateway") ||
                            model.getType().equals("O3")
                            ) {
                        scanDevice(model.getType());
                    } else {
                        // Other types need a host first. The dialog lists every Gateway and
                        // WifiGateway already in the current family's rooms, and a pick lands in
                        // onClickOk, which sets the host and then scans.
                        List<FamilyInfoData.Room> rooms = FamilyInfoManager.getInstance().getCurrentFamilyInfoData().getHouse().getRooms();
                        List<GatewayItemModel> data = new ArrayList<>();
                        for (FamilyInfoData.Room room : rooms) {
                            for (FamilyInfoData.Equipment equip : room.getEquipments()) {
                                if (equip.getEquipmentType().equals("Gateway") || equip.getEquipmentType().equals("WifiGateway")) {
                                    data.add(new GatewayItemModel(equip.getName(), equip.getHostId(), false));
                                }
                            }
                        }
                        GatewayListDialog dialog = GatewayListDialog.newInstance(data);
                        dialog.setmGatewayListDialogNavigation(AddDeviceActivity.this);
                        dialog.show(AddDeviceActivity.this);
                    }
                }
            });
            mBinding.llAddress.setVisibility(View.VISIBLE);
            mBinding.tvChooseHostId.setVisibility(View.GONE);
        }
    }

    /*
     * 扫描网关
     * */
    public void startProcess() {
        // The cases fall through on purpose: a running task is cancelled, then a new task replaces
        // it or a finished one, and execution happens only from the pending case. So each task
        // object is executed at most once.
        toastUtils.showProgress(getString(R.string.bind_gateway_scanning));
        if (hostScanTask == null)
            hostScanTask = new HostScanTask();
        switch (hostScanTask.getStatus()) {
            case RUNNING:
                hostScanTask.cancel(true);
            case FINISHED:
                hostScanTask = new HostScanTask();
            case PENDING:
                hostScanTask.execute(new HostCallback() {
                    @Override
                    public void onHostCallback(GatewayInfo gatewayInfo) {

                    }

                    @Override
                    public void onFinishCallback() {
                        // The finish callback may arrive off the main thread, so the dialog is
                        // built on the UI thread from the gateways the task collected in its
                        // static list.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scanComplete(HostScanTask.gatewayInfos);
                            }
                        });
                    }
                });
                break;
        }
    }

    private void scanComplete(List<GatewayInfo> gatewayInfos) {
        if (toastUtils != null) {
            toastUtils.dismiss();
        }
        // A pick fills host id, host name, device name and address from the gateway, so a Gateway
        // is added with its host id as its address.
        GatewayListDialog dialog = GatewayListDialog.newInstance(gatewaysFilter(gatewayInfos));
        dialog.setmGatewayListDialogNavigation(new GatewayListDialogNavigation() {
            @Override
            public void onClickOk(GatewayItemModel hostId) {
                if (hostId == null) {
                    return;
                }
                AddDeviceModel addDeviceModel = viewModel.getData().getValue();
                addDeviceModel.setHostId(hostId.getHostId());
                addDeviceModel.setHostName(hostId.getName());
                addDeviceModel.setName(hostId.getName());
                addDeviceModel.setAddress(hostId.getHostId());
                viewModel.getData().postValue(addDeviceModel);
            }
        });
        dialog.show(this);
    }

    /**
     * Keeps only scanned gateways not already in the family. For example, if the family has host A
     * and the scan finds A and B, only B is listed; repeats within the scan are kept.
     */
    private List<GatewayItemModel> gatewaysFilter(List<GatewayInfo> gatewayInfos) {
        List<GatewayItemModel> data = new ArrayList<>();
        List<String> hostId = new ArrayList<>();
        List<FamilyInfoData.Room> rooms = FamilyInfoManager.getInstance().getCurrentFamilyInfoData().getHouse().getRooms();
        for (FamilyInfoData.Room room : rooms) {
            for (FamilyInfoData.Equipment equip : room.getEquipments()) {
                if (equip.getEquipmentType().equals("Gateway") || equip.getEquipmentType().equals("WifiGateway")) {
                    hostId.add(equip.getHostId());
                }
            }
        }
        for (GatewayInfo item : gatewayInfos) {
            if (!hostId.contains(item.getHostId())) {
                data.add(new GatewayItemModel(item.getHostName(), item.getHostId(), false));
            }
        }
        return data;
    }


    private void scanDevice(String deviceType) {
        if (null == selectedPosition) {
            toastUtils.showErrorWithStatus(getResources().getString(R.string.select_device_type));
            return;
        }
        // Each type finds its address in its own way; results come back through onActivityResult
        // or, in the default branch, through onGetIpAddress and onScanDeviceSuccess.
        if ("Camera".equals(deviceType)) {//监控
            Intent intent = new Intent(AddDeviceActivity.this, CaptureActivity.class);
            startActivityForResult(intent, REQ_LECHANGE_SCAN);
        } else if ("Doorbell".equals(deviceType)) {//可视门铃
            // An empty name field falls back to "Doorbell" for the binding screen.
            String deviceName = mBinding.etDeviceName.getText().toString();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = "Doorbell";
            }
            Intent i = new Intent(AddDeviceActivity.this, BindSmartDoorbellActivity.class);
            i.putExtra("deviceName", deviceName);
            startActivityForResult(i, REQ_DOOR_BELL);
        } else if ("WifiGateway".equals(deviceType) || "O3".equals(deviceType)) {//wifi网关
            Intent gatwayIntent = new Intent(AddDeviceActivity.this, BindWifiGatewayActivity.class);
            startActivityForResult(gatwayIntent, REQ_WIFI_GATEWAY);
        } else if ("WifiWise".equals(deviceType)) {
            // For WifiWise only the ripple starts; nothing else is started from here.
            mBinding.rippleView.startAnim();
        } else {
            // Other types first resolve the chosen host's IP on the local network; onGetIpAddress
            // then starts the timed scan.
            mBinding.rippleView.startAnim();
            viewModel.getIpAddress(viewModel.getData().getValue().getHostId());//获取局域网内网关ip
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_SEL_BRAND:
                // Without RESULT_OK and data no brand was chosen, so the device is not added.
                if (resultCode == RESULT_OK && data != null) {
                    viewModel.doAddDevice();
                } else {
                    toastUtils.showErrorWithStatus(getString(R.string.txt_add_device_failed_no_brand));
                }
                break;
            case REQ_LECHANGE_SCAN:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    Log.v("chin", "scan result received");
                    // The scanned text is split in two: element 0 becomes the address (serial) and
                    // element 1 the host id (safe code), which is also written into the host
                    // field.
                    String[] sn = LeChangeInstance.getInstance().getSNAndRC(result);
                    //获取到uid
                    viewModel.getData().getValue().setAddress(sn[0]);
                    viewModel.getData().getValue().setHostId(sn[1]);
                    viewModel.getData().postValue(viewModel.getData().getValue());
                    mBinding.etHostAddress.setText(sn[1]);
                }
                break;
            case REQ_LECHANGE_NETWORK:
                // Network configuration must succeed before binding; on success the wireless
                // camera is bound with the admin mobile, as in the wired case.
                if (resultCode != RESULT_OK) {//结果出错
                    toastUtils.showErrorWithStatus(R.string.camera_network_failed);
                } else {
                    bindLechangeDevice(FamilyInfoManager.getInstance().getAdminMobile());
                }
                break;
            case REQ_DOOR_BELL:
            // Doorbell and wifi gateway binding both return an "addr" that serves as both address
            // and host id; an empty or missing value leaves the form as it was.
            case REQ_WIFI_GATEWAY:
                if (data != null) {
                    String address = data.getStringExtra("addr");
                    if (!TextUtils.isEmpty(address)) {
                        viewModel.getData().getValue().setAddress(address);
                        viewModel.getData().getValue().setHostId(address);
                        viewModel.getData().postValue(viewModel.getData().getValue());
                    }
                }
                break;
        }
    }

    /**
     * The same list is cleared and refilled for each type, so the adapter keeps one backing list.
     */
    private void selectSpinner(String deviceType) {
        if (mSpinnerData == null) {
            mSpinnerData = new ArrayList<>();
        } else {
            mSpinnerData.clear();
        }
        //处理下拉列表
        switch (deviceType) {
            case "Camera":
                mSpinnerData.add(getString(R.string.network_type_wire));
                mSpinnerData.add(getString(R.string.network_type_wireless));
                // Each camera selection starts as wired, matching item 0.
                mNetworkType = NETWORK_TYPE_WIRE;
                break;
            case "Pannel":
                mSpinnerData.add(getString(R.string.device_panel_1));
                mSpinnerData.add(getString(R.string.device_panel_2));
                mSpinnerData.add(getString(R.string.device_panel_3));
                mSpinnerData.add(getString(R.string.device_panel_4));
                mSpinnerData.add(getString(R.string.device_panel_6));
                break;
        }

        // Adapter and listener are made only once; the listener checks mDeviceModel's type at
        // selection time, so one listener serves both cameras and panels.
        if (mySpinnerAdapter == null) {
            mySpinnerAdapter = new MySpinnerAdapter(this, mSpinnerData, R.layout.item_textview_center);
            mBinding.spinnerBrand.setAdapter(mySpinnerAdapter);
            mBinding.spinnerBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    switch (mDeviceModel.getType()) {
                        case "Camera":
                            // Position 0 or 1 maps straight to wired or wireless.
                            mNetworkType = pos;
                            break;
                        case "Pannel":
                            // Positions map to key counts 1, 2, 3, 4 and 6, matching the five
                            // panel entries; for example, position 4 sets six keys.
                            switch (pos) {
                                case 0:
                                    viewModel.getData().getValue().setPanelKeyNum(1);
                                    break;
                                case 1:
                                    viewModel.getData().getValue().setPanelKeyNum(2);
                                    break;
                                case 2:
                                    viewModel.getData().getValue().setPanelKeyNum(3);
                                    break;
                                case 3:
                                    viewModel.getData().getValue().setPanelKeyNum(4);
                                    break;
                                case 4:
                                    viewModel.getData().getValue().setPanelKeyNum(6);
                                    break;
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        mySpinnerAdapter.setData(mSpinnerData);
        // Every rebuild starts at the first entry.
        mBinding.spinnerBrand.setSelection(0);
    }

    private void bindLechangeDevice(String adminMobile) {
        // The address is sent as the device id and the host id as the safe code, with null
        // becoming empty. Setting isLechangeBind makes onDestroy stop the camera wifi
        // configuration and device search.
        String deviceAddress = viewModel.getData().getValue().getAddress();
        String deviceSn = viewModel.getData().getValue().getHostId();
        if (deviceSn == null) {
            deviceSn = "";
        }
        isLechangeBind = true;
        LeChangeInstance.getInstance().bindDevice(adminMobile, deviceAddress, deviceSn, new BindDeviceCallBack() {
            @Override
            public void onSuccess() {
                // A successful bind goes on to the actual add through the view model.
                try {
                    viewModel.doAddDevice();
                } catch (Exception e) {
                    //在onSuccess 做了finish操作，会出空指针错误
                }
            }

            @Override
            public void onFailed(String reason) {
                // The guards skip the UI update when no toast helper exists.
                if (toastUtils == null) {
                    return;
                }
                // An empty reason falls back to the generic bind-failure text.
                if (TextUtils.isEmpty(reason)) {
                    toastUtils.showErrorWithStatus(getString(R.string.add_device_bind_fail));
                } else {
                    toastUtils.showErrorWithStatus(reason);
                }
            }

            @Override
            public void onStatus(String reason) {
                if (toastUtils == null) {
                    return;
                }
                toastUtils.showProgress(reason);
            }
        });
    }


    //录播扫描设备
    private void startScanDevice() {
        // Scanning needs a non-mobile connection and a known gateway IP; otherwise only a hint is
        // shown. The timer then polls every 3 s for up to 60 s, about twenty scan requests.
        uidList.clear();
        if (NetUtil.isNetWorkMobileConnect(this) || StringUtil.isEmpty(NetUtil.LOCAL_CONNECTION_IP)) {
            toastUtils.showErrorWithStatus(getString(R.string.gateway_bind_hint));
        } else {
            mTimer = new MyTimer(60 * 1000, 3 * 1000);
            // The timer holds the activity only weakly, and weakReference must be set before start
            // because onTick and onFinish read it without a null check.
            mTimer.weakReference = new WeakReference<AddDeviceActivity>(this);
            mTimer.start();
        }
    }

    @Override
    public void onScanDeviceSuccess(AddDeviceData.ScanDevice deviceBean) {
        // The first device found stops the polling, so later ticks cannot overwrite it; its id and
        // its hardware and software versions fill the form.
        if (mTimer != null) {
            mTimer.cancel();
        }
        uidList.add(deviceBean.getId());
        AddDeviceModel model = viewModel.getData().getValue();
        model.setAddress(deviceBean.getId());
        model.setHardVer(deviceBean.getHardVer());
        model.setSoftVer(deviceBean.getSoftVer());
        viewModel.getData().postValue(model);
    }

    @Override
    public void onScanDeviceComplete() {
    }

    @Override
    public void onGetIpAddress(String ipAddress) {
        // The IP goes into a static field that startScanDevice and every timer tick read.
        NetUtil.LOCAL_CONNECTION_IP = ipAddress;
        startScanDevice();
    }

    @Override
    public void onNoIpAddress() {
        toastUtils.showErrorWithStatus(R.string.no_ipaddress_tip);
    }

    /**
     * Static and weakly linked, so a pending countdown does not keep a destroyed activity alive;
     * ticks after the activity is gone do nothing.
     */
    static class MyTimer extends CountDownTimer {
        private WeakReference<AddDeviceActivity> weakReference;
        private AddDeviceActivity mContext;

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            mContext = weakReference.get();
            if (mContext != null) {

                if (!TextUtils.isEmpty(NetUtil.LOCAL_CONNECTION_IP)) {
                    // While a gateway IP is known, each tick asks the view model for another
                    // address scan of the current device type.
                    mContext.viewModel.scanDeviceAddress(mContext.mDeviceModel.getType());
                } else {
                    mContext.toastUtils.showErrorWithStatus(mContext.getString(R.string.gateway_bind_hint));
                }
            }
        }

        @Override
        public void onFinish() {
            cancel();
            mContext = weakReference.get();
            if (mContext != null) {
                // If nothing was found and a toast is still showing, a hint to check the hardware
                // replaces it; the ripple stops either way.
                if (mContext.toastUtils != null && mContext.toastUtils.isShowing() &&
                        uidList.size() == 0) {
                    mContext.toastUtils.showInfoWithStatus(mContext.getString(R.string.text_please_check_hardWard));
                }
                if (mContext.mBinding.rippleView == null) {
                    return;
                }
                mContext.mBinding.rippleView.cancelAnim();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll timer and the animation so no callbacks run on the destroyed screen;
        // camera configuration and search are stopped only if a bind was started.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mBinding.rippleView != null && mBinding.rippleView.isRunning()) {
            mBinding.rippleView.cancelAnim();
        }
        if (isLechangeBind) {
            LeChangeInstance.getInstance().configWifiStop();
            LeChangeInstance.getInstance().stopSearchDevice();
        }
    }

    private void goBack() {
        // Before any device is selected, back closes at once. After that a confirm dialog appears,
        // and its one instance is dismissed before being shown again.
        if (null == selectedPosition) {
            finish();
            return;
        }
        if (null != deleteDialog) {
            deleteDialog.dismiss();
        }
        if (null == deleteDialog) {
            deleteDialog = CustomFragmentDialog.newInstanse(getString(R.string.text_prompt), getString(R.string.toast_cancel_add_devices), false);
        }
        deleteDialog.show(getSupportFragmentManager(), null);
        deleteDialog.setListener(new CustomFragmentDialog.EditComfireDialogListener() {
            @Override
            public void onConfirm(String room_str) {
                deleteDialog.dismiss();
                // Confirming while the scan animation runs only stops the animation and keeps the
                // screen open; a second confirm then closes it.
                if (mBinding.rippleView.isRunning()) {
                    mBinding.rippleView.cancelAnim();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through goBack so the confirm dialog can intercept it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }
}
