/*
 * A Runnable with a name the engine logs when the task throws.
 */
package com.brivaro.icvss.core.impl;

/**
 * A unit of work run on the engine thread.
 */
public abstract class EngineTask implements Runnable {

    public abstract String getName();
}
