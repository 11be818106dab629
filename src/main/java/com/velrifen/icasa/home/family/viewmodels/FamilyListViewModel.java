/*
 * Supplies the list of the user's families (houses) to its screen. The list is refreshed through
 * the shared FamilyListManager, turned into one model per house and published through LiveData,
 * while createFamily adds a new family and then reloads the list. initViewModel must be called
 * before getData or getFamilyList, because both rely on the list it creates.
 */
package com.velrifen.icasa.home.family.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.home.family.datas.FamilyAddData;
import com.velrifen.icasa.home.family.datas.FamilyListData;
import com.velrifen.icasa.home.family.models.FamilyListModel;
import com.velrifen.icasa.home.family.navigations.FamilyListNavigation;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FamilyListViewModel extends AndroidViewModel {

    private List<FamilyListModel> model;
    private MutableLiveData<List<FamilyListModel>> data;
    private FamilyListNavigation navigation;

    public FamilyListViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
    }

    public MutableLiveData<List<FamilyListModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setNavigation(FamilyListNavigation navigation) {
        this.navigation = navigation;
    }

    public void getFamilyList() {
        // The manager calls updateFamilyData back with the fetched data; nothing is returned here.
        FamilyListManager.getInstance().update(this::updateFamilyData);
    }

    private void updateFamilyData(FamilyListData data) {
        if (data == null || data.getHouses() == null) {
            return;
        }
        // A null response or a null house list keeps the previous rows; otherwise the list is
        // rebuilt from scratch, one model per house, in the order received.
        model.clear();
        for (FamilyListData.House house : data.getHouses()) {
            model.add(FamilyListModel.from(house.getHouseId(), house.getHouseName(), house.getHouseAdress(), house.getRoomSize(), house.getEquipmentSize()));
        }
        // postValue lets this callback deliver from any thread, and observers receive the same
        // list instance on the main thread.
        getData().postValue(model);
    }

    public void createFamily() {
        // A new family is created with the localized default name and an empty address, then the
        // whole list is fetched again so it appears.
        FamilyAddData.Request.request(StringUtil.getString(R.string.my_family), "", new FamilyAddData.Response<FamilyAddData>() {
            @Override
            protected void onSuccessRsp(FamilyAddData data) {
                getFamilyList();
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.toast(0, errorMsg);
            }
        });
    }
}
