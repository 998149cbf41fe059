// Stand-in for an androidx callback dispatcher that Subscription refreshes.
package unnamed;

import java.util.ArrayList;

public class SubscriptionHub {
    public Subscription current;
    public int index;
    public Object value;
    public final ArrayList<Subscription> pending = new ArrayList<>();
    public final ArrayList<Subscription> active = new ArrayList<>();

    public void refresh() {
    }
}
