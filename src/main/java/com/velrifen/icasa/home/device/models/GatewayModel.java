package com.velrifen.icasa.home.device.models;

/**
 * Data of the gateway screen model; it holds nothing yet.
 */
public class GatewayModel {
}
