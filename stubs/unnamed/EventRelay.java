// Stand-in for an ExoPlayer value relay: the last value and its LoopHandler target.
package unnamed;

public class EventRelay {
    public Object value;
    public Object target;
}
