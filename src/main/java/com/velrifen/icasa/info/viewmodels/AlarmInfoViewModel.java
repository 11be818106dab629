/*
 * Loads alarm records page by page for a date, family and type filter, turns each record into an
 * AlarmInfoModel row, and publishes the growing list through LiveData. pullDown and getAlarmInfo()
 * reset the page counter and replace the list; pullUp asks for the next page and appends to it.
 * Every response, success or failure, first calls navigation.onRefreshComplete, so setNavigation
 * must run before any request. initViewModel must run before getData and before any response
 * arrives, because both use the model list directly.
 */
package com.velrifen.icasa.info.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.info.datas.AlarmInfoData;
import com.velrifen.icasa.info.models.AlarmInfoModel;
import com.velrifen.icasa.info.navigations.AlarmInfoNavigation;
import com.velrifen.icasa.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.ArrayList;
import java.util.List;

public class AlarmInfoViewModel extends AndroidViewModel {

    private AlarmInfoNavigation navigation;
    private MutableLiveData<List<AlarmInfoModel>> data;
    private List<AlarmInfoModel> model;
    /**
     * Page size. The offset sent is the page index times SIZE; e.g. start 2 sends offset "20" with
     * count "10".
     */
    private static final int SIZE = 10;
    /**
     * Index of the next page to fetch. It advances only after a response whose alarm list is
     * non-null.
     */
    private int start;
    private String familyId;
    private String type;
    private String recordTime;

    public AlarmInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
    }

    public void setNavigation(AlarmInfoNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Created on first call and seeded with the same list instance that updateAlarmInfo later
     * mutates and posts. Calling this before initViewModel seeds it with null.
     */
    public MutableLiveData<List<AlarmInfoModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    private int getStart() {
        return start;
    }

    private void setStart(int start) {
        this.start = start;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    /**
     * Unset filters are sent as "" rather than null. An unset record time falls back to today's
     * date from TimeUtil.nowY().
     */
    public String getFamilyId() {
        return familyId != null ? familyId : "";
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordTime() {
        return recordTime != null ? recordTime : TimeUtil.nowY();
    }

    public String getType() {
        return type != null? type : "";
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the current start, so the request fetches the page after the last successful one and
     * appends to the list.
     */
    public void pullUp() {
        getAlarmInfo(false);
    }

    public void pullDown() {
        getAlarmInfo();
    }

    /**
     * Resets start to 0, so the request sends offset "0", and passes clear=true so the existing
     * rows are replaced rather than appended to.
     */
    public void getAlarmInfo() {
        setStart(0);
        getAlarmInfo(true);
    }

    private void getAlarmInfo(boolean clear) {
        AlarmInfoData.Request.request(
                getRecordTime()
                , getFamilyId()
                , getType()
                , String.valueOf(getStart() * SIZE)
                , String.valueOf(SIZE)
                , new AlarmInfoData.Response<AlarmInfoData>() {

            @Override
            protected void onSuccess(String json) {
                navigation.onRefreshComplete();

                // A null body changes nothing: the refresh was already signalled, and the list and
                // page counter stay as they were.
                if (json == null) {
                    return;
                }

                // unwrap details that arrive as escaped JSON strings
                Gson gson = new GsonBuilder().registerTypeAdapter(AlarmInfoData.Detail.class,
                        (JsonDeserializer<AlarmInfoData.Detail>) (element, type, context) -> new Gson().fromJson(
                                element.isJsonPrimitive() ? element.getAsString() : element.toString(), type))
                        .create();
                // Because of the adapter built above, a detail sent as a quoted string and a
                // detail sent as a plain object both become an AlarmInfoData.Detail.
                AlarmInfoData data = gson.fromJson(json, AlarmInfoData.class);
                if (data.getAlarms() == null) {
                    return;
                }

                // The counter advances only here. A failed call, a null body or a missing alarm
                // list leaves it unchanged, so the next pullUp asks for the same offset again.
                setStart(getStart() + 1);

                updateAlarmInfo(data, clear);
            }

            @Override
            protected void onFail(String e) {
                navigation.onRefreshComplete();
            }
        });
    }

    /**
     * With clear true the old rows are dropped first; otherwise the new rows are appended after
     * them. Alarms without a detail are skipped. The title is built as "[room] type", e.g. room
     * "Kitchen" with type "Smoke" gives "[Kitchen] Smoke". postValue may be called from any thread
     * and delivers the list on the main thread later.
     */
    private void updateAlarmInfo(AlarmInfoData data, boolean clear) {
        if (clear) {
            model.clear();
        }

        for (AlarmInfoData.Alarm alarm : data.getAlarms()) {
            AlarmInfoData.Detail detail = alarm.getDetail();
            if (detail == null) {
                continue;
            }

            String date = detail.getYmd();
            model.add(AlarmInfoModel.from(
                    String.format("[%s] %s", detail.getRoomname(), detail.getType())
                    , detail.getProducetime()
                    , detail.getMessage1()
                    , detail.getMessage2()
                    , detail.getAlarming()
                    , detail.getHouseName()
                    , date
            ));
        }

        getData().postValue(model);
    }
}
