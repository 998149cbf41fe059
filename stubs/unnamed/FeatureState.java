// Stand-in for an unidentified library on/off switch read by MultiFetchTask (gaps.md L13).
package unnamed;

public final class FeatureState {
    public boolean enabled;
}
