/*
 * Holds the current family's house data as a process-wide singleton, answers lookups on its rooms,
 * devices and gateways, and keeps it fresh by merging server responses into it. Registering a
 * subscriber starts a full fetch, and the first subscriber also starts a timer; unregistering the
 * last one stops the timer. Each full fetch is followed by one request per gateway. Every response
 * goes through dataHandling, which merges it with rebuildData, notifies the pending one-shot
 * listeners and posts the data on the default EventBus. Full fetches may add, update and delete
 * rooms and devices, while per-gateway responses may only add and update them.
 */
package com.velrifen.icasa.home.family.constants;

import android.text.TextUtils;
import android.util.Log;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭信息管理类
 */
public class FamilyInfoManager {
    /**
     * The live family data. rebuildData edits its rooms and devices in place, so references handed
     * out by getCurrentFamilyInfoData see later merges. It is null until the first response
     * arrives, and again after clearData.
     */
    private FamilyInfoData data;
    /**
     * The number of objects currently registered through register. switchFamily only posts to
     * EventBus and refreshes gateways when this is above zero.
     */
    private int count = 0;

    private static final int SECONDS = 60;
    /**
     * The delay before the timer starts, in seconds. setDelayStartMillis receives seconds × 1000,
     * which is 60 × 1000 = 60,000.
     */
    private int seconds = SECONDS;
    private CountDownTimer timer;

    /**
     * Listeners notified by the next dataHandling call and then removed.
     */
    private List<FamilyInfoUpdateListener> listeners = new ArrayList<>();

    private FamilyInfoManager() {
    }

    /**
     * A holder class, so the singleton is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class Instance {
        static FamilyInfoManager instance = new FamilyInfoManager();
    }

    public static FamilyInfoManager getInstance() {
        return FamilyInfoManager.Instance.instance;
    }


    /**
     * 清除数据
     */
    public void clearData() {
        // After this, the next merged response replaces the data wholesale, because rebuildData
        // overwrites whenever data is null.
        data = null;
    }

    /**
     * 获取当前家庭ID
     */
    public String getCurrentFamilyId() {
        if (data == null || data.getHouse() == null) {
            return "";
        }
        return data.getHouse().getId();
    }

    /**
     * 当前家庭ID比较
     */
    public boolean isCurrentFamilyId(String familyId) {
        // A null or empty id is never treated as current, even when no family is loaded and
        // getCurrentFamilyId returns an empty string.
        if (TextUtils.isEmpty(familyId)) {
            return false;
        }
        return getCurrentFamilyId().equals(familyId);
    }

    /**
     * 获取当前家庭名称
     */
    public String getCurrentFamilyName() {
        if (data == null || data.getHouse() == null) {
            return "";
        }
        return data.getHouse().getName();
    }

    /**
     * 获取当前家庭地址
     */
    public String getCurrentFamilyAddress() {
        if (data == null || data.getHouse() == null) {
            return "";
        }
        return data.getHouse().getAddress();
    }

    /**
     * 用于获取管理员账号
     */
    public String getAdminMobile() {
        if (data != null && data.getHouse() != null) {
            // Returns the mobile of the first member whose admin flag is 1. An empty string means
            // there is no data or no such member.
            for (FamilyInfoData.Member member : data.getHouse().getMembers()) {
                if (member.getAdmin() == 1) {
                    return member.getMobile();
                }
            }
        }
        return "";
    }

