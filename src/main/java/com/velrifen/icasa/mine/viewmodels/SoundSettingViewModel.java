/*
 * Backs the notification-tone list. It builds one checkable row per tone name from
 * SoundVibrateManager, with the stored tone index checked, and exposes the list through lazily
 * created LiveData. update(position) moves the check, republishes the list, and then saves the
 * choice through the manager.
 */
package com.velrifen.icasa.mine.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.mine.constants.SoundVibrateManager;
import com.velrifen.icasa.mine.models.SoundSettingModel;

import java.util.ArrayList;
import java.util.List;

public class SoundSettingViewModel extends AndroidViewModel {

    private List<SoundSettingModel> model;
    private MutableLiveData<List<SoundSettingModel>> data;

    public SoundSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
        // The row whose index equals the stored tone index is checked. If the index is outside the
        // list, no row is checked.
        int index = SoundVibrateManager.getInstance().getToneIndex();
        for (int i = 0; i < SoundVibrateManager.getInstance().getToneNameList().length; i++) {
            String name = SoundVibrateManager.getInstance().getToneNameList()[i];
            model.add(SoundSettingModel.from(name, i == index));
        }
    }

    public MutableLiveData<List<SoundSettingModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            //数据变化
            data.setValue(model);
        }
        return data;
    }

    /**
     * 更新
     */
    public void update(int position) {
        // The loop is bounded by the manager's tone count. This assumes that count still matches
        // the size of the list built in initViewModel.
        for (int i = 0; i < SoundVibrateManager.getInstance().getToneNameList().length; i++) {
            model.get(i).setChecked(i == position);
        }
        //数据变化
        data.setValue(model);
        //在本地写入更新
        SoundVibrateManager.getInstance().update(position);
    }
}
