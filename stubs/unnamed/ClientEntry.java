// Stand-in for an unidentified library client entry with a date sink (gaps.md L13).
package unnamed;

public class ClientEntry {
    public DateSink sink;
}