    /**
     * 通过设备地址获取设备信息
     */
    public FamilyInfoData.Equipment getEquipmentWithAddr(String addr) {
        // Scans every room's devices in order and returns the first device whose address equals
        // addr, or null when none matches.
        if (data != null && data.getHouse() != null && data.getHouse().getRooms() != null) {
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (room.getEquipments() != null) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        if (equipment.getAddress().equals(addr)) {
                            return equipment;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过房间ID获取房间名
     */
    public String getRoomNameWithRoomId(String roomId) {
        if (roomId != null && data != null && data.getHouse() != null && data.getHouse().getRooms() != null) {
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (room.getId().equals(roomId)) {
                    return room.getName();
                }
            }
        }
        return "";
    }

    /**
     * 获取网关ID 列表
     */
    public List<String> getHostIdList() {
        List<String> hostIdList = new ArrayList<>();
        if (data != null && data.getHouse() != null && data.getHouse().getRooms() != null) {
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (room.getEquipments() != null) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        // Both gateway types count. A host id found on several gateways is added
                        // once per device, so duplicates are kept.
                        if (equipment.getEquipmentType().equals("Gateway") || equipment.getEquipmentType().equals("WifiGateway")) {
                            hostIdList.add(equipment.getHostId());
                        }
                    }
                }
            }
        }
        return hostIdList;
    }


    public boolean isLechangeExist() {
        return isLechangeExist(data);
    }

    /**
     * 判断是否存在摄像头设备
     */
    public boolean isLechangeExist(FamilyInfoData data) {
        // This takes any family data, so a caller can test a response that was never stored, such
        // as one from getInfo(familyId, listener). It returns true on the first device typed
        // Camera.
        if (data != null && data.getHouse() != null && data.getHouse().getRooms() != null) {
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (room.getEquipments() != null) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        if (equipment.getEquipmentType().equals("Camera")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取网关名称通过网关ID
     */
    public String getHostNameWithHostId(String hostId) {
        if (hostId != null && data != null && data.getHouse() != null && data.getHouse().getRooms() != null) {
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (room.getEquipments() != null) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        // Only gateway-typed devices match, so an ordinary device that shares the
                        // host id is never named here.
                        if ((equipment.getEquipmentType().equals("Gateway") || equipment.getEquipmentType().equals("WifiGateway")) && equipment.getHostId().equals(hostId)) {
                            return equipment.getName();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 根据gateway 的id 判断这个gateway 下面有没有绑定设备
     */
    public boolean isHostBindWithDevice(String hostId) {

        if (hostId != null && data != null && data.getHouse() != null && data.getHouse().getRooms() != null) {
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (room.getEquipments() != null) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        // Gateways themselves are excluded, so a gateway with no other devices on
                        // it yields false. Devices with an empty host id are skipped.
                        if (!equipment.getEquipmentType().equals("Gateway")
                                && !equipment.getEquipmentType().equals("WifiGateway")
                                && !TextUtils.isEmpty(equipment.getHostId()) && equipment.getHostId().equals(hostId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取当前家庭信息数据
     */
    public FamilyInfoData getCurrentFamilyInfoData() {
        return data;
    }

    /**
     * 切换家庭信息数据
     */
    public void switchFamily(String familyId, FamilyInfoUpdateListener listener) {
        // With no data loaded the current id is empty, so any other id sends a request.
        if (getCurrentFamilyId().equals(familyId)) {//相同家庭无需切换
            return;
        }
        // On failure nothing changes: the stored data stays and the listener is not called.
        FamilyInfoData.Request.update(familyId, new FamilyInfoData.Response<FamilyInfoData>() {
            @Override
            protected void onSuccessRsp(FamilyInfoData data) {
                // Replaces the stored data outright, without rebuildData's merge and without
                // notifying the pending listeners list.
                FamilyInfoManager.getInstance().data = data;
                Log.v("chin", "current family id = " + getCurrentFamilyId() + ", name = " + getCurrentFamilyName());
                if (listener != null) {
                    listener.onUpdate(data);
                }
                if (count > 0) {//切换家庭时，有ui监听，此刻加载级联设备数据
                    EventBus.getDefault().post(data);
                    // Refreshes each gateway of the new family; because data was just replaced,
                    // getHostIdList reads the new family's gateways.
                    doUpdate(true);//加载级联设备列表
                }
            }

            @Override
            protected void onFail(String errorMsg) {
            }

        });
    }

    /**
     * 注册更新
     */
    public void register(Object object) {
        // Calls must be paired with unregister for the same object. The first registration creates
        // the timer and later ones reuse it.
        count++;
        EventBus.getDefault().register(object);
        // Every registration starts a full fetch, which in turn refreshes each gateway once it
        // succeeds.
        doUpdate(false);
        if (timer == null) {
            // Each tick runs only a per-gateway refresh. Full fetches, and so room and device
            // deletions, come only from register, getInfo(false) or the first fetch after
            // clearData.
            timer = new CountDownTimer(0, SECONDS * 1000) {
                @Override
                public void onTick(long l) {
                    doUpdate(true);
                }

                @Override
                public void onFinish() {
                }
            };
            timer.setDelayStartMillis(seconds * 1000);
            timer.start();
        }
    }

    /**
     * 取消注册更新
     */
    public void unregister(Object object) {
        count--;
        EventBus.getDefault().unregister(object);
        // The timer is stopped only when the count reaches zero, so refreshing continues while any
        // subscriber remains; the next register creates a new timer.
        if (count == 0 && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 强制刷新
     */
    public void getInfo(boolean showLoading) {
        // true runs only the per-gateway refresh; false runs a full fetch and then the per-gateway
        // refresh.
        doUpdate(showLoading);
    }

    /**
     * 根据家庭ID获取家庭信息，不保存到本地
     */
    public void getInfo(String familyId, FamilyInfoUpdateListener listener) {
        // The listener is called directly, so it must not be null. The result is not merged,
        // stored or posted, and failures are dropped without a callback.
        FamilyInfoData.Request.request(familyId, new FamilyInfoData.Response<FamilyInfoData>() {
            @Override
            protected void onSuccessRsp(FamilyInfoData data) {
                listener.onUpdate(data);
            }

            @Override
            protected void onFail(String errorMsg) {
            }

        });
    }

    private void doUpdate(boolean showLoading) {
        // true：按每个网关ID分别请求；false：请求整个家庭数据
        if (showLoading) {
            // Gateway ids come from the data as it stands now; with no data or no gateways, no
            // request is made.
            List<String> hostIdList = getHostIdList();
            for (String host : hostIdList) {
                FamilyInfoData.Request.requestByHostId(host, new FamilyInfoData.Response<FamilyInfoData>() {
                    @Override
                    protected void onSuccessRsp(FamilyInfoData familyInfoData) {
                        // Each gateway's response is merged separately as it arrives, in whatever
                        // order the responses come back.
                        dataHandling(familyInfoData, showLoading);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                    }
                });
            }
        } else {
            FamilyInfoData.Request.request(showLoading, new FamilyInfoData.Response<FamilyInfoData>() {
                @Override
                protected void onSuccessRsp(FamilyInfoData data) {
                    dataHandling(data, showLoading);
                    // This runs after the merge, so the gateway list is taken from the freshly
                    // fetched family.
                    doUpdate(true);//获取第1批数据后，继续获取剩余级联所有设备在线数据
                }

                @Override
                protected void onFail(String errorMsg) {
                }

            });
        }

    }


    /**
     * Synchronized so that dataHandling calls never merge into the shared data at the same time.
     */
    private synchronized void dataHandling(FamilyInfoData data, boolean showLoading) {
        rebuildData(data, showLoading);
        Log.v("chin", "current family id = " + getCurrentFamilyId() + ", name = " + getCurrentFamilyName());
        for (FamilyInfoUpdateListener listener : listeners) {
            listener.onUpdate(this.data);
        }
        listeners.clear();
        // Posted after every merge, whether it came from a full fetch or a single gateway, so
        // subscribers get one event per response.
        EventBus.getDefault().post(this.data);
    }

    /**
     * 将新数据合并到本地数据；家庭不同或本地无数据时直接覆盖，
     * showLoading 为 false 时删除新数据中已不存在的房间和设备
     */
    private void rebuildData(FamilyInfoData newData, boolean showLoading) {

        // If any piece is missing on either side there is nothing to merge, and newData replaces
        // the stored data, even for a per-gateway response.
        if (data == null || data.getHouse() == null || data.getHouse().getRooms() == null || newData.getHouse() == null) {
            data = newData;
            return;
        }
        if (!data.getHouse().getId().equals(newData.getHouse().getId())) {
            // A per-gateway response for another family is stale and is ignored.
            if (!showLoading) {
                data = newData;
            }
            return;
        }
        // A house without a room list has nothing to merge; only a full fetch may clear the rooms.
        if (newData.getHouse().getRooms() == null) {
            if (!showLoading) {
                data = newData;
            }
            return;
        }

        // Walks backward so that removing room i does not shift rooms not yet visited. Example for
        // a full fetch: local [A, B] and server [B, C]; i=1 updates B, i=0 drops A, then the add
        // loop appends C, giving [B, C]. A per-gateway response with the same rooms keeps A,
        // giving [A, B, C].
        for (int i = data.getHouse().getRooms().size() - 1; i >= 0; i--) {//更新本地旧数据 条件：根据房间ID查询
            FamilyInfoData.Room oldRoom = data.getHouse().getRooms().get(i);
            FamilyInfoData.Room newRoom = null;
            for (FamilyInfoData.Room room : newData.getHouse().getRooms()) {
                if (oldRoom.getId().equals(room.getId())) {//当本地旧数据房间与服务器数据房间ID一致时
                    newRoom = room;
                    break;
                }
            }
            if (newRoom != null) {
                oldRoom.setName(newRoom.getName());
                oldRoom.setRoomType(newRoom.getRoomType());
                // A local room with no device list takes the server's list as is, and that list
                // may itself be null.
                if (oldRoom.getEquipments() == null) {
                    oldRoom.setEquipments(newRoom.getEquipments());
                } else if (newRoom.getEquipments() == null) {
                    // Only a full fetch may delete devices.
                    if (!showLoading) {
                        oldRoom.setEquipments(null);
                    }
                } else {
                    // Same backward walk for devices; the new room's equipment list is non-null
                    // here.
                    for (int j = oldRoom.getEquipments().size() - 1; j >= 0; j--) {//更新本地旧数据 条件：根据设备ID查询
                        FamilyInfoData.Equipment oldEquipment = oldRoom.getEquipments().get(j);
                        FamilyInfoData.Equipment newEquipment = null;
                        for (FamilyInfoData.Equipment equipment : newRoom.getEquipments()) {
                            if (oldEquipment.getId().equals(equipment.getId())) {
                                newEquipment = equipment;
                                break;
                            }
                        }
                        if (newEquipment != null) {//当本地旧数据设备与服务器数据设备ID一致时
                            oldEquipment.setName(newEquipment.getName());
                            // When the server device has no offline value, only its name is
                            // copied. Otherwise offline, extra and both versions are copied
                            // together.
                            if (newEquipment.getOffline() != null) {
                                oldEquipment.setOffline(newEquipment.getOffline());
                                oldEquipment.setExtra(newEquipment.getExtra());
                                oldEquipment.setHardwareVer(newEquipment.getHardwareVer());
                                oldEquipment.setSoftwareVer(newEquipment.getSoftwareVer());
                            }
                        } else {//当旧数据设备ID不在服务器设备ID列表时，删除旧数据
                            if (!showLoading) {
                                oldRoom.getEquipments().remove(j);
                            }
                        }
                    }
                    // This runs after the removals above. Each server device whose id is not
                    // present locally is appended at the end, and existing devices keep their
                    // order.
                    for (FamilyInfoData.Equipment newEquipment : newRoom.getEquipments()) {//新增新数据设备
                        boolean isAdded = false;
                        for (FamilyInfoData.Equipment equipment : oldRoom.getEquipments()) {
                            if (newEquipment.getId().equals(equipment.getId())) {
                                isAdded = true;
                            }
                        }
                        if (!isAdded) {
                            oldRoom.getEquipments().add(newEquipment);
                        }
                    }
                }
            } else {//当本地旧数据房间不在服务器房间ID列表时，删除旧数据
                if (!showLoading) {
                    data.getHouse().getRooms().remove(i);
                }
            }
        }
        // New rooms go to the end of the local list; rooms already present keep their position and
        // their object identity.
        for (FamilyInfoData.Room newRoom : newData.getHouse().getRooms()) {//新增新数据房间
            boolean isAdded = false;
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                if (newRoom.getId().equals(room.getId())) {
                    isAdded = true;
                }
            }
            if (!isAdded) {
                data.getHouse().getRooms().add(newRoom);
            }
        }
    }

    private void exchangeData(FamilyInfoData oldData, FamilyInfoData newData) {
        for (FamilyInfoData.Room newRoom : newData.getHouse().getRooms()) {
            if (newRoom.getEquipments() != null) {
                for (FamilyInfoData.Equipment newEquipment : newRoom.getEquipments()) {
                    for (FamilyInfoData.Room oldRoom : oldData.getHouse().getRooms()) {
                        if (oldRoom.getEquipments() != null) {
                            boolean skip = false;
                            for (FamilyInfoData.Equipment oldEquipment : oldRoom.getEquipments()) {
                                if (newEquipment.getId().equals(oldEquipment.getId())) {
                                    newEquipment.setOffline(oldEquipment.getOffline());
                                    newEquipment.setExtra(oldEquipment.getExtra());
                                    newEquipment.setHardwareVer(oldEquipment.getHardwareVer());
                                    newEquipment.setSoftwareVer(oldEquipment.getSoftwareVer());
                                    skip = true;
                                    break;
                                }
                            }
                            if (skip) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isDataOfflineExist(FamilyInfoData data) {
        boolean result = false;
        for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
            // 只检查第一个有设备的房间中的第一个设备
            if (room.getEquipments() != null && !room.getEquipments().isEmpty()) {
                result = room.getEquipments().get(0).getOffline() != null;
                break;
            }
        }
        return result;
    }

    /**
     * Receives one family data result from switchFamily, from getInfo(familyId, listener) or from
     * the pending listeners list.
     */
    public interface FamilyInfoUpdateListener {
        void onUpdate(FamilyInfoData data);
    }
}
