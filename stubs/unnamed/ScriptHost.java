// Stand-in for Google Mobile Ads SDK internal script host.
package unnamed;

public class ScriptHost {
    public Object engine;
}
