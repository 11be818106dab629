/*
 * Callbacks for an alarm list: refresh done, item click or delete by position, delete failure.
 */
package com.velrifen.icasa.device.camera.navigations;

public interface CameraAlarmListNavigation {
    void onRefreshComplete();
    void onClick(int position);
    void onDelete(int position);
    void onDeleteFailed();
}
