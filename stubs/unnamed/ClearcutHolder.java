// Stand-in for Google Mobile Ads SDK internal clearcut logger holder.
package unnamed;

public class ClearcutHolder {
    public ClearcutLogger logger;
    public boolean initialized;
}
