// Stand-in for com.google.android.exoplayer2.util.FlagSet.Builder.
package unnamed;

public class FlagsBuilder {
    public FlagsBuilder(int kind) {
    }

    public FlagSnapshot build() {
        // Always empty, unlike FlagSet.Builder.
        return new FlagSnapshot();
    }
}
