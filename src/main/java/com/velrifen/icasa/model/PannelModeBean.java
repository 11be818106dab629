package com.velrifen.icasa.model;

/**
 * A scene mode of a panel, as the cloud lists them per panel.
 */
public class PannelModeBean {
}
