/*
 * Family list screen callbacks: state-tagged messages and clicks by row position.
 */
package com.velrifen.icasa.home.family.navigations;

public interface FamilyListNavigation {
    public static final int STATE_MSG = 0x00;

    void toast(int state, String msg);

    void onClick(int position);
}
