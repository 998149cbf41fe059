// Stand-in for GMS app-measurement network monitor.
package unnamed;

public final class NetworkMonitor {
    public NetworkMonitor(UploadManager manager) {
    }

    public void register() {
    }
}
