/*
 * Lets the alarm list be told that a refresh request has finished.
 */
package com.velrifen.icasa.info.navigations;

public interface AlarmInfoNavigation {

    void onRefreshComplete();
}
