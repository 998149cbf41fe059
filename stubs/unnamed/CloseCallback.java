// Stand-in for Google Mobile Ads SDK internal overlay close callback.
package unnamed;

public interface CloseCallback {
    void onIntentLaunched();
}
