/*
 * Single callback from the gateway chooser when OK is pressed; implementers must handle a null
 * argument.
 */
package com.velrifen.icasa.home.device.navigations;

import com.velrifen.icasa.home.device.models.GatewayItemModel;

/**
 * OK of the gateway chooser, with the picked gateway or null.
 */
public interface GatewayListDialogNavigation {
    void onClickOk(GatewayItemModel gatewayItemModel);
}
