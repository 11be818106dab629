package com.velrifen.icasa.utils.offline;

/**
 * Why the user goes offline: OFFLINE logged out by the user, OFFLINED forced out by the cloud
 * (ret 10105).
 */
public enum OfflineType {
    OFFLINE, OFFLINED
}
