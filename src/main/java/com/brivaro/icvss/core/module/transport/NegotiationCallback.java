package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.module.call.Result;

/**
 * Outcome of a TransportNegotiation, reported to the call it serves.
 */
public interface NegotiationCallback {

    /** A transport is ready. */
    void onNegotiated();

    /** Every transport failed, or the call timed out. */
    void onFailed(Result result);
}
