/*
 * Callback pair through which a transport session reports either a connection or a failure with a
 * code and message.
 */
package com.brivaro.icvss.core.module.transport;

/**
 * Outcome of one transport session.
 */
public interface SessionListener {

    void onSuccess();

    void onError(int errCode, String errMsg);
}
