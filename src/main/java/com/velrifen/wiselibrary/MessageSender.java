/*
 * Outbound request that the encoder frames and sends to its host and port.
 */
package com.velrifen.wiselibrary;

public interface MessageSender {
    byte[] getData();
    EmWiseCommand getEmWiseCommand();
    String getHost();
    int getPort();

}
