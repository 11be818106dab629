/*
 * Source-retained int codes naming the kinds of alert dialog; annotating a field or parameter with
 * this lets lint flag ints outside the set.
 */
package com.velrifen.icasa.mvvmcomponent.annotations;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@IntDef({AlertDialogType.BIND_GATEWAY,
        AlertDialogType.MODE_NAME_EDIT,
        AlertDialogType.ENABLE_BLE,
        AlertDialogType.PRESSURE_MEASURE_UNFINISHED
})
public @interface AlertDialogType {
    // Values 1 to 4 must stay distinct because they serve as switch case labels.
    int BIND_GATEWAY = 0x1;
    int MODE_NAME_EDIT = 0x2;
    int ENABLE_BLE = 0x3;
    int PRESSURE_MEASURE_UNFINISHED = 0x4;
}
