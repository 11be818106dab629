/*
 * Mutable record of one buddy: its ids, names, online status, a few integer fields and the sockets
 * used to reach it. merge() folds a newer, possibly partial record into an existing one. clone()
 * builds a detached copy for callers outside the user module.
 */
package com.brivaro.icvss.core.module.user;

import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.nio.tcp.TcpClientSocket;

/**
 * A device or user in the buddy list. bid is its lasting id; uid routes messages to it while it
 * is online.
 */
public class Buddy {
    private String uid;
    private String bid;
    private String name;
    private String nickname;
    private BuddyStatus status;
    private int dupg;
    private int type;
    private int remoteupg;
    /**
     * Connection used for messages to this buddy; merge() only ever replaces it with a non-null
     * one.
     */
    private SimpleWebSocket webSocket;
    /**
     * LAN connection. When it is set, isWLan() is true and lanIP/lanPort hold the address that
     * came with it.
     */
    private TcpClientSocket lanSocket;
    private String lanIP;
    private int lanPort;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public BuddyStatus getStatus() {
        return status;
    }

    public void setStatus(BuddyStatus status) {
        this.status = status;
    }

    public void setDupg(int dupg) {
        this.dupg = dupg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRemoteupg() {
        return remoteupg;
    }

    public void setRemoteupg(int remoteupg) {
        this.remoteupg = remoteupg;
    }

    public SimpleWebSocket getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(SimpleWebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public TcpClientSocket getLanSocket() {
        return lanSocket;
    }

    public void setLanSocket(TcpClientSocket lanSocket) {
        this.lanSocket = lanSocket;
    }

    /** Connected over the local network. */
    public boolean isWLan() {
        return lanSocket != null;
    }

    public String getLanIP() {
        return lanIP;
    }

    public void setLanIP(String lanIP) {
        this.lanIP = lanIP;
    }

    public int getLanPort() {
        return lanPort;
    }

    public void setLanPort(int lanPort) {
        this.lanPort = lanPort;
    }

    /**
     * A copy to hand out of the user module; a device keeps no nickname of its own, so its copy
     * shows the name instead.
     */
    public Buddy clone(ICVSSRoleType roleType) {
        // merge() skips type and dupg and copies remoteupg as given, so the lines below copy all
        // three explicitly.
        Buddy copy = new Buddy();
        copy.merge(this);
        copy.type = type;
        copy.dupg = dupg;
        copy.remoteupg = remoteupg;
        // Example: for the DEVICE role, with name Door and no nickname, the copy's nickname
        // becomes Door. For other roles, or when a nickname exists, the nickname is left as it is.
        if (roleType == ICVSSRoleType.DEVICE && copy.nickname == null) {
            copy.nickname = name;
        }
        return copy;
    }

    /** Takes over what the other record knows (ids, names, state, sockets); returns this. */
    public Buddy merge(Buddy other) {
        // Null fields in other never overwrite, so a partial update carrying only a status keeps
        // the existing ids and names.
        if (other.uid != null) uid = other.uid;
        if (other.bid != null) bid = other.bid;
        if (other.name != null) name = other.name;
        if (other.nickname != null) nickname = other.nickname;
        if (other.webSocket != null) webSocket = other.webSocket;
        // The LAN address is taken only together with its socket, so a record without a LAN socket
        // cannot clear the address or pair it with another socket.
        if (other.lanSocket != null) {
            lanSocket = other.lanSocket;
            lanIP = other.lanIP;
            lanPort = other.lanPort;
        }
        if (other.status != null) status = other.status;
        // remoteupg is copied unconditionally, even when it is 0; type and dupg are never touched
        // here.
        remoteupg = other.remoteupg;
        return this;
    }

    @Override
    public String toString() {
        return "Buddy [uid=" + uid + ", bid=" + bid + ", name=" + name + ", nick=" + nickname
                + ", status=" + status + ", type=" + type + ", lan=" + lanIP + ":" + lanPort + "]";
    }
}
