// Stand-in for an unidentified library host holding a fetcher (gaps.md L13).
package unnamed;

public class Host {
    public Object fetcher;
}
