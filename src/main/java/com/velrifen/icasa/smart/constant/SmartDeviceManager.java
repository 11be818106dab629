/*
 * Keeps one process-wide set of device lists for the current family, built by update() from
 * FamilyInfoManager's rooms and equipment and emptied or dropped by clear(). update() sorts each
 * smart device into a condition list, a manual result list and a scene result list by its
 * category, and gathers each distinct room id with its name. The getters then filter those lists
 * by room and by type; an empty or null roomId means every room. update() must run before the list
 * getters, which iterate the fields directly and would meet null after clear() or before the first
 * update.
 */
package com.velrifen.icasa.smart.constant;

import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能设备
 */

public class SmartDeviceManager {

    public static SmartDeviceManager getInstance(){
        return Instance.instance;
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class Instance{
        static SmartDeviceManager instance = new SmartDeviceManager();
    }

    // 能够做条件的设备列表
    private List<SmartDevice> justList;
    // 能够手动添加结果的设备列表
    private List<SmartDevice> manualExecuteList;
    // 能够通过场景添加结果的设备列表
    private List<SmartDevice> autoExecuteList;

    // 所有的房间的id
    private List<String> roomIdList;
    // 所有的房间名
    private List<String> roomNameList;

    private SmartDeviceManager(){}

    /**
     * 清除数据
     */
    public void clear(){
        // After this the room name lookup returns an empty string, but the list getters need
        // update() first.
        justList = null;
        manualExecuteList = null;
        autoExecuteList = null;
        roomIdList = null;
        roomNameList = null;
    }

    /**
     * 更新数据
     */
    public void update(){
        // Existing lists are cleared rather than replaced, so references handed out earlier by
        // getJustList, getRoomIdList or getRoomNameList see the refreshed contents.
        if(justList == null){
            justList = new ArrayList<>();
        }else {
            justList.clear();
        }
        if(manualExecuteList == null){
            manualExecuteList = new ArrayList<>();
        }else {
            manualExecuteList.clear();
        }
        if(autoExecuteList == null){
            autoExecuteList = new ArrayList<>();
        }else {
            autoExecuteList.clear();
        }
        if(roomIdList == null){
            roomIdList = new ArrayList<>();
        }else {
            roomIdList.clear();
        }
        if(roomNameList == null){
            roomNameList = new ArrayList<>();
        }else {
            roomNameList.clear();
        }
        // 找到当前的家庭信息
        FamilyInfoData mCurrentFamilyInfo = FamilyInfoManager.getInstance().getCurrentFamilyInfoData();
        // Without a current family, house or room list, all five lists stay empty rather than
        // null.
        if (mCurrentFamilyInfo == null || mCurrentFamilyInfo.getHouse() == null || mCurrentFamilyInfo.getHouse().getRooms() == null) {
            return;
        }
        List<FamilyInfoData.Room> rooms = mCurrentFamilyInfo.getHouse().getRooms();
        for (FamilyInfoData.Room room : rooms) {
            // 设备为空了跳过
            if (room.getEquipments() == null) {
                // A room whose equipment list is null is skipped entirely, so its id never enters
                // roomIdList; a room with an empty list is still recorded.
                continue;
            }
            for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                // 不是智能设备的话，跳过
                if (!SmartDevice.isSmartDevice(equipment.getEquipmentType())) {
                    continue;
                }
                // 添加设备
                SmartDevice sd = SmartDevice.from(equipment.getEquipmentType(), equipment.getName(), equipment.getAddress(), room.getId(), room.getName(), equipment.getHostId());

                // CATEGORY_ALL goes into all three lists, JUST into the condition list only,
                // AUTO_EXECUTE into the scene list only, and the default category into both result
                // lists.
                if(sd.getCategory() == SmartDevice.CATEGORY_ALL){
                    justList.add(sd);
                    manualExecuteList.add(sd);
                    autoExecuteList.add(sd);
                }else if(sd.getCategory() == SmartDevice.CATEGORY_JUST){
                    justList.add(sd);
                }else if(sd.getCategory() == SmartDevice.CATEGORY_AUTO_EXECUTE) {
                    autoExecuteList.add(sd);
                }else {
                    manualExecuteList.add(sd);
                    autoExecuteList.add(sd);
                }
            }
            // Ids are deduplicated, and the name is added in the same step, so index i of both
            // lists always describes the same room.
            if(!roomIdList.contains (room.getId())){
                roomIdList.add(room.getId());
                roomNameList.add(room.getName());
            }
        }
        // 修改默认房间为最后一个
        for(int i=0; i<roomIdList.size(); i++){
            if(roomIdList.get(i).equals("0")){
                roomNameList.remove(i);
                roomNameList.add(StringUtil.getString(R.string.default_room));
                roomIdList.add(roomIdList.remove(i));
                break;
            }
        }
    }

    /**
     * 获取用做条件的列表
     */
    public List<SmartDevice> getJustList(String roomId){
        if(!TextUtils.isEmpty(roomId)){
            List<SmartDevice> tempList = new ArrayList<>();
            for(SmartDevice temp : justList){
                if(temp.getRoomId().equals(roomId)){
                    tempList.add(temp);
                }
            }
            return tempList;
        }else {
            // Returns the internal list itself, not a copy, so changes made by the caller alter
            // the manager's state.
            return justList;
        }
    }

