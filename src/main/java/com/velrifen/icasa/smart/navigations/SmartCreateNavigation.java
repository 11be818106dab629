/*
 * Two callbacks that report either a click or a delete request, by list position.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartCreateNavigation {

    void onClick(int position);

    void onDelete(int position);

}
