// Stand-in for Google Mobile Ads SDK internal request owner (processor and tracker); processes nothing.
package unnamed;

public class RequestOwner {
    public final Processor processor = new Processor();
    public final Tracker tracker = new Tracker();

    public static final class Processor {
        public Result process(NestedMessage request) {
            return null;
        }
    }

    public static final class Tracker {
        public void track(int code, Object result) {
        }
    }
}
