/*
 * Integer codes for floor heater kinds, kept only in source; FloorHeatingModel compares a heater's
 * type against TYPE_WATER.
 */
package com.velrifen.icasa.device.floorheating.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface FloorHeaterType {
    int TYPE_OLD = 0;
    int TYPE_WATER = 1;
    int TYPE_ELE = 2;
}
