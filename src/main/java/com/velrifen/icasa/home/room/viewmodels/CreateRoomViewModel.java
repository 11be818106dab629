/*
 * Builds the list of room types offered when creating a room and publishes it as the screen's
 * model. Each entry pairs a type code with its display name, taken by position from a string
 * resource array.
 */
package com.velrifen.icasa.home.room.viewmodels;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.constants.RoomType;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.home.room.models.CreateRoomItemModel;
import com.velrifen.icasa.home.room.models.CreateRoomModel;

import java.util.ArrayList;
import java.util.List;

public class CreateRoomViewModel extends BaseViewModel<CreateRoomModel> {


    public CreateRoomViewModel(@NonNull Application application) {
        super(application);
    }


    public void initViewModel(Context context) {

        List<CreateRoomItemModel> modelList = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.room_type_create_name);

        // The loop length comes from the type code group, so the string array must hold at least
        // that many names, in the same order, or the array index throws.
        for (int i = 0; i < RoomType.ROOMTYPE_CREATE_GROUP.length; i++) {
            modelList.add(CreateRoomItemModel.from(arrays[i], RoomType.ROOMTYPE_CREATE_GROUP[i]));
        }
        model = CreateRoomModel.from(modelList);
        getData().postValue(model);
    }
}
