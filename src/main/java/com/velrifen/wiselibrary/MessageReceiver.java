/*
 * Read-only view of a decoded device reply: the command it answers, plus typed accessors for each
 * kind of payload. MusicWiseHandler consumes only messages of this type and hands them to the
 * listener unchanged.
 */
package com.velrifen.wiselibrary;

public interface MessageReceiver {
    EmWiseCommand getCommand();
    int getVol();
    int getTimerSize();
    TimerBean getTimerData();
    int getMusicListCount();
    int getPlayPosition();
    TimerSwitch getTimerSwitch();
    int getPlayStatus();
    String getString();
    String getHostIP();
    MusicInfoModel getMusicInfo();
    RoomModel getRooModel();
    String getMusicName();
    String getMusicArtist();
    String getDeviceName();
    int getLoopMode();
    long getMusicDuration();
    long getMusicProgress();
    int getVolCtrl();
    int getMusicSetProgress();
    boolean getEqSwitch();
    int getEqMode();
    SubAreaModel getSubArea();
}
