// Stand-in for GMS app-measurement upload preferences.
package unnamed;

public final class UploadPrefs {
    public final LongPreference firstOpenTime = new LongPreference();

    public UploadPrefs(UploadManager manager) {
    }

    public void register() {
    }
}
