/*
 * One gateway row: a display name and hostId, both fixed at construction, plus a selected flag
 * that GatewayAdapter.setSelect rewrites. Because it is Serializable, a row can be put into an
 * Intent or Bundle as an extra.
 */
package com.velrifen.icasa.home.device.models;

import java.io.Serializable;

/**
 * A gateway row of the gateway chooser.
 */
public class GatewayItemModel implements Serializable {
    private String name;
    private String hostId;
    private boolean selected;

    public GatewayItemModel(String name, String hostId, boolean selected) {
        this.name = name;
        this.hostId = hostId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getHostId() {
        return hostId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
