/*
 * Describes one gateway. Its fields are set once, either by the constructor or by Gson when
 * HostScanTask parses a reply whose keys are hostId, hostName and ip.
 */
package com.velrifen.icasa.model;

/**
 * A LAN gateway found by the scan: host id, name and IP.
 */
public class GatewayInfo {
    private String hostId;
    private String hostName;
    private String ip;

    public GatewayInfo(String hostId, String hostName, String ip) {
        this.hostId = hostId;
        this.hostName = hostName;
        this.ip = ip;
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Lists all three fields on one line.
     */
    @Override
    public String toString() {
        return "GatewayInfo{hostId=" + hostId + ", hostName=" + hostName + ", ip=" + ip + "}";
    }
}
