/*
 * Records when it last became active and can push that time to registered sinks. The constructor
 * with arguments starts a load through the host's fetcher, then chains a Step transform and a
 * Recovery for any Exception, both on the settings' executor; result holds that chain, while
 * INSTANCE holds an EmptyResult.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class TimestampTracker implements ActiveListener {
  public static final TimestampTracker INSTANCE;


  public boolean notifyListeners = false;
  public boolean active = false;
  public Object lastUpdated;
  public Object result;

  public TimestampTracker() {}

  public TimestampTracker(
      SessionContext sessionContext,
      Host host,
      Settings settings) {
    this.lastUpdated = null;
    Key key = settings.key;
    Scope scope = settings.scope;
    final Deferred deferred = ((Fetcher) host.fetcher).load(key, scope, null);
    final Step step = new Step(this, host, sessionContext, settings, 6);
    final Executor executor = settings.executor;
    final Deferred transformed = Chains.transform(deferred, step, executor);
    final Recovery recovery = new Recovery(this, host);
    this.result = Chains.catching(transformed, Exception.class, recovery, executor);
  }

  /**
   * Only a switch from inactive to active stamps the time, and only when it is later than the
   * stored time or none is stored; every call records the new state. When notifyListeners is set,
   * each primary sink receives its own clone of the date.
   */
  @Override
  public void setActive(boolean active) {
    if (!this.active && active) {
      Date date = new Date();
      Date d = (Date) this.lastUpdated;
      if (d == null || date.after(d)) {
        this.lastUpdated = date;

        if (this.notifyListeners) {
          SharedLists lists = SharedLists.INSTANCE;
          Collection pending = Collections.unmodifiableCollection(lists.primaryItems);
          for (Iterator iter = pending.iterator(); iter.hasNext();) {
            ClientEntry entry = (ClientEntry) iter.next();

            Date updated = (Date) this.lastUpdated;
            final DateSink listener = entry.sink;
            listener.accept(updated != null ? (Date) updated.clone() : null);
          }
        }
      }
    }
    this.active = active;
  }

  static {
    // INSTANCE uses the empty constructor, so it starts no load.
    EmptyResult emptyResult = new EmptyResult();
    TimestampTracker tracker = new TimestampTracker();
    tracker.result = emptyResult;
    INSTANCE = tracker;
  }
}
