/*
 * Drives the add-device screen: initViewModel loads the form model and records the target family
 * and room, doAddDevice sends the registration request, and scanDeviceAddress and getIpAddress
 * look up device details. Every result goes to the AddDeviceNavigation given through
 * setNavigation, which must be set before any request returns because each callback uses it
 * directly. initViewModel must run before doAddDevice, since the form fields are read from the
 * model it creates.
 */
package com.velrifen.icasa.home.device.viewmodels;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.home.device.data.AddDeviceData;
import com.velrifen.icasa.home.device.models.AddDeviceModel;
import com.velrifen.icasa.home.device.navigations.AddDeviceNavigation;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.ToastHelper;
import com.velrifen.icasa.utils.net.NetUtil;

import java.util.List;

public class AddDeviceViewModel extends BaseViewModel<AddDeviceModel> {
    /**
     * Family and room that the device is added to; they are set only by initViewModel and sent
     * unchanged with the add request.
     */
    private String familyId;
    private String roomId;
    private AddDeviceNavigation navigation;

    public void setNavigation(AddDeviceNavigation navigation) {
        this.navigation = navigation;
    }

    public AddDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(Context context, String familyId, String roomId) {
        model = AddDeviceModel.from(context.getApplicationContext());
        this.familyId = familyId;
        this.roomId = roomId;
        // Publishes the new model so that observers of the base view model's data can bind the
        // form to it.
        getData().postValue(model);
    }

    public void addDevice() {
        navigation.onAddDevice();
    }

    public void doAddDevice() {
        String address = model.getAddress();
        String name = model.getName();
        String type = model.getType();
        String hostId = model.getHostId();

        // For a camera, the camera helper rewrites the entered address using the host id before
        // the device id is built.
        if(type.equals("Camera")){
            address = LeChangeInstance.getInstance().generateAddress(address, hostId);
        }

        // CAC devices get a prefixed, upper-cased id, so address "ab12" becomes "CAC_AB12". Every
        // other type uses the address as it is, including an address already rewritten for a
        // camera.
        String deviceId = type.equals("CAC") ? "CAC_" + address.toUpperCase() : address;
        AddDeviceData.Request.request(familyId, roomId, deviceId, name, type,
                hostId, model.getSoftVer(), model.getHardVer(), model.getPanelKeyNum(),
                new AddDeviceData.Response<AddDeviceData>() {
                    // Both success forms, with a parsed body or with only a message, count as a
                    // completed add.
                    @Override
                    protected void onSuccessRsp(AddDeviceData data) {
                        navigation.onAddSuccess();
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        navigation.onAddSuccess();
                    }

                    @Override
                    protected void onFail(String msg) {
                        navigation.toast(msg);
                    }
                });
    }

    public void scanDeviceAddress(String hostId){
        // Scanning needs a local connection address. Without one, a tip is shown and no request is
        // sent.
        if (StringUtil.isEmpty(NetUtil.LOCAL_CONNECTION_IP)) {
            ToastHelper.showShortMsg(R.string.add_device_no_hostid_tip);
            return;
        }

        AddDeviceData.Request.scanDevice(hostId, new AddDeviceData.Response<List<AddDeviceData.ScanDevice>>() {
            @Override
            protected void onSuccessRsp(List<AddDeviceData.ScanDevice> scanDeviceList) {
                // Only the first scanned device is reported, and only when the list is non-empty.
                // An empty list, a failure or a plain message produce no callback.
                if (scanDeviceList != null && scanDeviceList.size() > 0) {
                    navigation.onScanDeviceSuccess(scanDeviceList.get(0));
                }
            }

            @Override
            protected void onFail(String msg) {

            }

            @Override
            protected void onSuccess(String msg) {

            }
        });
    }

    public void getIpAddress(String mac){
        AddDeviceData.Request.getIpAddress(mac ,new AddDeviceData.Response<List<AddDeviceData.IpAddress>>(){

            @Override
            protected void onSuccessRsp(List<AddDeviceData.IpAddress> ipAddresses) {
                // Only the first entry counts. If its IP is empty, its message is shown as a
                // toast; if the list is missing or empty, the navigation is told that no address
                // was found.
                if(null != ipAddresses && ipAddresses.size()>0){
                    if (StringUtil.isEmpty(ipAddresses.get(0).getIpAddress())) {
                        navigation.toast(ipAddresses.get(0).getMsg());
                    }else{
                        navigation.onGetIpAddress(ipAddresses.get(0).getIpAddress());
                    }
                }else{
                    navigation.onNoIpAddress();
                }
            }

            @Override
            protected void onSuccess(String msg) {
                navigation.toast(msg);
            }

            @Override
            protected void onFail(String msg) {
                navigation.toast(msg);
            }
        } );
    }
}
