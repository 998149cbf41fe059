// Stand-in for Google Mobile Ads SDK internal audio-ready callback.
package unnamed;

public interface AudioCallback {
    void onReady();
}
