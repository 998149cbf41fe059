// Stand-in for Google Mobile Ads SDK internal JS bridge host.
package unnamed;

public class JsBridgeHost {
    public Object jsInterface;
}
