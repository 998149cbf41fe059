// Stand-in for GMS app-measurement bundle store.
package unnamed;

public final class BundleStore {
    public BundleStore(UploadManager manager, int kind) {
    }

    public void register() {
    }
}
