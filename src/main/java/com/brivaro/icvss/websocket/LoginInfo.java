/*
 * Public fields filled from the login reply and read by whoever sets up the transports. Nothing
 * here checks them or gives them defaults.
 */
package com.brivaro.icvss.websocket;

/**
 * What the server's login reply tells: the user's uid and the STUN/TURN/relay/punch servers.
 */
public class LoginInfo {
    public String uid;
    public String sessionKey;
    public long curTime;
    public String srvflx;
    public String stunIp;
    public int stunPort;
    public String turnIp;
    public int turnPort;
    public String turnUser;
    public String turnPass;
    public String relayIp;
    public int relayPort;
    public String punchHost;
    public int punchPort;
    public String punchUser;
    public String punchKey;
    public String punchMode;
}
