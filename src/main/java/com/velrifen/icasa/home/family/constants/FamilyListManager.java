/*
 * Caches the account's family list as a singleton and fetches it from the server, writing each
 * received list to the local HouseDao table before keeping it. It also offers name lookups by
 * house id. transform switches FamilyInfoManager to the family at a list position and then clears
 * the LeChangeInstance data.
 */
package com.velrifen.icasa.home.family.constants;

import com.velrifen.icasa.db.HouseDao;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.home.family.datas.FamilyListData;

/**
 * 家庭列表管理类
 */
public class FamilyListManager {
    private FamilyListData data;

    private static class Instance {
        static FamilyListManager instance = new FamilyListManager();
    }

    public static FamilyListManager getInstance() {
        return Instance.instance;
    }

    public FamilyListData get() {
        // With no cached list, a fetch is started with no listener. The value returned is whatever
        // is held at return, which stays null unless the response has already been stored.
        if (data == null) {
            update(null);
        }
        return data;
    }

    public int getSize() {
        if (data == null || data.getHouses() == null) {
            return 0;
        }
        return data.getHouses().size();
    }

    public void set(FamilyListData data) {
        this.data = data;
    }

    public String getName(String familyId) {
        if (data != null && data.getHouses() != null) {
            for (FamilyListData.House house : data.getHouses()) {
                // Returns the first matching house name, or an empty string when the id is unknown
                // or no list is held.
                if (house.getHouseId().equals(familyId)) {
                    return house.getHouseName();
                }
            }
        }
        return "";
    }

    public void update() {
        update(null);
    }

    public void update(FamilyListUpdateListener listener) {
        FamilyListData.Request.request(new FamilyListData.Response<FamilyListData>() {
            @Override
            protected void onSuccessRsp(FamilyListData data) {
                //第一步：保存在本地数据库中他有多少个家庭
                /**
                 * 先从服务器获取家庭列表  根据家庭列表依次保存到本地
                 */

                if (data==null||data.getHouses()==null) return;

                // A null response, or one without houses, is dropped before this point, so the
                // database, cache and listener are left unchanged.
                HouseDao.getInstance().updateHouseTable(data.getHouses());

                set(data);

                if (listener != null) {
                    listener.onUpdate(data);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
            }
        });
    }

    public void transform(int position) {
        // Positions past the end are ignored. The switch has no listener, so its result reaches
        // only FamilyInfoManager's data and, if it has subscribers, EventBus.
        if (data != null && data.getHouses() != null && position < data.getHouses().size()) {
            FamilyInfoManager.getInstance().switchFamily(data.getHouses().get(position).getHouseId(), null);
            LeChangeInstance.getInstance().clearData();

        }
    }

    public interface FamilyListUpdateListener {
        void onUpdate(FamilyListData data);
    }
}
