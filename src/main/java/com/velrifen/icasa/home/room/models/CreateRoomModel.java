/*
 * Wraps the list of create-room items in a single object. The static factory stores the given list
 * reference as it is, without copying it.
 */
package com.velrifen.icasa.home.room.models;

import java.util.List;

public class CreateRoomModel {
    private List<CreateRoomItemModel> createRoomItemModels;

    /**
     * Keeps the same list instance, so later changes to the caller's list show through this model.
     */
    public static CreateRoomModel from(List<CreateRoomItemModel> createRoomItemModels) {
        CreateRoomModel model = new CreateRoomModel();
        model.createRoomItemModels = createRoomItemModels;
        return model;
    }

    public List<CreateRoomItemModel> getCreateRoomItemModels() {
        return createRoomItemModels;
    }

    public void setCreateRoomItemModels(List<CreateRoomItemModel> createRoomItemModels) {
        this.createRoomItemModels = createRoomItemModels;
    }
}
