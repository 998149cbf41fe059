// Stand-in for com.google.android.exoplayer2.util.FlagSet.
package unnamed;

public class FlagSnapshot {
}
