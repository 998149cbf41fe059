// Stand-in for Google Mobile Ads SDK internal event arguments.
package unnamed;

public final class EventArgs {
    public EventArgs(int kind) {
    }
}
