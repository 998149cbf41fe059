// Stand-in for GMS app-measurement upload queue.
package unnamed;

public final class UploadQueue {
    public UploadQueue(UploadManager manager) {
    }

    public void register() {
    }
}
