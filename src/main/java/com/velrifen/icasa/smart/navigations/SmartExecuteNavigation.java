/*
 * Subtype that only inherits the device position callback and adds nothing.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartExecuteNavigation extends SmartAddNavigation{

}
