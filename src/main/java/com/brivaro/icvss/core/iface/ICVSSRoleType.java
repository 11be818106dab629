/*
 * The side the SDK plays; P2pModule passes DEVICE to its transport as a flag.
 */
package com.brivaro.icvss.core.iface;

/**
 * Which side the SDK runs as: a client (app user) or a device.
 */
public enum ICVSSRoleType {
    CLIENT, DEVICE
}
