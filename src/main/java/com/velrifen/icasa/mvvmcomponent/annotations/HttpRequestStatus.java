/*
 * Source-retained int-def marker for fields whose list of allowed values is empty, so it declares
 * no constants.
 */
package com.velrifen.icasa.mvvmcomponent.annotations;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
@IntDef({})
public @interface HttpRequestStatus {

}
