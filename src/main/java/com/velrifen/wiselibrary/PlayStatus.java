/*
 * Play-state integer constants from -1 to 6, grouped in a source-retained annotation that may mark
 * fields, parameters and methods.
 */
package com.velrifen.wiselibrary;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
@Retention(RetentionPolicy.SOURCE)
public @interface PlayStatus {
    int MPS_NO_FILE = -1;
    int MPS_INVALID = 0;
    int MPS_PLAYING = 1;
    int MPS_PAUSE = 2;
    int MPS_STOP = 3;
    int MPS_PARE_SYNC = 4;
    int MPS_PARE_COMPLETE = 5;
    int MPS_COMPLETE = 6;
}
