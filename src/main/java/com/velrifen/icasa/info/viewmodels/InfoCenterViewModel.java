/*
 * Keeps the info-center header state: one shown InfoCenterModel published through LiveData, plus
 * one model per tab that remembers the raw filter values (family id, type code, date) last applied
 * on that tab. update() turns raw values into display labels on the shown model and stores the raw
 * values in the current tab's model. A tab click switches the selection, moves the indicator bias,
 * and replays that tab's saved filters through update(). initViewModel and then getData must run
 * before update or a tab click, because these use model and data directly.
 */
package com.velrifen.icasa.info.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.info.constants.InfoCenterConstants;
import com.velrifen.icasa.info.models.InfoCenterModel;
import com.velrifen.icasa.info.navigations.InfoCenterNavigation;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.TimeUtil;

public class InfoCenterViewModel extends AndroidViewModel {

    public static final int TAB_ALARM = 0;
    public static final int TAB_SYSTEM = 1;
    private MutableLiveData<InfoCenterModel> data;

    /**
     * model is what the header shows. alarmModel and systemModel store raw filter values, and only
     * their family, type and date fields are read here.
     */
    private InfoCenterModel model;
    private InfoCenterModel alarmModel;
    private InfoCenterModel systemModel;

    private InfoCenterNavigation navigation;


    public InfoCenterViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = InfoCenterModel.from();
    }

    public MutableLiveData<InfoCenterModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setNavigation(InfoCenterNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Created empty on first use, so before any update its fields are null. A first onAlarmClick
     * then passes nulls to update, which resolves them to the "all" labels and today's date.
     */
    public InfoCenterModel getAlarmModel() {
        if (alarmModel == null) {
            alarmModel = new InfoCenterModel();
        }

        return alarmModel;
    }

    public void setAlarmModel(InfoCenterModel model) {
        this.alarmModel = model;
    }


    public InfoCenterModel getSystemModel() {
        if (systemModel == null) {
            systemModel = new InfoCenterModel();
        }

        return systemModel;
    }

    public void setSystemModel(InfoCenterModel model) {
        this.systemModel = model;
    }

    /**
     * Family: empty means the "all" label; otherwise the name is looked up by id in
     * FamilyListManager. Type: empty or "0" means "all"; otherwise the code is mapped through the
     * alarm table or the system table, chosen by the tab that is currently selected. Date: empty
     * means today. The raw arguments, even null or empty ones, are what get stored in the per-tab
     * model, not the resolved labels, so a later tab switch can replay them.
     */
    public void update(String family, String type, String date) {
        if (TextUtils.isEmpty(family)) {
            model.setCategoryFamily(StringUtil.getString(R.string.all_family));
        } else {
            model.setCategoryFamily(FamilyListManager.getInstance().getName(family));
        }

        if (TextUtils.isEmpty(type) || type.equals("0")) {
            model.setCategoryType(StringUtil.getString(R.string.txt_all));
        } else if (isAlarmSelected()) {
            model.setCategoryType(InfoCenterConstants.getAlarmNameFromProtocol(type));
        } else {
            model.setCategoryType(InfoCenterConstants.getSystemNameFromProtocol(type));
        }

        if (!TextUtils.isEmpty(date)) {
            model.setDate(date);
        } else {
            model.setDate(TimeUtil.nowY());
        }

        // setValue must be called on the main thread, so update and both click handlers must run
        // there.
        data.setValue(model);

        if (isAlarmSelected()) {
            InfoCenterModel alarmModel = getAlarmModel();
            alarmModel.setCategoryFamily(family);
            alarmModel.setCategoryType(type);
            alarmModel.setDate(date);
        } else {
            InfoCenterModel systemModel = getSystemModel();
            systemModel.setCategoryFamily(family);
            systemModel.setCategoryType(type);
            systemModel.setDate(date);
        }
    }

    public void onAlarmClick() {
        // The tab is switched before update runs, so update maps the type through the alarm table
        // and stores the values in alarmModel rather than systemModel.
        model.setAlarmSelected(true);
        model.setBiasLeft();

        update(getAlarmModel().getCategoryFamily()
                , getAlarmModel().getCategoryType()
                , getAlarmModel().getDate()
        );

        data.setValue(model);
        navigation.onTabClick(TAB_ALARM);
    }

    public void onSystemClick() {
        // Same order as in onAlarmClick: selecting the system tab first makes update use the
        // system table and write to systemModel.
        model.setSystemSelected(true);
        model.setBiasRight();

        update(getSystemModel().getCategoryFamily()
                , getSystemModel().getCategoryType()
                , getSystemModel().getDate()
        );

        data.setValue(model);
        navigation.onTabClick(TAB_SYSTEM);
    }

    /**
     * Adds to the current bias, e.g. bias 0 and percent 0.3 give 0.3, and repeated calls add up.
     * postValue lets paging callbacks call this off the main thread.
     */
    public void onPageScrolled(float percent) {
        model.setBiasPercent(percent);
        data.postValue(model);
    }

    public boolean isAlarmSelected() {
        return model.isAlarmSelected();
    }
}
