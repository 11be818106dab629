/*
 * Reports a click on a filter control, identified by its view id.
 */
package com.velrifen.icasa.info.navigations;

public interface InfoFilterNavigation {

    void onClick(int id);
}
