/*
 * A connection accepted by the server: its channel already exists, so it skips connect() and
 * receives its listener at construction.
 */
package com.brivaro.icvss.nio.tcp;

import com.brivaro.icvss.nio.base.SocketListener;

/**
 * A LAN connection accepted by TcpServer.
 */
public class TcpServerSocket extends TcpClientSocket {

    TcpServerSocket(SocketListener listener) {
        this.listener = listener;
    }
}
