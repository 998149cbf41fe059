// Stand-in for GMS Api.Client; connects to nothing.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ApiClient {
    public boolean requiresSignIn() {
        return false;
    }

    /**
     * Makes no service request here, unlike GMS clients.
     */
    public void getRemoteService(AccountAccessor accessor, Set scopes) {
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    public void disconnect(String reason) {
    }
}
