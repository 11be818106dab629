/*
 * Builds the family picker's list from the family list cached in FamilyListManager, with one model
 * per house carrying its id and name in the cached order.
 */
package com.velrifen.icasa.home.home.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.home.family.datas.FamilyListData;
import com.velrifen.icasa.home.home.models.HomeFamilyModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFamilyViewModel extends BaseViewModel<List<HomeFamilyModel>> {


    public HomeFamilyViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
        FamilyListData data = FamilyListManager.getInstance().get();
        // With no cached data or no houses, the LiveData is left unchanged and model stays empty;
        // setValue means this must run on the main thread.
        if (data != null) {
            if (data.getHouses() != null) {
                for (FamilyListData.House h : data.getHouses()) {
                    model.add(HomeFamilyModel.from(h.getHouseId(), h.getHouseName()));
                }
                getData().setValue(model);
            }

        }


    }
}
