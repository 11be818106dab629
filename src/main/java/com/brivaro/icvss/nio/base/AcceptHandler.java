/*
 * Decides, for each accepted connection, which handler serves it from then on.
 */
package com.brivaro.icvss.nio.base;

import java.nio.channels.SelectionKey;

/**
 * Takes a connection accepted by a server channel; returns its handler, or null to refuse it.
 */
public interface AcceptHandler {

    SelectorHandler onAccept(SelectionKey key);
}
