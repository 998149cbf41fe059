// Stand-in for Google Mobile Ads SDK internal event record.
package unnamed;

public class EventRecord {
}
