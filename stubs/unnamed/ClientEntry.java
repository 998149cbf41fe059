// Stand-in for an unidentified library client entry with a date sink.
package unnamed;

public class ClientEntry {
    public DateSink sink;
}
