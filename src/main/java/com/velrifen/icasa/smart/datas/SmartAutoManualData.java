/*
 * Plain Serializable holder naming a manual scene inside an automatic one. hostId, modeId and
 * modeName are free strings, null until set, and nothing checks that they match each other.
 */
package com.velrifen.icasa.smart.datas;

import java.io.Serializable;

/**
 * 自动场景中执行的手动场景（所在网关、场景id、场景名）
 */
public class SmartAutoManualData implements Serializable {
    private String modeId;
    private String modeName;
    private String hostId;

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }
}
