// Stand-in for Google Mobile Ads SDK internal JavaScript engine configuration.
package unnamed;

public class EngineConfig {
    public Object context;
    public Object versionInfo;
    public String javascriptPath;
}
