// Stand-in for GMS app-measurement upload callback.
package unnamed;

public interface UploadCallback {
}
