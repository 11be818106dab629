package com.velrifen.icasa.utils.net;

/**
 * How the app reaches its data: CONN network up (not yet negotiated), CLOUD negotiated with the
 * cloud, LOC through a LAN gateway, DISCONN no network.
 */
public enum NetType {
    CONN, CLOUD, LOC, DISCONN
}
