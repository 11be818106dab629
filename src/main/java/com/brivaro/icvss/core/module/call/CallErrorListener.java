/*
 * Callback through which a call session reports an error for itself.
 */
package com.brivaro.icvss.core.module.call;

public  interface CallErrorListener {
    void onCallError(CallSession session, Result error);
}
