/*
 * Receives connect completion and read readiness for one registered channel.
 */
package com.brivaro.icvss.nio.base;

import java.nio.channels.SelectionKey;

/**
 * Handles the events of one channel registered with SelectorService.
 */
public interface SelectorHandler {

    void onConnected(SelectionKey key, boolean isSuccess);

    void onReadable(SelectionKey key);
}
