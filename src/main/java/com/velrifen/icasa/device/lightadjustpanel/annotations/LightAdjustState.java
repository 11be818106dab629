/*
 * Eight panel modes as int constants, zero to seven; the view model sends them as the control
 * state, and the model reads them back from queries.
 */
package com.velrifen.icasa.device.lightadjustpanel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface LightAdjustState {
    int NONE = 0;
    int RHYTHM = 1;
    int DIM = 2;
    int WARM = 3;
    int MOVIE = 4;
    int BRIGHT = 5;
    int OFF = 6;
    int DEMO = 7;
}
