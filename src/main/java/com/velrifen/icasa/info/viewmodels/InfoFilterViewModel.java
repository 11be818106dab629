/*
 * Builds the option lists for the filter panel: families, categories, year, month and day. Each
 * list is a List<InfoFilterModel> published through its own LiveData. An xxxSelected(position)
 * call marks one entry selected, and the matching getter returns the selected entry's extra
 * (family, category) or name (year, month, day), or "" when nothing is selected. The date lists
 * cascade: the chosen year decides which months are listed, and year plus month decide the days.
 * So choosing a year rebuilds the month and day lists, and choosing a month rebuilds the day list.
 * Each init must run before the first call to the matching getXData, and getXData must run before
 * the matching xxxSelected, which calls setValue on it.
 */
package com.velrifen.icasa.info.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.home.family.datas.FamilyListData;
import com.velrifen.icasa.info.constants.InfoCenterConstants;
import com.velrifen.icasa.info.models.InfoFilterModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InfoFilterViewModel extends AndroidViewModel {

    /**
     * Each list is the same instance that its LiveData holds. The month and day lists are cleared
     * and refilled in place, so their LiveData keeps showing current contents. The family,
     * category and year inits create new lists, so calling them after the matching getXData leaves
     * that LiveData holding the earlier list.
     */
    private List<InfoFilterModel> familyModel;
    private MutableLiveData<List<InfoFilterModel>> familyData;

    private List<InfoFilterModel> categoryModel;
    private MutableLiveData<List<InfoFilterModel>> categoryData;

    private List<InfoFilterModel> yearModel;
    private MutableLiveData<List<InfoFilterModel>> yearData;

    private List<InfoFilterModel> monthModel;
    private MutableLiveData<List<InfoFilterModel>> monthData;

    private List<InfoFilterModel> dayModel;
    private MutableLiveData<List<InfoFilterModel>> dayData;


    public InfoFilterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With no family data or no houses the list stays empty, with no "all" entry, and getFamily
     * returns "". Otherwise entry 0 is "all", selected when houseId is empty, and each house
     * follows it, selected when its id equals houseId. An unknown houseId leaves nothing selected.
     */
    public void initFamilyViewModel(String houseId) {
        familyModel = new ArrayList<>();

        FamilyListData data = FamilyListManager.getInstance().get();
        if (data == null || data.getHouses() == null || data.getHouses().size() <= 0) {
            return;
        }

        boolean selected = TextUtils.isEmpty(houseId);
        familyModel.add(InfoFilterModel.from(StringUtil.getString(R.string.txt_all), selected));

        for (int i = 0; i < data.getHouses().size(); ++i) {
            selected = !TextUtils.isEmpty(houseId) && houseId.equals(data.getHouses().get(i).getHouseId());
            InfoFilterModel model = InfoFilterModel.from(data.getHouses().get(i).getHouseName(), selected);
            model.setExtra(data.getHouses().get(i).getHouseId());
            familyModel.add(model);
        }
    }

    /**
     * The position counts the "all" entry as 0. A position outside the list deselects every entry.
     */
    public void familySelected(int position) {
        for (int i = 0; i < familyModel.size(); ++i) {
            familyModel.get(i).setSelected(position == i);
        }

        familyData.setValue(familyModel);
    }

    public String getFamily() {
        for (InfoFilterModel model :
                familyModel) {
            if (!model.isSelected()) {
                continue;
            }
            return model.getExtra();
        }

        return "";
    }

    /**
     * Alarm tab: the "all" entry gets no extra and is selected only for an empty type. System tab:
     * the "all" entry carries extra "0" and is also selected for type "0", which matches
     * InfoCenterViewModel.update treating "0" as all. After that, one entry per name takes the
     * protocol at the same index as its extra, so the protocol array must be at least as long as
     * the name array.
     */
    public void initCategoryViewModel(int position, String type) {
        categoryModel = new ArrayList<>();

        String[] names;
        String[] protocols;
        boolean selected;

        if (position == InfoCenterViewModel.TAB_ALARM) {
            names = InfoCenterConstants.CATEGORY_ALARM_NAMES;
            protocols = InfoCenterConstants.CATEGORY_ALARM_PROTOCOLS;
            selected = TextUtils.isEmpty(type);
            categoryModel.add(InfoFilterModel.from(StringUtil.getString(R.string.txt_all), selected));
        }
        else {
            names = InfoCenterConstants.CATEGORY_SYSTEM_NAMES;
            protocols = InfoCenterConstants.CATEGORY_SYSTEM_PROTOCOLS;
            selected = TextUtils.isEmpty(type) || type.equals("0");
            InfoFilterModel model = InfoFilterModel.from(StringUtil.getString(R.string.txt_all)
                    , selected);
            model.setExtra("0");
            categoryModel.add(model);
        }

        for (int i = 0; i < names.length; ++i) {
            selected = (!TextUtils.isEmpty(type) && type.equals(protocols[i]));
            InfoFilterModel model = InfoFilterModel.from(names[i], selected);
            model.setExtra(protocols[i]);

            categoryModel.add(model);
        }
    }

    public void categorySelected(int position) {
        for (int i = 0; i < categoryModel.size(); ++i) {
            categoryModel.get(i).setSelected(position == i);
        }

        categoryData.setValue(categoryModel);
    }

    public String getCategory() {
        for (InfoFilterModel model :
                categoryModel) {
            if (!model.isSelected()) {
                continue;
            }
            return model.getExtra();
        }

        return "";
    }

    /**
     * The date argument is not read. The lists always start at the current year, with the first
     * month entry ("all") and the first day entry ("all") selected. The calls must keep this
     * order: the month init needs yearModel and the day init needs both, and a RuntimeException is
     * thrown otherwise.
     */
    public void initDateViewModel(Date date) {
        initYearViewModel(null);
        initMonthViewModel(null);
        initDayViewModel(null);
    }


    /**
     * Two entries: the current year first, then the year before. A year argument equal to the
     * previous year selects that entry; any other value, null included, selects the current year.
     */
    private void initYearViewModel(String year) {
        yearModel = new ArrayList<>(2);

        Calendar calendar = Calendar.getInstance();
        String today = String.valueOf(calendar.get(Calendar.YEAR));
        String yesterday = String.valueOf(calendar.get(Calendar.YEAR) - 1);
        boolean selected = !TextUtils.isEmpty(year) && year.equals(yesterday);

        yearModel.add(InfoFilterModel.from(today, !selected));
        yearModel.add(InfoFilterModel.from(yesterday, selected));
    }

    /**
     * Tapping the entry that is already selected returns early, so the month and day choices
     * survive. Otherwise the month list is rebuilt with "all" selected, the day list is rebuilt
     * holding only "all", and all three lists are published.
     */
    public void yearSelected(int position) {
        boolean same = false;
        for (int i = 0; i < yearModel.size(); ++i) {
            if (yearModel.get(i).isSelected() && position == i) {
                same = true;
                break;
            }
        }
        if (same) {
            return;
        }

        for (int i = 0; i < yearModel.size(); ++i) {
            yearModel.get(i).setSelected(position == i);
        }

        initMonthViewModel(null);
        initDayViewModel(null);

        yearData.setValue(yearModel);
        monthData.setValue(monthModel);
        dayData.setValue(dayModel);
    }

    public String getYear() {
        for (InfoFilterModel model :
                yearModel) {
            if (!model.isSelected()) {
                continue;
            }
            return model.getName();
        }

        return "";
    }

    /**
     * With a null month, index 0 ("all") is selected. A given month is selected only if it appears
     * in the list built for the selected year.
     */
    private void initMonthViewModel(String month) {
        if (yearModel == null) {
            throw new RuntimeException("initYearViewModel first");
        }

        if (monthModel == null) {
            monthModel = new ArrayList<>();
        } else {
            monthModel.clear();
        }

        boolean selected;
        List<String> data = getMonth(getYear());
        for (int i = 0; i < data.size(); ++i) {
            selected = (TextUtils.isEmpty(month) && i == 0)
                    || (!TextUtils.isEmpty(month) && month.equals(data.get(i)));
            monthModel.add(InfoFilterModel.from(data.get(i), selected));
        }
    }

    /**
     * Same early return as yearSelected. A new month rebuilds only the day list, since the year
     * stays the same.
     */
    public void monthSelected(int position) {
        boolean same = false;
        for (int i = 0; i < monthModel.size(); ++i) {
            if (monthModel.get(i).isSelected() && position == i) {
                same = true;
                break;
            }
        }
        if (same) {
            return;
        }

        for (int i = 0; i < monthModel.size(); ++i) {
            monthModel.get(i).setSelected(position == i);
        }

        initDayViewModel(null);

        monthData.setValue(monthModel);
        dayData.setValue(dayModel);
    }

    public String getMonth() {
        for (InfoFilterModel model :
                monthModel) {
            if (!model.isSelected()) {
                continue;
            }
            return model.getName();
        }

        return "";
    }

    private void initDayViewModel(String day) {
        if (yearModel == null || monthModel == null) {
            throw new RuntimeException("initYearViewModel & initMonthViewModel first");
        }

        if (dayModel == null) {
            dayModel = new ArrayList<>();
        } else {
            dayModel.clear();
        }

        boolean selected;
        List<String> data = getDay(getYear(), getMonth());
        for (int i = 0; i < data.size(); ++i) {
            selected = (TextUtils.isEmpty(day) && i == 0)
                    || (!TextUtils.isEmpty(day) && day.equals(data.get(i)));
            dayModel.add(InfoFilterModel.from(data.get(i), selected));
        }
    }

    /**
     * Has no early return, because no other list depends on the chosen day.
     */
    public void daySelected(int position) {
        for (int i = 0; i < dayModel.size(); ++i) {
            dayModel.get(i).setSelected(position == i);
        }

        dayData.setValue(dayModel);
    }

    public String getDay() {
        for (InfoFilterModel model :
                dayModel) {
            if (!model.isSelected()) {
                continue;
            }

            return model.getName();
        }

        return "";
    }


    /**
     * "all" comes first, then month numbers in descending order. For the current year the list
     * starts at the current month: Calendar.MONTH counts from 0, so March gives 2 + 1 = 3 and the
     * list is all, 3, 2, 1. For any other year it runs from 12 down to 1.
     */
    private List<String> getMonth(String yearStr) {
        Calendar calendar = Calendar.getInstance();
        int month;
        List<String> data = new ArrayList<>();

        data.add(StringUtil.getString(R.string.txt_all));

        if (yearStr.equals(String.valueOf(calendar.get(Calendar.YEAR)))) {
            month = calendar.get(Calendar.MONTH) + 1;

            while (month > 0) {
                data.add(String.valueOf(month--));
            }
        }
        else {
            month = 12;

            while (month > 0) {
                data.add(String.valueOf(month--));
            }
        }

        return data;
    }

    /**
     * A month of "all" gives only "all". For the current year and month the days run from today
     * down to 1. Otherwise they run from the month's length, taken from getDayNum, down to 1. By
     * that point month is a number because "all" has already returned, and year is a year entry's
     * name, so Integer.valueOf can parse both.
     */
    private List<String> getDay(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        int day;
        List<String> data = new ArrayList<>();
        data.add(StringUtil.getString(R.string.txt_all));

        if (month.equals(StringUtil.getString(R.string.txt_all))) {
            return data;
        }

        if (year.equals(String.valueOf(calendar.get(Calendar.YEAR)))
                && month.equals(String.valueOf(calendar.get(Calendar.MONTH) + 1))) {
            day = calendar.get(Calendar.DAY_OF_MONTH);
            while (day > 0) {
                data.add(String.valueOf(day--));
            }
        }
        else {
            day = getDayNum(Integer.valueOf(year), Integer.valueOf(month));

            while (day > 0) {
                data.add(String.valueOf(day--));
            }
        }

        return data;
    }

    // number of days in the given month: roll the 1st back to the month's last day
    private int getDayNum(int year, int month) {
        // The day is set to 1 before rolling. roll changes only DATE and wraps inside the month,
        // so 1 minus one day becomes the month's last day; e.g. month 2 in a leap year gives 29,
        // and month 4 gives 30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * Only the first call seeds the LiveData with the current list. Later calls return the same
     * LiveData without updating it. The same holds for the four getters below.
     */
    public MutableLiveData<List<InfoFilterModel>> getFamilyData() {
        if (familyData == null) {
            familyData = new MutableLiveData<>();
            familyData.setValue(familyModel);
        }
        return familyData;
    }

    public MutableLiveData<List<InfoFilterModel>> getCategoryData() {
        if (categoryData == null) {
            categoryData = new MutableLiveData<>();
            categoryData.setValue(categoryModel);
        }
        return categoryData;
    }

    public MutableLiveData<List<InfoFilterModel>> getYearData() {
        if (yearData == null) {
            yearData = new MutableLiveData<>();
            yearData.setValue(yearModel);
        }
        return yearData;
    }

    public MutableLiveData<List<InfoFilterModel>> getMonthData() {
        if (monthData == null) {
            monthData = new MutableLiveData<>();
            monthData.setValue(monthModel);
        }
        return monthData;
    }

    public MutableLiveData<List<InfoFilterModel>> getDayData() {
        if (dayData == null) {
            dayData = new MutableLiveData<>();
            dayData.setValue(dayModel);
        }
        return dayData;
    }
}
