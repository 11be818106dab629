/*
 * Shows the fixed timezone choices for one host and changes the host's timezone when a different
 * row is picked. The selected flag moves only after the server accepts the change, and then the
 * list is posted again to observers.
 */
package com.velrifen.icasa.device.setting.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.setting.data.TimezoneData;
import com.velrifen.icasa.device.setting.models.TimezoneModel;
import com.velrifen.icasa.device.setting.navigations.TimezoneNavigation;

import java.util.List;

public class TimezoneViewModel extends AndroidViewModel {
    private MutableLiveData<List<TimezoneModel>> data;
    private List<TimezoneModel> model;

    private String hostId;
    private TimezoneNavigation navigation;

    public TimezoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String hostId, String timezoneName, TimezoneNavigation navigation) {
        this.hostId = hostId;
        this.navigation = navigation;
        this.model = TimezoneModel.from(timezoneName);
    }

    public MutableLiveData<List<TimezoneModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    /**
     * Returns the first selected name, or an empty string when the starting timezone matched none
     * of the choices.
     */
    public String getSelectedTimezoneName() {
        for (TimezoneModel model : model) {
            if (model.isSelected()) return model.getName();
        }
        return "";
    }

    public void change(int position) {
        // Tapping the row that is already selected sends nothing.
        if(model.get(position).isSelected())return;
        TimezoneData.Request.update(hostId, model.get(position).getName(), new TimezoneData.Response<TimezoneData>() {
            @Override
            protected void onSuccess(String msg) {
                // Clearing every flag before setting one keeps exactly one row selected. The loop
                // variable shadows the list field, so after the loop, model again names the list.
                for (TimezoneModel model : model) model.setSelected(false);
                model.get(position).setSelected(true);
                // postValue relies on getData having created data earlier.
                data.postValue(model);
            }

            @Override
            protected void onFail(String msg) {
                navigation.toast(msg);
            }
        });
    }
}
