/*
 * Holds one address and has no getter, so it is read only when serialised into a request.
 */
package com.velrifen.icasa.device.socket;

/**
 * Address of one socket in an energy history query.
 */
public class Addr {
    private String addr;

    public Addr(String addr) {
        this.addr = addr;
    }
}
