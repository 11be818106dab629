/*
 * Builds the list of devices the user can pick when adding a device to the SmartData being edited
 * in SmartStateManager. update takes a source list from SmartDeviceManager, chosen by whether the
 * add screen is in condition or execute mode and by the kind of scene. For some scenes it then
 * drops devices that sit on another host. After that it drops devices already used in the scene's
 * conditions or results, while lights and panels may be reused a limited number of times. The
 * devices that survive go into smartDevices and their display rows into model, index for index,
 * and getData publishes the rows. initViewModel must run before update or getData, because it
 * creates both lists.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartDeviceManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartAddModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartAddViewModel extends AndroidViewModel {

    /**
     * Display rows built from smartDevices in the same order, so one row position indexes both
     * lists.
     */
    private List<SmartAddModel> model;
    /**
     * Devices that passed every filter in the last update.
     */
    private List<SmartDevice> smartDevices;
    /**
     * Created lazily by getData. Until then, update refills model without notifying anyone.
     */
    private MutableLiveData<List<SmartAddModel>> data;

    public SmartAddViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Both lists are created once here and then cleared and refilled by each update. The first
     * update passes no filter.
     */
    public void initViewModel() {
        model = new ArrayList<>();
        smartDevices = new ArrayList<>();
        update(null);
    }

    /**
     * The filter string is passed unchanged to whichever SmartDeviceManager list getter is chosen.
     */
    public void update(String filter) {
        model.clear();
        smartDevices.clear();
        List<SmartDevice> list;
        //addState等于0为条件，不等于0为执行
        if (SmartStateManager.getInstance().getAddUiState().getDevice() == 0) {
            // In light, curtain-switch and adjust-light-panel scenes, the condition-side list is
            // cut down to one host by filterDiffDeviceWithCondition.
            if (SmartStateManager.getInstance().isLightCondition()) {
                list = SmartDeviceManager.getInstance().getLightExecuteList(filter);
                list = filterDiffDeviceWithCondition(list);
            } else if (SmartStateManager.getInstance().isCurtainSwitchCondition()) {
                list = SmartDeviceManager.getInstance().getCurtainJustList(filter);
                list = filterDiffDeviceWithCondition(list);
            } else if (SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
                list = SmartDeviceManager.getInstance().getLightAdjustPanelJustList(filter);
                list = filterDiffDeviceWithCondition(list);
            } else if (SmartStateManager.getInstance().getSmartData().getResult().size() > 0) {


                list = SmartDeviceManager.getInstance().getJustFilterList(filter);
            } else {

                list = SmartDeviceManager.getInstance().getJustList(filter);
            }
        } else {
            // The execute side checks for a curtain switch before a light, the reverse of the
            // condition side. So when both flags are set, the curtain list is used here.
            if (SmartStateManager.getInstance().isCurtainSwitchCondition()) {
                list = SmartDeviceManager.getInstance().getCurtainExecuteList(filter);
                list = filterDiffDeviceWithCondition(list);
            } else if (SmartStateManager.getInstance().isLightCondition()) {
                list = SmartDeviceManager.getInstance().getLightExecuteList(filter);
                list = filterDiffDeviceWithCondition(list);
            } else if (SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
                list = SmartDeviceManager.getInstance().getLightAdjustPanelExecuteList(filter);
                // Adjust-light-panel scenes pass their execute list through
                // filterRaySensorExecuteList instead of the plain host filter.
                list = filterRaySensorExecuteList(list);
            } else if (SmartStateManager.getInstance().isManualCondition()) {
                list = SmartDeviceManager.getInstance().getManualExecuteList(filter);
            } else {
                list = SmartDeviceManager.getInstance().getAutoExecuteList(filter);

            }
        }
        // These maps count how many condition and result entries point at each device: Light2
        // entries go in lightMap, Light3 and RelayPannel entries in pannelMap. HashMap compares
        // the SmartDevice keys through their equals and hashCode.
        Map<SmartDevice, Integer> lightMap = new HashMap<>();
        Map<SmartDevice, Integer> pannelMap = new HashMap<>();

        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        for (SmartDevice smartDevice : list) {
            // the last matching entry decides whether the device is already in use
            boolean isExist = false;
            for (SmartConditionData conditionData : smartData.getCondition()) {
                if (smartDevice.getDeviceAddr().equals(conditionData.getAddr())) {
                    int size;
                    Integer integer;
                    if (conditionData.getType().equals("Light2")) {
                        integer = lightMap.get(smartDevice);
                        size = integer == null ? 1 : integer + 1;
                        lightMap.put(smartDevice, size);
                        isExist = false;
                    } else if (conditionData.getType().equals("Light3") || conditionData.getType().equals("RelayPannel")) {
                        integer = pannelMap.get(smartDevice);
                        size = integer == null ? 1 : integer + 1;
                        pannelMap.put(smartDevice, size);
                        isExist = false;
                    } else {
                        isExist = true;
                    }
                }
            }
            // Results are scanned after conditions, so a matching result entry overrides the flag
            // that the condition loop left.
            for (SmartConditionData conditionData : smartData.getResult()) {
                if (smartDevice.getDeviceAddr().equals(conditionData.getAddr())) {
                    int size;
                    Integer integer;
                    if (conditionData.getType().equals("Light2")) {
                        integer = lightMap.get(smartDevice);
                        size = integer == null ? 1 : integer + 1;
                        lightMap.put(smartDevice, size);
                        isExist = false;
                    } else if (conditionData.getType().equals("Light3") || conditionData.getType().equals("RelayPannel")) {
                        integer = pannelMap.get(smartDevice);
                        size = integer == null ? 1 : integer + 1;
                        pannelMap.put(smartDevice, size);
                        isExist = false;
                    } else {
                        isExist = true;
                    }
                }
            }
            // Counted light and panel devices are still added here. The loops below remove the
            // ones used too often.
            if (!isExist) {
                smartDevices.add(smartDevice);
            }
        }

        // A Light2 device referenced twice, for example once in conditions and once in results,
        // reaches 2 and is removed. With a single reference it stays selectable.
        for (Map.Entry<SmartDevice, Integer> entry : lightMap.entrySet()) {
            if (entry.getValue() >= 2) {
                smartDevices.remove(entry.getKey());
            }
        }

        // Panels have a higher limit: a Light3 or RelayPannel device is removed only at 3
        // references, so a device used twice is still listed.
        for (Map.Entry<SmartDevice, Integer> entry : pannelMap.entrySet()) {
            if (entry.getValue() >= 3) {
                smartDevices.remove(entry.getKey());
            }
        }

        // The rows are built after the removals, so model and smartDevices have the same length
        // and order.
        for (SmartDevice smartDevice : smartDevices) {
            model.add(SmartAddModel.from(smartDevice.getType(), smartDevice.getDeviceName(),
                    smartDevice.getRoomName()));
        }
        // Observers are told about the change only once getData has created data.
        if (data != null) {
            data.setValue(model);
        }

    }

    /**
     * The first call seeds the LiveData with the current model list. Later calls return the same
     * instance, which update keeps current.
     */
    public MutableLiveData<List<SmartAddModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    /**
     * Returns the internal list, which the next update clears and refills.
     */
    public List<SmartDevice> getSmartDevices() {
        return smartDevices;
    }


    //条件场景支持同主机的设备
    private List<SmartDevice> filterDiffDeviceWithCondition(List<SmartDevice> list) {
        // Works in place on the list it is given and returns that same list.
        if (list.size() == 0) {
            return list;
        }
        // With no conditions there is no host to compare against, so every device is kept.
        if (SmartStateManager.getInstance().getSmartData().getCondition().size() == 0) {
            return list;
        }
        // The first condition's host stands for the whole scene, and devices on any other host are
        // removed. The loop runs backwards so that a removal does not shift indices it has not yet
        // visited.
        String hostId = SmartStateManager.getInstance().getSmartData().getCondition().get(0).getHostId();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).getHostId().equals(hostId)) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * If any result is already a light-category or RelayPannel device, this removes every device
     * of those kinds. If any result is a RaySensor, it removes every RaySensor. It then keeps only
     * devices on the first condition's host.
     */
    private List<SmartDevice> filterRaySensorExecuteList(List<SmartDevice> list) {
        if (list.size() == 0) {
            return list;
        }
        for (SmartConditionData conditionData : SmartStateManager.getInstance().getSmartData().getResult()) {
            if (SmartDevice.isLightCategory(conditionData.getType()) || conditionData.getType().equals("RelayPannel")) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (SmartDevice.isLightCategory(list.get(i).getType()) || list.get(i).getType().equals("RelayPannel")) {
                        list.remove(i);
                    }
                }
            }
            if (conditionData.getType().equals("RaySensor")) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getType().equals("RaySensor")) {
                        list.remove(i);
                    }
                }
            }
        }
        // Requires at least one condition, since get(0) throws IndexOutOfBoundsException when the
        // condition list is empty.
        String hostId = SmartStateManager.getInstance().getSmartData().getCondition().get(0).getHostId();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).getHostId().equals(hostId)) {
                list.remove(i);
            }
        }
        return list;
    }


}
