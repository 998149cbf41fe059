// Stand-in for Google Mobile Ads SDK internal player events listener.
package unnamed;

public interface PlayerEvents {
    void onPrepared();

    void dispatch(String... keysAndValues);
}
