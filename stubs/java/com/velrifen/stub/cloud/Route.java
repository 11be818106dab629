package com.velrifen.stub.cloud;

/**
 * Stand-in for the iCasa cloud (test host): one API of the cloud stand-in. It gets a request with its form
 * fields already decrypted and answers the plain JSON that the server then encrypts into "sresult".
 * Refusals are thrown as {@link CloudError}.
 */
public interface Route {
    String answer(CloudRequest request) throws Exception;
}
