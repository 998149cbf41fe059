// Stand-in for Google Mobile Ads SDK internal current-context holder.
package unnamed;

public class ContextHolder {
    public final Object lock = new Object();
    public Object provider;
}
