/*
 * Single-value enum, so INTENT is the only mode the code can select.
 */
package com.brivaro.icvss.core.iface;

/**
 * Network mode; with INTENT (internet) everything goes through the server, so no LAN selector runs.
 */
public enum NetWorkType {
    INTENT
}
