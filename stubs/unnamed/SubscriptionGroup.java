// Stand-in for an androidx callback subscription group.
package unnamed;

import java.util.LinkedHashSet;

public class SubscriptionGroup {
    public Object hub;
    public Object subscriptions = new LinkedHashSet();
}
