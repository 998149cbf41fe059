// Stand-in for GMS GoogleApiManager sign-in client callbacks.
package unnamed;

public class ClientCallbacks {
    public Object client;
    public Object accountAccessor;
    public Object scopes;
    public boolean connected;

    public void onConnectionFailed(ConnectionStatus status) {
    }
}
