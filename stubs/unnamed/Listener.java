// Stand-in for Google Mobile Ads SDK internal ad lifecycle listener.
package unnamed;

public interface Listener {
    void onAdEvent(Callback callback);

    void onStart();

    void onStop();
}
