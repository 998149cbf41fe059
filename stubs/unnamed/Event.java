// Stand-in for Google Mobile Ads SDK internal event with a kind and a target.
package unnamed;

public final class Event {
    public Object target;

    public Event(int kind, Object target) {
        this.target = target;
    }
}
