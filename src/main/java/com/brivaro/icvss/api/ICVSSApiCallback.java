package com.brivaro.icvss.api;

/**
 * I:Callback for an asynchronous API reply, keyed by the request's uuid.
 */
public interface ICVSSApiCallback {
}