    /**
     * 获取用做条件并且过滤掉部分设备的列表
     */
    public List<SmartDevice> getJustFilterList(String roomId) {
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : justList){
            // The type filter applies before the room check, so filtered types are left out even
            // when roomId is empty.
            if(!SmartDevice.isJustFilterDevice(temp.getType())){
                if(!TextUtils.isEmpty(roomId)){
                    if(temp.getRoomId().equals(roomId)){
                        tempList.add(temp);
                    }
                }else {
                    tempList.add(temp);
                }
            }
        }
        return tempList;
    }

    /**
     * 获取能够手动添加结果的设备列表
     */
    public List<SmartDevice> getManualExecuteList(String roomId) {
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : manualExecuteList){
            // RaySensor is dropped from results here and in getAutoExecuteList.
            if(!SmartDevice.isResultFilterDevice(temp.getType())){
                if(!TextUtils.isEmpty(roomId)){
                    if(temp.getRoomId().equals(roomId)){
                        tempList.add(temp);
                    }
                }else {
                    tempList.add(temp);
                }
            }
        }
        return tempList;
    }

    /**
     * 获取能够通过场景添加结果的列表
     */
    public List<SmartDevice> getAutoExecuteList(String roomId) {
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : autoExecuteList){
            if(!SmartDevice.isResultFilterDevice(temp.getType())){
                if(!TextUtils.isEmpty(roomId)){
                    if(temp.getRoomId().equals(roomId)){
                        tempList.add(temp);
                    }
                }else {
                    tempList.add(temp);
                }
            }
        }
        return tempList;
    }

    /**
     * 获取调验光面板执行的设备
     */
    public List<SmartDevice> getLightAdjustPanelExecuteList(String roomId){
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : autoExecuteList){
            boolean hasRoom = false;
            // Takes scene-result devices whose type is in the ray sensor result list, without the
            // RaySensor filter the other result getters apply.
            if(SmartDevice.isRaySensorResult(temp.getType())){
                if(TextUtils.isEmpty(roomId)){
                    hasRoom = true;
                }else {
                    if(temp.getRoomId().equals(roomId)){
                        hasRoom = true;
                    }
                }
            }
            if(hasRoom){
                tempList.add(temp);
            }
        }
        return tempList;
    }

    /**
     * 获取调验光面板作为条件
     */
    public List<SmartDevice> getLightAdjustPanelJustList(String roomId){
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : justList){
            boolean hasRoom = false;
            // LightAdjustPannel is CATEGORY_ALL, so it is always present in justList to match
            // here.
            if(temp.getType().equals("LightAdjustPannel")){
                if(TextUtils.isEmpty(roomId)){
                    hasRoom = true;
                }else {
                    if(temp.getRoomId().equals(roomId)){
                        hasRoom = true;
                    }
                }
            }
            if(hasRoom){
                tempList.add(temp);
            }
        }
        return tempList;
    }

    /**
     * 获取灯执行的列表
     */
    public List<SmartDevice> getLightExecuteList(String roomId){
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : autoExecuteList){
            // RelayPannel is added to the three light types; as CATEGORY_ALL it is in
            // autoExecuteList.
            if(SmartDevice.isLightCategory(temp.getType()) || temp.getType().equals("RelayPannel")){
                boolean hasRoom = false;
                if(TextUtils.isEmpty(roomId)){
                    hasRoom = true;
                }else {
                    if(temp.getRoomId().equals(roomId)){
                        hasRoom = true;
                    }
                }
                if(hasRoom){
                    tempList.add(temp);
                }
            }
        }
        return tempList;
    }

    /**
     * 窗帘执行的列表
     */
    public List<SmartDevice> getCurtainExecuteList(String roomId){
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : autoExecuteList){
            // "Curtain" is in no category list, so it defaults to manual and scene results and is
            // found in autoExecuteList.
            if(temp.getType().equals("Curtain")){
                boolean hasRoom = false;
                if(TextUtils.isEmpty(roomId)){
                    hasRoom = true;
                }else {
                    if(temp.getRoomId().equals(roomId)){
                        hasRoom = true;
                    }
                }
                if(hasRoom){
                    tempList.add(temp);
                }
            }
        }
        return tempList;
    }
    /**
     * 窗帘开关作为条件
     */
    public List<SmartDevice> getCurtainJustList(String roomId){
        List<SmartDevice> tempList = new ArrayList<>();
        for(SmartDevice temp : justList){
            // Both curtain switch types are CATEGORY_JUST, so only justList holds them.
            if(temp.getType().equals("CurtainSwitch") || temp.getType().equals("CurtainSwitch2")){
                boolean hasRoom = false;
                if(TextUtils.isEmpty(roomId)){
                    hasRoom = true;
                }else {
                    if(temp.getRoomId().equals(roomId)){
                        hasRoom = true;
                    }
                }
                if(hasRoom){
                    tempList.add(temp);
                }
            }
        }
        return tempList;
    }


    /**
     * 获取所有房间id
     */
    public List<String> getRoomIdList(){
        // The live internal list, null before the first update or after clear; the room id "0", if
        // any, sits last.
        return roomIdList;
    }

    /**
     * 获取所有房间名称
     */
    public List<String> getRoomNameList(){
        return roomNameList;
    }

    /**
     * 根据房间id获取房间名称
     */
    public String getRoomNameWithRoomId(String roomId){
        // Relies on update keeping ids and names index-aligned; for example after the reorder, "0"
        // returns the default room name, and an unknown id returns an empty string.
        if(roomId == null || roomIdList == null || roomNameList == null){
            return "";
        }

        for(int i=0; i<roomIdList.size(); i++){
            if(roomIdList.get(i).equals(roomId)){
                return roomNameList.get(i);
            }
        }
        return "";
    }
}
