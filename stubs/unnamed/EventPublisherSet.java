// Stand-in for com.google.firebase.platforminfo.DefaultUserAgentPublisher.
package unnamed;

import java.util.Set;

/**
 * No getUserAgent, unlike DefaultUserAgentPublisher.
 */
public final class EventPublisherSet {
    public final Set publishers;
    public final DependencyCache registrar;

    public EventPublisherSet(Set publishers, DependencyCache registrar) {
        this.publishers = publishers;
        this.registrar = registrar;
    }
}
