// Stand-in for Google Mobile Ads SDK internal value consumer.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
