// Stand-in for GMS app-measurement uploader; uploads nothing.
package unnamed;

public final class Uploader {
    public Uploader(UploadManager manager) {
    }
}
