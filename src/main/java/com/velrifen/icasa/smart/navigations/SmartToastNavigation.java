/*
 * Single callback that asks the implementer to show a short text message.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartToastNavigation {

    void toast(String msg);

}
