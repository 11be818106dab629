/*
 * Describes one recording returned by a channel's recording list, with start and end as epoch
 * milliseconds parsed from the cloud's date text. The composite id is built once from the channel
 * uuid and the cloud id, so the same cloud id under two channels gives two different keys in
 * Business's shared record map. The cloud id is also kept on its own because the stream request
 * sends it.
 */
package com.velrifen.icasa.device.camera.infos;

/**
 * One recording of a channel: its time span and whether an event (alarm) started it.
 */
public class RecordInfo {

    /**
     * Event when the cloud labels the recording "Event"; Normal for any other label.
     */
    public enum RecordEventType {
        Normal, Event
    }

    // local key (channel uuid + "$" + recordID), what MediaPlayActivity gets as RESID
    private String id;
    // the cloud's id of the recording
    private String recordID;
    private String channelUuid;
    private long startTime;
    private long endTime;
    private RecordEventType eventType;

    public RecordInfo(String channelUuid, String recordID, long startTime, long endTime, RecordEventType eventType) {
        this.id = channelUuid + "$" + recordID;
        this.channelUuid = channelUuid;
        this.recordID = recordID;
        this.startTime = startTime;
        this.endTime = endTime;
        this.eventType = eventType;
    }

    public String getId() {
        return id;
    }

    public String getRecordID() {
        return recordID;
    }

    public String getChannelUuid() {
        return channelUuid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public RecordEventType getEventType() {
        return eventType;
    }
}
