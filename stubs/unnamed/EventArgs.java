// Stand-in for Google Mobile Ads SDK internal event arguments.
package unnamed;

public final class EventArgs {
    public final int kind;

    public EventArgs(int kind) {
        this.kind = kind;
    }
}
