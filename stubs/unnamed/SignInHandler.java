// Stand-in for GMS SignInCoordinator.
package unnamed;

import java.util.Set;

public class SignInHandler {
    public ClientCallbacks callbacks;
    public RemoteClient signInClient;
    public Set scopes;
}
