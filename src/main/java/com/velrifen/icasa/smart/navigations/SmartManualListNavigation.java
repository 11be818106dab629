/*
 * Single callback that passes on the list position of a clicked entry.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartManualListNavigation {

    void onClick(int postin);

}
