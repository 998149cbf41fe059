// Stand-in for GMS GoogleApiManager client connection callbacks.
package unnamed;

public class ConnectionCallbacks {
    public Object client;
    public Object manager;
    public Object apiKey;
    public Object accountAccessor;
    public Object scopes;
    public boolean connected;
}
