/*
 * Five rhythm step int constants, zero to four; with SOURCE retention the annotation marks ints
 * for tooling only and is dropped from compiled classes.
 */
package com.velrifen.icasa.device.lightadjustpanel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface LightAdjustRhythmState {
    int STEP_NONE = 0;
    int STEP_ONE = 1;
    int STEP_TWO = 2;
    int STEP_THREE = 3;
    int STEP_FOUR = 4;
}
