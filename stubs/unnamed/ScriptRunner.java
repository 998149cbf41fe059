// Stand-in for Google Mobile Ads SDK internal script runner; runs nothing.
package unnamed;

public class ScriptRunner {
    public void execute(String script, Object callback) {
    }
}
