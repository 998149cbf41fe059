// Stand-in for GMS GoogleApiManager client holder (onConnectionFailed) and a lazy loader (load); does nothing.
package unnamed;

public class LazyHolder {
    public void onConnectionFailed(ConnectionStatus status, Exception error) {
    }

    public void load() {
    }
}
