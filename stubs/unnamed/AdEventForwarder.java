// Stand-in for Google Mobile Ads SDK internal ad event forwarder.
package unnamed;

public class AdEventForwarder {
    public Object owner;
}
