// Stand-in for an androidx callback subscription's config.
package unnamed;

public class SubscriptionConfig {
    public boolean enabled;
}
