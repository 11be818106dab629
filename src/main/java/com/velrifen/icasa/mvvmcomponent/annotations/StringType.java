/*
 * Source-retained int codes for the result of checking a string: zero for acceptance and a
 * distinct negative code for each kind of rejection.
 */
package com.velrifen.icasa.mvvmcomponent.annotations;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@IntDef({StringType.STRING_CORRECT,
        StringType.STRING_EMPTY,
        StringType.STRING_TOO_LONG,
        StringType.STRING_ILLEGAL,
        StringType.STRING_OTHERS
})
public @interface StringType {
    // This is the only non-negative code, so a result below zero means the string was rejected.
    int STRING_CORRECT=0;
    int STRING_EMPTY=-1;
    int STRING_TOO_LONG =-2;
    int STRING_ILLEGAL =-3;
    int STRING_OTHERS = -4;
}
