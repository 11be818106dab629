/*
 * Immutable pair of HH:mm strings marking when a smart is in effect; both values are set only in
 * the constructor and afterwards only read.
 */
package com.velrifen.icasa.smart.datas;

import java.io.Serializable;

/**
 * 智能的生效时间段（HH:mm）
 */
public class SmartDataEffectiveTime implements Serializable {
    private String startTime;
    private String endTime;

    public SmartDataEffectiveTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
