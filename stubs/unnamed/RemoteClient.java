// Stand-in for GMS BaseGmsClient; connects to nothing.
package unnamed;

import java.util.Set;

public class RemoteClient {
    public void disconnect() {
    }

    public void getRemoteService(AccountAccessor accessor, Set scopes) {
    }
}
