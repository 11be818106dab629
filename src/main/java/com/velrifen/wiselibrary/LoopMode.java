/*
 * Lint-checked playback loop codes: 0 to 3 for normal, repeat all, repeat one and shuffle, and -1
 * as an error marker; SOURCE retention means nothing is checked at runtime.
 */
package com.velrifen.wiselibrary;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        LoopMode.MPM_NORMAL,
        LoopMode.MPM_REPEAT_ALL,
        LoopMode.MPM_REPEAT_ONE,
        LoopMode.MPM_SHUFFLE,
        LoopMode.MPM_ERROR,
})
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface LoopMode {
    int MPM_NORMAL = 0;
    int MPM_REPEAT_ALL = 1;
    int MPM_REPEAT_ONE = 2;
    int MPM_SHUFFLE = 3;
    int MPM_ERROR = -1;
}
