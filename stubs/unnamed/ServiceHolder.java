// Stand-in for Google Mobile Ads SDK internal service holder.
package unnamed;

public class ServiceHolder {
    public Object service;
}
