/*
 * Value holder for one outgoing message: the command, the payload bytes, and the destination host
 * and port. MusicWiseHelper builds one per send through create and writes it to the channel
 * context. The class itself does no encoding.
 */
package com.velrifen.wiselibrary;

import java.util.Arrays;

class MusicWiseSender implements MessageSender {

    private EmWiseCommand emWiseCommand;
    private byte[] data;
    private String host;
    private int port;

    /**
     * Private so instances come only from create or createWithEmptyData.
     */
    private MusicWiseSender(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static MusicWiseSender create(EmWiseCommand command,
                                         byte[] data, String host, int port) {
        MusicWiseSender sender = new MusicWiseSender(host, port);
        sender.setEmWiseCommand(command);
        // Stores the caller's array reference as given.
        sender.setData(data);
        return sender;
    }

    public static MusicWiseSender createWithEmptyData(EmWiseCommand command, String host, int port) {
        // A zero-length payload, so the message carries only the command.
        return create(command, new byte[0], host, port);
    }

    @Override
    public EmWiseCommand getEmWiseCommand() {
        return emWiseCommand;
    }

    public void setEmWiseCommand(EmWiseCommand emWiseCommand) {
        this.emWiseCommand = emWiseCommand;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return "MusicWiseSender{" +
                "emWiseCommand=" + emWiseCommand +
                ", data=" + Arrays.toString(data) +
                ", host='" + host + '\'' +
                ", port=" + port +
                '}';
    }
}
