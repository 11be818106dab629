package com.velrifen.stub.cloud;

import java.util.Map;

/**
 * Stand-in for the iCasa cloud (test host): one request as a {@link Route} sees it.
 */
public interface CloudRequest {
    /** The path, e.g. "/auth/login"; for the wrapper form "/newVersionHost/wrapper?cmdType=X" it is "cmd:X". */
    String path();

    /** A decrypted form field (or plain field for APIs sent without AES), null when absent. */
    String param(String name);

    /** All decrypted form fields. */
    Map<String, String> params();

    /** A query parameter of the URL (uid, token, cmdType). */
    String query(String name);

    /** The user id of the session that sent the request ("uid" query or the session behind "token"), null if none. */
    String uid();

    /** Bytes of an uploaded multipart file, by part name, null when absent. */
    byte[] file(String partName);
}
