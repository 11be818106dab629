/*
 * Default methods chain so a module can override one hook: handleMessage forwards to assembleMsg,
 * setRoleType to setRole, close to hangUpAll.
 */
package com.brivaro.icvss.core.iface;

import com.brivaro.icvss.core.impl.CoreEvent;

/**
 * A module the engine hands messages to. Each module overrides only what it uses.
 */
public interface CallService {

    /** A message whose method the module registered for; by default handled by assembleMsg. */
    default void handleMessage(CoreEvent event) {
        assembleMsg(event);
    }

    default void assembleMsg(CoreEvent event) {
    }

    /** Every message the engine dispatches, before its handler. */
    default void onEvent(CoreEvent event) {
    }

    default void setRole(ICVSSRoleType roleType) {
    }

    default void setRoleType(ICVSSRoleType roleType) {
        // The engine-facing setter ends in setRole unless a module overrides setRoleType itself.
        setRole(roleType);
    }

    default void hangUpAll() {
    }

    /** Closing a service ends its calls. */
    default void close() {
        // A module that overrides close without calling hangUpAll skips this.
        hangUpAll();
    }
}
