// Stand-in for GMS app-measurement upload database; stores nothing.
package unnamed;

public final class UploadDatabase {
    public UploadDatabase(UploadManager manager) {
    }

    public void register() {
    }

    public void prepare() {
    }
}
