// Stand-in for GMS app-measurement upload context.
package unnamed;

public final class UploadContext {
    public UploadContext(UploadManager manager) {
    }
}
