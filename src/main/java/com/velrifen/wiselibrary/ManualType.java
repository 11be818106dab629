/*
 * Lint-checked codes 1 to 3 for stepping volume up or down and toggling; there is no 0 value, and
 * SOURCE retention leaves runtime ints unchecked.
 */
package com.velrifen.wiselibrary;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({ManualType.VOL_ADD, ManualType.VOL_REDUCE, ManualType.TOGGLE})
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface ManualType {
    int VOL_ADD = 1;
    int VOL_REDUCE = 2;
    int TOGGLE = 3;

}
