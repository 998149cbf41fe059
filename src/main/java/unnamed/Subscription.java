/*
 * Tracks one listener's membership in a group, asking the group's hub to refresh when its enabled
 * state changes or when it leaves. Enabled starts from the config, and setAllowed recomputes it as
 * allowed combined with the config's own flag.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class Subscription {
  public SubscriptionGroup group;
  public boolean allowed = true;

  public final SubscriptionConfig config;

  public final Listener listener;
  public boolean enabled;

  public Subscription(SubscriptionConfig config, Listener listener) {
    this.enabled = config.enabled;
    this.listener = listener;
    this.config = config;
  }

  /**
   * Refreshes only on an actual change, and only when attached to a group that has a hub.
   */
  public final void setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      SubscriptionGroup group = this.group;
      if (group != null) {
        SubscriptionHub hub = (SubscriptionHub) group.hub;
        if (hub != null) {
          hub.refresh();
        }
      }
    }
  }

  public final void setAllowed(boolean allowed) {
    this.allowed = allowed;
    this.setEnabled(allowed && this.config.enabled);
  }

  public final void detach() {
    final SubscriptionGroup group = this.group;
    if (group == null) {
      return;
    }

    // A subscription not in its group's set is left as it is; otherwise, if it was the hub's
    // current one, the hub's index and value are reset too.
    if (!((LinkedHashSet) group.subscriptions).remove(this)) {
      return;
    }

    final SubscriptionHub hub = (SubscriptionHub) group.hub;

    if (this == hub.current) {
      hub.current = null;
      hub.index = 0;
      hub.value = null;
    }

    hub.pending.remove(this);

    hub.active.remove(this);

    this.group = null;
    hub.refresh();
  }
}
