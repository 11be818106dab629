/*
 * Framing bytes shared by the encoder and decoder, the text field separator, a UDP port and the
 * broadcast address.
 */
package com.velrifen.wiselibrary;

class CommandConfig {
    static final String SEPARATOR= "::";
    static final byte[] HEADER = {0x7E, 0x7E};
    static final byte[] TAIL = {0x0D, 0x0A};
    static final byte STOP = 0x01;
    static final int PORT = 11000;
    static final String GLOBAL_HOST = "255.255.255.255";
}
