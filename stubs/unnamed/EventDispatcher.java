// Stand-in for Google Mobile Ads SDK internal event dispatcher; dispatches nothing.
package unnamed;

public class EventDispatcher {
    public final Config config = new Config();

    public EventRecord createEvent(ClientInfo clientInfo) {
        return new EventRecord();
    }

    public void dispatch(EventRecord record, int code, EventTask task) {
    }

    public static final class Config {
        public Object clientInfo;
    }
}
