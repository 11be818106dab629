/*
 * Lint-checked set of equalizer preset codes 0 to 9. With SOURCE retention the annotation is
 * dropped after compilation, so plain ints still flow at runtime and only static checks enforce
 * the range.
 */
package com.velrifen.wiselibrary;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        EqMode.NORMAL,
        EqMode.ROCK,
        EqMode.POP,
        EqMode.DANCE,
        EqMode.HIP_HOP,
        EqMode.CLASSIC,
        EqMode.BASS,
        EqMode.VOCAL,
        EqMode.JAZZ,
        EqMode.SOFT
})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface EqMode {
    int NORMAL = 0;
    int ROCK = 1;
    int POP = 2;
    int DANCE = 3;
    int HIP_HOP = 4;
    int CLASSIC = 5;
    int BASS = 6;
    int VOCAL = 7;
    int JAZZ = 8;
    int SOFT = 9;


}
