/*
 * Immutable entry of the selectable manual scene list, created through from(). It carries the
 * display name plus the host id and mode id of the scene it stands for.
 */
package com.velrifen.icasa.smart.models;

/**
 * 可选的手动场景（名称、网关、场景id）
 */
public class SmartManualListModel {
    private String name;
    private String hostId;
    private String modeId;

    public static SmartManualListModel from(String name, String hostId, String modeId) {
        SmartManualListModel model = new SmartManualListModel();
        model.name = name;
        model.hostId = hostId;
        model.modeId = modeId;
        return model;
    }

    public String getName() {
        return name;
    }

    public String getHostId() {
        return hostId;
    }

    public String getModeId() {
        return modeId;
    }
}
