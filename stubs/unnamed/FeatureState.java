// Stand-in for an unidentified library on/off switch read by MultiFetchTask.
package unnamed;

public final class FeatureState {
    public boolean enabled;
}
