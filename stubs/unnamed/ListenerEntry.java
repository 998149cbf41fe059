// Stand-in for com.google.android.exoplayer2.util.ListenerSet.ListenerHolder.
package unnamed;

public class ListenerEntry {
    public Object listener;
    public FlagsBuilder flagsBuilder = new FlagsBuilder(7);
    public boolean needsCallback;
    public boolean released;
}
