/*
 * Keeps the alarm messages of one camera device and publishes them to the UI through LiveData.
 * initViewModel must run first, since it sets the device id and creates the list that every other
 * method reads. Refreshing loads the seven days before now and replaces the list, while loading
 * more fetches the seven days before the last loaded item and appends to it. Results arrive
 * through a Handler. Every query reply calls the navigation, so setNavigation must be called
 * before a query is made.
 */
package com.velrifen.icasa.device.camera.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.camera.infos.AlarmMessageInfo;
import com.velrifen.icasa.device.camera.navigations.CameraAlarmListNavigation;
import com.velrifen.icasa.device.camera.utils.Business;
import com.velrifen.icasa.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CameraAlarmListViewModel extends AndroidViewModel {

    private List<AlarmMessageInfo> model;
    private MutableLiveData<List<AlarmMessageInfo>> data;
    private String uuid;
    private CameraAlarmListNavigation navigation;

    public CameraAlarmListViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String uuid){
        this.uuid = uuid;
        model = new ArrayList<>();
    }

    public void setNavigation(CameraAlarmListNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<List<AlarmMessageInfo>> getData() {
        if(data == null){
            data = new MutableLiveData<>();
            // The LiveData wraps the same list object as model, so each later setValue(model)
            // publishes that one instance again.
            data.setValue(model);
        }
        return data;
    }

    public void getAlarmList(){
        Date now = new Date();
        String startDate = getLastDate(now);
        String endDate = TimeUtil.now();
        getAlarmList(startDate, endDate, true);
    }

    public void pullDown(){
        getAlarmList();
    }

    public void pullUp(){
        // With nothing loaded yet, loading more falls back to a full refresh.
        if(model.size() == 0){
            getAlarmList();
        }
        else {
            try {
                // The new window ends at the last item's local date and reaches seven days back
                // from it.
                String endDate = model.get(model.size()-1).getLocalDate();
                Date date = getDate(endDate);
                String startDate = getLastDate(date);
                getAlarmList(startDate, endDate, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getAlarmList(String startDate, String endDate, final boolean isPullDown){
        // Creating the Handler with no arguments ties it to the calling thread's looper, so
        // handleMessage, and thus setValue, runs on that thread.
        Business.getInstance().queryAlarmMessageList(uuid, startDate, endDate, 30, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // A what of 0 together with a non-null obj is treated as a returned list of
                // messages.
                if(msg.what == 0 && msg.obj != null){
                    List<AlarmMessageInfo> list = (List<AlarmMessageInfo>) msg.obj;
                    // An empty result leaves the list untouched, and so does a reply that arrives
                    // before getData has created the LiveData.
                    if(list.size() > 0 && model != null && data != null){
                        if(isPullDown){
                            model.clear();
                        }
                        model.addAll(list);
                        data.setValue(model);
                    }
                }
                // The navigation is told that the refresh finished after every reply, whether it
                // succeeded or failed.
                navigation.onRefreshComplete();
            }
        });
    }

    private String getLastDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The offset is 1000 × 3600 × 24 × 7 = 604,800,000 ms, one week. It still fits in an int
        // before it is subtracted from the long time.
        long time = date.getTime() - 1000 * 3600 * 24 * 7;
        calendar.setTimeInMillis(time);
        // The pattern matches getDate, so a string built here can be parsed back there. Both use
        // the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(calendar.getTime());
    }

    private Date getDate(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(date);
    }

    public void deleteAlarm(final int position){
        // Positions outside the list are ignored, and no request is sent.
        if(position >= 0 && position < model.size()){
            Business.getInstance().deleteAlarmMessage(model.get(position), new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    if(msg.what == 0){
                        // The item is removed by the index captured when the delete was requested.
                        model.remove(position);
                        data.setValue(model);
                    }
                    else {
                        navigation.onDeleteFailed();
                    }
                }
            });
        }
    }
}
