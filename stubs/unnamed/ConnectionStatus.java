// Stand-in for GMS ConnectionResult (status code, resolution, message).
package unnamed;

public final class ConnectionStatus {
    public final int code;
    public final int errorCode;

    public ConnectionStatus(int code, Object resolution, String message) {
        this.code = code;
        this.errorCode = code;
    }
}
