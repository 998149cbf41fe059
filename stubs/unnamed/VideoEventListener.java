// Stand-in for Google Mobile Ads SDK internal video event listener.
package unnamed;

public interface VideoEventListener {
    void dispatch(String... keysAndValues);
}
