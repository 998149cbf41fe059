// Stand-in for Google Mobile Ads SDK internal advertising-id callback.
package unnamed;

public interface AdIdCallback {
    void onResult(Object info);

    void onError(Throwable error);
}
