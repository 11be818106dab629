/*
 * Builds the list of icons a room can be given and publishes it as the screen's model. Each entry
 * pairs a type code from the settings group with the display name at the same position in a string
 * resource array.
 */
package com.velrifen.icasa.home.room.viewmodels;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.constants.RoomType;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.home.room.models.RoomIconItemModel;
import com.velrifen.icasa.home.room.models.RoomIconModel;

import java.util.ArrayList;
import java.util.List;

public class RoomIconViewModel extends BaseViewModel<RoomIconModel> {


    public RoomIconViewModel(@NonNull Application application) {
        super(application);
    }


    public void initViewModel(Context context) {

        RoomIconModel model = new RoomIconModel();
        List<RoomIconItemModel> modelList = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.room_type_create_name);
        // The count comes from the type code group, so the name array must be at least as long and
        // its names must line up with the codes by index.
        for (int i = 0; i < RoomType.ROOMTYPE_SET_GROUP.length; i++) {
            modelList.add(new RoomIconItemModel(RoomType.ROOMTYPE_SET_GROUP[i], arrays[i]));
        }
        model.setIcons(modelList);
        this.model = model;
        getData().postValue(this.model);
    }
}
