package com.velrifen.stub.cloud;

/**
 * Stand-in for the iCasa cloud (test host): a refusal with the cloud's "ret" code and message, sent in the
 * plain (unencrypted) result, as ReqCallback reads it.
 */
public class CloudError extends Exception {
    public final int ret;

    public CloudError(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }
}
