/*
 * Empty interface that declares no methods, for navigation types to implement.
 */
package com.velrifen.icasa.mvvmcomponent.baseclass;

public interface BaseNavigation {
}
