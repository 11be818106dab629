/*
 * Collects smart entries from every host of the current family, sorts them into manual, automatic
 * and device lists, and hands them to a Navigation callback. getSmartList resets the counters and
 * caches, then sends one request per host. Each success parses the JSON, filters out bad entries,
 * routes each entry to a converter by which field it has, and publishes clones of the caches.
 * Automatic entries that carry a reaction are buffered and merged, and they move into the caches
 * only once every host has answered, whether it succeeded or failed. getCachedSmartList
 * republishes the caches without a request until clear or clearData drops them.
 */
package com.velrifen.icasa.smart.constant;

import android.text.TextUtils;
import android.util.Log;

import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.datas.SmartListData;
import com.velrifen.icasa.smart.datas.SmartManualData;
import com.velrifen.icasa.smart.datas.SmartPanelData;
import com.velrifen.icasa.smart.datas.SmartRaySensorData;
import com.velrifen.icasa.utils.CloneUtil;
import com.velrifen.icasa.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmartListManager {
    /**
     * Running count of entries dropped while parsing or converting. Only getSmartList resets it,
     * and it is only logged or toasted.
     */
    private int invalidDataNum;
    /**
     * Published lists that the getters return. After each response they are replaced with clones
     * of the matching cached lists.
     */
    private List<SmartData> manualSmartDatas;
    private List<SmartData> autoSmartDatas;
    private List<SmartData> deviceSmartDatas;

    /**
     * Caches filled across host responses. getSmartList creates them, and clear and clearData drop
     * them.
     */
    private List<SmartData> manualCachedSmartDatas;
    private List<SmartData> autoCachedSmartDatas;
    /**
     * Automatic entries that carry a reaction are held here. Entries with an equal reaction are
     * folded into the first one until all hosts have answered.
     */
    private List<SmartData> autoSmartTmpDatas;  // 自动智能缓冲
    private List<SmartData> deviceCachedSmartDatas;

    /**
     * Holder idiom: the singleton is built the first time getInstance touches this class.
     */
    private static class Instance {
        static SmartListManager instance = new SmartListManager();
    }

    public static SmartListManager getInstance() {
        return Instance.instance;
    }

    public List<SmartData> getManualSmartDatas() {
        return manualSmartDatas;
    }

    public List<SmartData> getAutoSmartDatas() {
        return autoSmartDatas;
    }

    public List<SmartData> getDeviceSmartDatas() {
        return deviceSmartDatas;
    }

    public boolean isManualSmartExist() {
        return (manualSmartDatas != null && manualSmartDatas.size() > 0);
    }

    /**
     * Builds one summary per published manual entry from its manual host id, mode id and name.
     * Returns an empty list if nothing has been published yet.
     */
    public List<SmartAutoManualData> getManualSmartList() {
        List<SmartAutoManualData> list = new ArrayList<>();
        if (manualSmartDatas != null) {
            for (SmartData smartData : manualSmartDatas) {
                SmartAutoManualData data = new SmartAutoManualData();
                data.setHostId(smartData.getManualHostId());
                data.setModeId(smartData.getModeId());
                data.setModeName(smartData.getName());
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Flattens the mode ids of every published automatic entry into one list. Each entry's
     * getModeIds must be non-null.
     */
    public List<SmartAutoManualData> getAutoSmartList() {
        List<SmartAutoManualData> list = new ArrayList<>();
        if (autoSmartDatas != null) {
            for (SmartData smartData : autoSmartDatas) {
                if (smartData.getModeIds().size() > 0) {
                    list.addAll(smartData.getModeIds());
                }
            }
        }
        return list;
    }

    /**
     * Drops only the caches and the reaction buffer. The published lists stay, so the getters
     * still return the last data, but isCached turns false.
     */
    public void clear() {
        manualCachedSmartDatas = null;
        autoCachedSmartDatas = null;
        autoSmartTmpDatas = null;
        deviceCachedSmartDatas = null;
    }

    public void clearData() {
        manualCachedSmartDatas = null;
        autoCachedSmartDatas = null;
        autoSmartTmpDatas = null;
        deviceCachedSmartDatas = null;

        manualSmartDatas = null;
        autoSmartDatas = null;
        deviceSmartDatas = null;
    }

    /**
     * True only after getSmartList has built all three caches and before they are cleared. The
     * reaction buffer is not checked.
     */
    public boolean isCached() {
        return (manualCachedSmartDatas != null && autoCachedSmartDatas != null && deviceCachedSmartDatas != null);
    }

    /**
     * Republishes clones of the caches and always reports them as complete. A null navigation
     * leaves the published lists unchanged.
     */
    public void getCachedSmartList(Navigation navigation) {
        if (navigation != null) {
            manualSmartDatas = CloneUtil.clone(manualCachedSmartDatas);
            autoSmartDatas = CloneUtil.clone(autoCachedSmartDatas);
            deviceSmartDatas = CloneUtil.clone(deviceCachedSmartDatas);
            navigation.onDataReceived(manualSmartDatas, autoSmartDatas, deviceSmartDatas, true);
        }
    }

    /**
     * Number of hosts asked in the current round and number of answers counted so far, successes
     * and failures alike. isAllDataReceived compares the two.
     */
    private int hostDataTotalNum;
    private int hostDataReceivedNum;

    /**
     * Starts a full refresh. With no hosts the callback gets three empty lists marked complete,
     * and no field changes.
     */
    public void getSmartList(Navigation navigation) {
        List<String> hostIdList = FamilyInfoManager.getInstance().getHostIdList();
        hostDataTotalNum = hostIdList.size();

        if (hostDataTotalNum == 0) {
            navigation.onDataReceived(new ArrayList<SmartData>(), new ArrayList<SmartData>(), new ArrayList<SmartData>(), true);
            return;
        }

        // These must be reset before any request goes out, because every response appends to the
        // caches and reads the counters.
        hostDataReceivedNum = 0;
        invalidDataNum = 0;

        manualCachedSmartDatas = new ArrayList<>();
        autoCachedSmartDatas = new ArrayList<>();
        autoSmartTmpDatas = new ArrayList<>();
        deviceCachedSmartDatas = new ArrayList<>();

        // Requests are asynchronous, so answers can arrive in any order. Each answer publishes the
        // caches as they stand at that moment.
        for (String hostId : hostIdList) {
            getSmartList(hostId, navigation);
        }
    }

    private void getSmartList(String hostId, final Navigation navigation) {
        Log.v("chin", "getSmartList hostId = " + hostId);
        SmartListData.Request.request(hostId, new SmartListData.Response<JsonElement>() {
            @Override
            protected void onSuccessRsp(JsonElement jsonElement) {
                // Counted before parsing, so the isAllDataReceived check inside dataTransfer
                // already includes this answer.
                hostDataReceivedNum++;
                List<SmartListData> list = new ArrayList<>();

                JsonElement modeArray = null;
                String hostId = null;
                // The first key of the response object is taken as the host id and its value as
                // the entry array. For example, {"h1":[...]} gives hostId "h1". If the first key
                // is "ret", nothing is parsed, but an empty list still goes through dataTransfer,
                // so the callback still fires.
                Map.Entry<String, JsonElement> next = jsonElement.getAsJsonObject().entrySet().iterator().next();
                if (!next.getKey().equals("ret")) {
                    modeArray = next.getValue();
                    hostId = next.getKey();
                }

                if (modeArray != null && modeArray.isJsonArray()) {
                    for (int i = 0; i < modeArray.getAsJsonArray().size(); i++) {
                        try {
                            // Each element is parsed on its own. A parse error or a failed
                            // validity check counts as invalid and skips only that element.
                            Gson gson = new Gson();
                            SmartListData data = gson.fromJson(modeArray.getAsJsonArray().get(i).toString(), SmartListData.class);

                            if (!isSmartDataValid(data)) {
                                invalidDataNum++;
                                continue;
                            }
                            // An entry without its own host id takes the key it was listed under.
                            if (TextUtils.isEmpty(data.getHostId())) {
                                data.setHostId(hostId);
                            }
                            list.add(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            invalidDataNum++;
                            continue;
                        }
                        // Reached only after the add, so the last element is the entry just
                        // parsed.
                        Log.v("chin", "智能名字: " + list.get(list.size() - 1).getName());
                    }
                }

                dataTransfer(list, navigation);

                if (invalidDataNum > 0) {
                    Log.v("chin", "smart invalidDataNum = " + invalidDataNum);
                }
            }

            @Override
            protected void onFail(String throwMsg) {  // 一个主机数据获取失败，不影响其他主机的数据
                // A failed host still counts as answered. If it was the last one, the final merge
                // still runs, and the callback gets whatever the other hosts supplied.
                hostDataReceivedNum++;

                mergeAutoDataReaction();
                manualSmartDatas = CloneUtil.clone(manualCachedSmartDatas);
                autoSmartDatas = CloneUtil.clone(autoCachedSmartDatas);
                deviceSmartDatas = CloneUtil.clone(deviceCachedSmartDatas);
                navigation.onDataReceived(manualSmartDatas, autoSmartDatas, deviceSmartDatas, isAllDataReceived());
                ToastHelper.showShortMsg(throwMsg);
            }
        });
    }

    /**
     * Picks a converter by the first non-null field, in this order: modecfg goes to panel,
     * linkLightSensor to ray, devicelist to manual, and anything else to automatic. An entry with
     * both modecfg and devicelist is handled as a panel only.
     */
    private void dataTransfer(List<SmartListData> list, Navigation navigation) {
        for (SmartListData data : list) {
            if (data.getModecfg() != null) {
                panelDataTransfer(data);
            } else if (data.getLinkLightSensor() != null) {
                rayDataTransfer(data);
            } else if (data.getDevicelist() != null) {
                manualDataTransfer(data);
            } else {
                autoDataTransfer(data);
            }
        }

        // Does nothing until the last host has answered; then it appends the buffered automatic
        // entries to the caches.
        mergeAutoDataReaction();
        // With a null navigation the caches still fill, but the published lists are not refreshed.
        if (navigation != null) {
            manualSmartDatas = CloneUtil.clone(manualCachedSmartDatas);
            autoSmartDatas = CloneUtil.clone(autoCachedSmartDatas);
            deviceSmartDatas = CloneUtil.clone(deviceCachedSmartDatas);
            navigation.onDataReceived(manualSmartDatas, autoSmartDatas, deviceSmartDatas, isAllDataReceived());
        }
    }

    /**
     * Uses only the first entry of the modecfg map. Its key becomes the condition state, and its
     * value supplies the entry name, mode id and mode name. The result has one condition for the
     * panel device and one mode id, and it always goes to the device cache.
     */
    private void panelDataTransfer(SmartListData data) {
        SmartData smartData = new SmartData();
        SmartPanelData.ModeCfg modeCfg = data.getModecfg().values().iterator().next();
        smartData.setKeyId(data.getKeyId());
        smartData.setName(modeCfg.getConfigName());

        SmartConditionData condition = new SmartConditionData();
        smartData.getCondition().add(condition);

        SmartConditionValueData value = new SmartConditionValueData();
        value.setState(data.getModecfg().keySet().iterator().next());
        condition.setValue(value);

        condition.setHostId(data.getHostId());
        condition.setAddr(data.getAddr());
        condition.setRoomname(data.getRoomname());
        condition.setRoomId(data.getRoomId());
        condition.setType(data.getType());
        condition.setDevicename(data.getName());

        List<SmartAutoManualData> modeIds = new ArrayList<>();
        SmartAutoManualData modeId = new SmartAutoManualData();
        modeId.setHostId(data.getHostId());
        modeId.setModeId(modeCfg.getModeId());
        modeId.setModeName(modeCfg.getModeName());
        modeIds.add(modeId);

        smartData.setModeIds(modeIds);
        deviceCachedSmartDatas.add(smartData);
    }

    /**
     * Turns the entry's own device into a result that carries its state. The linked light sensor
     * becomes the condition.
     */
    private void rayDataTransfer(SmartListData data) {
        SmartData smartData = new SmartData();
        smartData.setKeyId(data.getKeyId());
        // A missing or null configName leaves the name null so the device name is used below.
        smartData.setName(data.getConfigName() != null && !data.getConfigName().isJsonNull() ? data.getConfigName().getAsString() : null);

        if (smartData.getName() == null) {
            smartData.setName(data.getName()); // 如果智能名称为空，则将设备名称作为智能名字
        }

        SmartConditionData result = new SmartConditionData();
        smartData.getResult().add(result);

        SmartConditionValueData value = new SmartConditionValueData();
        value.setState(data.getState());
        result.setValue(value);

        result.setHostId(data.getHostId());
        result.setAddr(data.getAddr());
        result.setRoomname(data.getRoomname());
        result.setRoomId(data.getRoomId());
        result.setType(data.getType());
        result.setDevicename(data.getName());

        SmartRaySensorData.LinkLightSensor linkLightSensor = data.getLinkLightSensor();
        // The entry is kept only when the sensor has both a status and a prop. Otherwise it is
        // counted invalid and dropped.
        if (linkLightSensor != null && linkLightSensor.getDeviceStatus() != null && linkLightSensor.getDeviceProp() != null) {
            SmartConditionData condition = new SmartConditionData();
            smartData.getCondition().add(condition);

            condition.setHostId(linkLightSensor.getDeviceStatus().getHostId());
            condition.setType(linkLightSensor.getDeviceStatus().getType());
            condition.setAddr(linkLightSensor.getDeviceStatus().getAddr());
            condition.setDevicename(linkLightSensor.getDeviceStatus().getName());
            condition.setRoomId(linkLightSensor.getDeviceProp().getRoomId());
            condition.setRoomname(linkLightSensor.getDeviceProp().getRoomname());

            // An optional linked switch adds a second result. Only the first non-null of link1,
            // link2 and link3 is stored, in state, state2 or state3. For example, link1 null and
            // link2 = 1 sets state2 to "1".
            SmartRaySensorData.LinkOnlyOneSwitch linkOnlyOneSwitch = data.getLinkOnlyOneSwitch();
            if (linkOnlyOneSwitch != null) {
                SmartConditionData switchCondition = new SmartConditionData();
                smartData.getResult().add(switchCondition);

                switchCondition.setHostId(linkOnlyOneSwitch.getDeviceStatus().getHostId());
                switchCondition.setType(linkOnlyOneSwitch.getDeviceStatus().getType());
                switchCondition.setAddr(linkOnlyOneSwitch.getDeviceStatus().getAddr());
                switchCondition.setDevicename(linkOnlyOneSwitch.getDeviceStatus().getName());
                switchCondition.setRoomId(linkOnlyOneSwitch.getDeviceProp().getRoomId());
                switchCondition.setRoomname(linkOnlyOneSwitch.getDeviceProp().getRoomname());

                SmartConditionValueData switchValue = new SmartConditionValueData();
                switchCondition.setValue(switchValue);

                if (linkOnlyOneSwitch.getDeviceStatus().getLinked().getLink1() != null) {
                    switchValue.setState(String.valueOf(linkOnlyOneSwitch.getDeviceStatus().getLinked().getLink1()));
                } else if (linkOnlyOneSwitch.getDeviceStatus().getLinked().getLink2() != null) {
                    switchValue.setState2(String.valueOf(linkOnlyOneSwitch.getDeviceStatus().getLinked().getLink2()));
                } else if (linkOnlyOneSwitch.getDeviceStatus().getLinked().getLink3() != null) {
                    switchValue.setState3(String.valueOf(linkOnlyOneSwitch.getDeviceStatus().getLinked().getLink3()));
                }
            }

            deviceCachedSmartDatas.add(smartData);
        } else {
            invalidDataNum++;
        }
    }

    /**
     * Each device under each host key of devicelist becomes a result, and the device's host id
     * falls back to that key.
     */
    private void manualDataTransfer(SmartListData data) {
        SmartData smartData = new SmartData();
        smartData.setName(data.getName());
        smartData.setModeId(data.getModeId());
        smartData.setHostId(data.getHostId());
        smartData.setTimestamp(data.getTimestamp());

        for (Map.Entry<String, List<SmartManualData.ModeDevice>> modeDevice : data.getDevicelist().entrySet()) {
            for (SmartManualData.ModeDevice device : modeDevice.getValue()) {
                SmartConditionData condition = new SmartConditionData();
                condition.setHostId(device.getHostId() != null ? device.getHostId() : modeDevice.getKey());
                condition.setRoomname(device.getRoomName());
                condition.setRoomId(device.getRoomId());
                condition.setDevicename(device.getDevicename());
                condition.setAddr(device.getDeviceAddr());
                condition.setType(device.getDevicetype());
                condition.setValue(device.getParams());
                smartData.getResult().add(condition);
            }
        }

        // Kept only with a modeId and at least one result.
        if (!isManualSmartDataValid(smartData)) {
            invalidDataNum++;
            return;
        }
        manualCachedSmartDatas.add(smartData);
    }

    /**
     * Copies the scalar fields. Trigger time and task timestamp are copied only when the type is
     * "delay".
     */
    private void autoDataTransfer(SmartListData data) {
        SmartData smartData = new SmartData();
        smartData.setReaction(data.getReaction());
        smartData.setName(data.getName());
        smartData.setId(data.getId());
        smartData.setModeIds(data.getTaskModeId());
        smartData.setOn(data.getOn());
        smartData.setType(data.getType());
        smartData.setRepeat(data.getRepeat());
        smartData.setAllHostId(data.getAllHostId());
        if ((smartData.getType() != null && smartData.getType().equals("delay"))) {
            smartData.setRepeatOnce(data.getTriggerTime());
            smartData.setTaskTimeStamp(data.getTaskTimeStamp());
        }
        smartData.setEffectiveTime(data.getEffectiveTime());
        smartData.setConditionStatus(data.getConditionStatus());

        // The condition and result maps are keyed by host id. Items without their own host id take
        // the key and are updated in place before being collected.
        if (data.getCondition() != null) {
            List<SmartConditionData> conditionList = new ArrayList<>();
            for (Map.Entry<String, List<SmartConditionData>> entry : data.getCondition().entrySet()) {
                for (SmartConditionData condition : entry.getValue()) {
                    if (condition.getHostId() == null) {
                        condition.setHostId(entry.getKey());
                    }
                    conditionList.add(condition);
                }
            }
            smartData.setCondition(conditionList);
        }

        if (data.getResult() != null) {
            List<SmartConditionData> resultList = new ArrayList<>();
            for (Map.Entry<String, List<SmartConditionData>> entry : data.getResult().entrySet()) {
                for (SmartConditionData result : entry.getValue()) {
                    if (result.getHostId() == null) {
                        result.setHostId(entry.getKey());
                    }
                    resultList.add(result);
                }
            }
            smartData.setResult(resultList);
        }

        // autoDataReaction returns true only for an empty reaction. Entries with a reaction are
        // buffered and skip validation here; mergeAutoDataReaction checks them later.
        if (autoDataReaction(smartData)) {  // 过滤自动智能，合并 Reaction 相同的自动智能
            if (!isAutoSmartDataValid(smartData)) {
                invalidDataNum++;
                return;
            }
            // An entry is filed as a device smart entry when its identifier or its first condition
            // type marks a light relay, a curtain switch or a dimmer panel. All other entries go
            // to the automatic cache.
            if (isLightCondition(smartData) || isCurtainCondition(smartData) || isLightAdjustPanel(smartData)) {
                deviceCachedSmartDatas.add(smartData);
            } else {
                autoCachedSmartDatas.add(smartData);
            }
        }
    }

    /**
     * 自动智能的条件是灯，则归为设备智能
     */
    private boolean isLightCondition(SmartData smartData) {
        if (smartData.getIdentifier() != null && smartData.getIdentifier().equals("identifier_lightBoundLight")) {
            return true;
        }
        // Assumes the first condition has a non-null type; otherwise equals throws.
        return smartData.getCondition().size() > 0 && smartData.getCondition().get(0).getType().equals("RelayPannel");
    }

    /**
     * 自动智能的条件是窗帘开关，则归为设备智能
     */
    private boolean isCurtainCondition(SmartData smartData) {
        if (smartData.getIdentifier() != null && smartData.getIdentifier().equals("identifier_curtainSwitchBoundCurtain")) {
            return true;
        }
        return smartData.getCondition().size() > 0 && (smartData.getCondition().get(0).getType().equals("CurtainSwitch") || smartData.getCondition().get(0).getType().equals("CurtainSwitch2"));
    }

    /**
     * 自动智能的条件是调光面板，则归为设备智能
     */
    private boolean isLightAdjustPanel(SmartData smartData) {
        if (smartData.getIdentifier() != null && smartData.getIdentifier().equals("identifier_lightAdjustPannelBound")) {
            return true;
        }
        return smartData.getCondition().size() > 0 && smartData.getCondition().get(0).getType().equals("LightAdjustPannel");
    }

    /**
     * 通过解析服务器数据，对数据做筛选，将异常和不合法数据过滤调
     * 解析服务器数据，但是名字缺失，设为不合法数据，不显示在列表
     */
    private boolean isSmartDataValid(SmartListData data) {
        // The name is required. After that, any one of id, modeId, linkLightSensor or modecfg is
        // enough.
        if (data.getName() == null) {
            return false;
        }
        if (data.getId() != null || data.getModeId() != null) {
            return true;
        }
        if (data.getLinkLightSensor() != null) {
            return true;
        }
        if (data.getModecfg() != null) {
            return true;
        }
        return false;
    }

    /**
     * .modeId和.result均为必须有的才有效
     */
    private boolean isManualSmartDataValid(SmartData smartData) {
        return smartData.getModeId() != null && smartData.getResult().size() != 0;
    }

    /**
     * Result 和 modeIds 至少有一个，且需要条件或定时
     */
    private boolean isAutoSmartDataValid(SmartData smartData) {
        // isTime counts as a trigger in place of a condition. For example, no results, one mode
        // id, no conditions and isTime true is valid.
        return (smartData.getResult().size() != 0 || smartData.getModeIds().size() != 0) && (smartData.getCondition().size() != 0 || smartData.isTime());
    }

    /**
     * Searches the buffer for the first entry with the same reaction; that entry absorbs this
     * one's conditions, results and mode ids. Otherwise this entry is buffered. For example, two
     * entries with reaction "r1" and one condition each become one buffered entry with two
     * conditions and the first entry's name. Returns false whenever a reaction is present.
     */
    private boolean autoDataReaction(SmartData smartData) {
        if (TextUtils.isEmpty(smartData.getReaction())) {
            return true;
        }
        boolean isMerged = false;
        for (SmartData data : autoSmartTmpDatas) {
            if (data.getReaction().equals(smartData.getReaction())) {
                isMerged = true;
                for (SmartConditionData condition : smartData.getCondition()) {
                    data.getCondition().add(condition);
                }
                for (SmartConditionData result : smartData.getResult()) {
                    data.getResult().add(result);
                }
                for (SmartAutoManualData modeId : smartData.getModeIds()) {
                    data.getModeIds().add(modeId);
                }
                break;
            }
        }
        if (!isMerged) {
            autoSmartTmpDatas.add(smartData
            );
            Log.v("chin", "smart merge name = " + smartData.getName() + ", reaction = " + smartData.getReaction());
        }
        return false;
    }

    /**
     * Runs only when answers have reached the host total. Validity is checked on the merged
     * entries, so parts that pass only together are kept.
     */
    private void mergeAutoDataReaction() {
        if (!isAllDataReceived()) {
            return;
        }

        for (SmartData smartData : autoSmartTmpDatas) {
            if (!isAutoSmartDataValid(smartData)) {
                continue;
            }

            if (isLightCondition(smartData) || isCurtainCondition(smartData) || isLightAdjustPanel(smartData)) {
                deviceCachedSmartDatas.add(smartData);
            } else {
                autoCachedSmartDatas.add(smartData);
            }
            Log.v("chin", "smart do merge name = " + smartData.getName() + ", reaction = " + smartData.getReaction());
        }
    }

    /**
     * Uses >= rather than ==, so extra answers beyond the total still count as complete.
     */
    private boolean isAllDataReceived() {
        return hostDataReceivedNum >= hostDataTotalNum;
    }

    /**
     * Refreshes one host. The response must be an array of objects keyed by host id, and objects
     * whose first key is "ret" are skipped. Counters and caches are not reset, so entries are
     * appended to the caches getSmartList built, and those caches must exist.
     */
    public void getSmartListOfHost(String hostId, final Navigation navigation) {
        SmartListData.Request.request(hostId, new SmartListData.Response<JsonElement>() {
            @Override
            protected void onSuccessRsp(JsonElement houseArray) {
                List<SmartListData> list = new ArrayList<>();

                if (houseArray.isJsonArray()) {
                    for (int i = 0; i < houseArray.getAsJsonArray().size(); i++) {
                        JsonElement modeArray = null;
                        Map.Entry<String, JsonElement> next = houseArray.getAsJsonArray().get(i).getAsJsonObject().entrySet().iterator().next();
                        if (!next.getKey().equals("ret")) {
                            modeArray = next.getValue();
                        } else {
                            continue;
                        }
                        if (modeArray != null && modeArray.isJsonArray()) {
                            for (int j = 0; j < modeArray.getAsJsonArray().size(); j++) {
                                try {

                                    Gson gson = new Gson();
                                    SmartListData data = gson.fromJson(modeArray.getAsJsonArray().get(j).toString(), SmartListData.class);

                                    if (data.getName() == null) {
                                        invalidDataNum++;
                                        continue;
                                    }
                                    // Stricter than isSmartDataValid: a linkLightSensor or a
                                    // modecfg alone does not qualify here.
                                    if (data.getId() == null && data.getModeId() == null) {  // 能解析服务器数据，但是 id 和 modeId 均缺失，设为不合法数据，不显示在列表
                                        invalidDataNum++;
                                        continue;
                                    }
                                    if (data.getDevicelist() == null && data.getResult() == null && data.getTaskModeId() == null) {  // 能解析服务器数据，但是执行设备缺失，设为不合法数据，不显示在列表
                                        invalidDataNum++;
                                        continue;
                                    }
                                    list.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    invalidDataNum++;
                                    continue;
                                }
                                Log.v("chin", "智能名字: " + list.get(list.size() - 1).getName());
                            }
                        }
                    }
                }

                dataTransfer(list, navigation);

                // The count is the running total since getSmartList last reset it.
                if (invalidDataNum > 0) {
                    ToastHelper.showShortMsg(invalidDataNum + "条错误数据");
                }
            }

            @Override
            protected void onFail(String throwMsg) {
                // On failure this path only toasts; the callback is not called.
                ToastHelper.showShortMsg(throwMsg);
            }
        });
    }

    /**
     * isAllDataReceived is false for the updates that arrive before every host of a getSmartList
     * round has answered.
     */
    public interface Navigation {
        void onDataReceived(List<SmartData> manualSmartDatas, List<SmartData> autoSmartDatas, List<SmartData> deviceSmartDatas, boolean isAllDataReceived);
    }
}
