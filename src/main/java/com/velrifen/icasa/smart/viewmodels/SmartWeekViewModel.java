/*
 * Builds a weekday checklist for a selection screen, marks the days whose ids appear in a given
 * array, and exposes the list through LiveData. initViewModel must run before any other method,
 * because they all read the list. updateChecked and clearChecked also push through data directly,
 * so getData must have been called before them. Toggles and clears change items in place and
 * re-post the same list instance. Turning the once flag on clears every selection.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.models.SmartWeekModel;
import com.velrifen.icasa.smart.utils.SmartTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartWeekViewModel extends AndroidViewModel {
    private List<SmartWeekModel> model;
    private MutableLiveData<List<SmartWeekModel>> data;
    private boolean once;

    public SmartWeekViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * An entry is checked when its id from getWeek matches any string in weeks. A null weeks
     * leaves every day unchecked. name is read at the same index, so getWeekName must be at least
     * as long as getWeek. For example, two ids in weeks that match two entries check exactly those
     * two.
     */
    public void initViewModel(String[] weeks) {
        String[] week = SmartTimeUtil.getWeek();
        String[] name = SmartTimeUtil.getWeekName();
        model = new ArrayList<>();
        for (int i = 0; i < week.length; i++) {
            boolean checked = false;
            if (weeks != null) {
                for (String w : weeks) {
                    if (week[i].equals(w)) {
                        checked = true;
                        break;
                    }
                }
            }
            model.add(SmartWeekModel.from(week[i], name[i], checked));
        }
    }

    public MutableLiveData<List<SmartWeekModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    /**
     * Flips one item and re-posts the same list so observers redraw. position must be a valid
     * index.
     */
    public void updateChecked(int position) {
        SmartWeekModel model = this.model.get(position);
        model.setChecked(!model.isChecked());
        data.setValue(this.model);
    }

    /**
     * Ids come back in getWeek order. The result is an empty array when nothing is checked.
     */
    public String[] getChecked() {
        List<String> list = new ArrayList<>();
        for (SmartWeekModel m : model) {
            if (m.isChecked()) {
                list.add(m.getWeekId());
            }
        }
        return list.toArray(new String[list.size()]);
    }

    public boolean isChecked() {
        for (SmartWeekModel m : model) {
            if (m.isChecked()) return true;
        }
        return false;
    }

    /**
     * Unchecks every item and re-posts the list, even if nothing was checked.
     */
    public void clearChecked() {
        for (SmartWeekModel m : model) {
            m.setChecked(false);
        }
        data.setValue(this.model);
    }

    public boolean isOnce() {
        return once;
    }

    /**
     * Only true triggers clearChecked. Setting false leaves the current selection as it is.
     */
    public void setOnce(boolean once) {
        this.once = once;
        if (once) {
            clearChecked();
        }
    }
}
