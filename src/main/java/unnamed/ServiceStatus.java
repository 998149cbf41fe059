package unnamed;

/**
 * What P2PBgService2 keeps between its starts (and service instances): the one WifiP2pPresence
 * that ServiceHandler creates and drives.
 */
public final class ServiceStatus {
    public final WifiP2pPresence presence;

    public ServiceStatus(WifiP2pPresence presence) {
        this.presence = presence;
    }
}
