// Stand-in for an unidentified library host holding a fetcher.
package unnamed;

public class Host {
    public Object fetcher;
}
