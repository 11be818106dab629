/*
 * Callbacks for modify and delete clicks, plus one that shows a text message.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartSettingNavigation {

    void onModifyClick();

    void onDeleteClick();

    void toast(String msg);

}
