/*
 * Callback through which a view model hands a left click to its screen.
 */
package com.velrifen.icasa.device.floorheating.navigations;

public interface FloorHeatingNavigation {
  void clickLeft();
}
